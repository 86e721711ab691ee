/*
 * Abstract base that keeps a name, set once by the subclass constructor and never changed.
 */
package app.launcher;

public abstract class NamedItem {
    public final String name;

    public NamedItem(final String name) {
        this.name = name;
    }
}
