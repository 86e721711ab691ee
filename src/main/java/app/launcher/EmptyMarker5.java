/*
 * Stateless class with only a no-argument constructor and no members.
 */
package app.launcher;

public final class EmptyMarker5 {
    public EmptyMarker5() {}
}
