/*
 * Wraps a single AppAction reference that is fixed at construction.
 */
package app.launcher;

public final class ItemHolder {

    public final AppAction delegate;

    public ItemHolder(AppAction delegate) {
        this.delegate = delegate;
    }
}
