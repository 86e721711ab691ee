/*
 * Stateless class exposing a single shared instance.
 */
package app.launcher;

public final class NoOpHolder {
    public static final NoOpHolder instance = new NoOpHolder();
}
