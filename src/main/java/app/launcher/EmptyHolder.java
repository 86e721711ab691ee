/*
 * Declares a final class with no members beyond its implicit constructor.
 */
package app.launcher;

public final class EmptyHolder {
}
