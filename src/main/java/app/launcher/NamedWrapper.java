/*
 * Final NamedItem subclass that only passes its name to the superclass constructor.
 */
package app.launcher;

public final class NamedWrapper extends NamedItem {

    public NamedWrapper(String name) {
        super(name);
    }

}
