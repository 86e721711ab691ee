/*
 * Immutable grouping of a shortcut's source, icon resolver and target. The constructor takes the
 * resolver first, unlike the field order.
 */
package app.launcher;

public final class ShortcutBinding {

    public final ShortcutSource source;
    public final ShortcutIconResolver2 resolver;
    public final ShortcutTarget target;

    public ShortcutBinding(ShortcutIconResolver2 resolver, ShortcutSource source, ShortcutTarget target) {
        this.source = source;
        this.resolver = resolver;
        this.target = target;
    }
}
