/*
 * Exposes one eagerly created shared object through INSTANCE and declares nothing else.
 */
package app.launcher;

public final class EmptyHolder4 {
    public static final EmptyHolder4 INSTANCE = new EmptyHolder4();
}
