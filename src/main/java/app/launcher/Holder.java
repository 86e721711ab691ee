/*
 * Holds one instance in a static field, created eagerly when the class is initialized.
 */
package app.launcher;

public final class Holder {
    public static final Holder instance;

    static {
        instance = new Holder();
    }
}
