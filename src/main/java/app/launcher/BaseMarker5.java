/*
 * Declares an empty abstract class with no members of its own.
 */
package app.launcher;

public abstract class BaseMarker5 {
}
