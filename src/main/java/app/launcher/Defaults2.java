/*
 * Holds one eagerly created shared instance of an otherwise empty class.
 */
package app.launcher;

public final class Defaults2 {
    public static final Defaults2 instance = new Defaults2();
}
