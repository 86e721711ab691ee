/*
 * Immutable pairing of an ItemState with an HttpClientHolder, both set once in the constructor.
 */
package app.launcher;

public final class ObjectPair {
    public final ItemState first;
    public final HttpClientHolder second;

    public ObjectPair(ItemState shortcutInfoState, HttpClientHolder launcherShortcutCapture) {
        this.first = shortcutInfoState;
        this.second = launcherShortcutCapture;
    }
}
