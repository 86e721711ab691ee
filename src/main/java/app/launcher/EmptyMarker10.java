/*
 * Declares an empty final class that has no members or behavior.
 */
package app.launcher;

public final class EmptyMarker10 {}
