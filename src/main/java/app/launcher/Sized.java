/*
 * Contract for objects that report one integer count.
 */
package app.launcher;

public interface Sized {
    int count();
}
