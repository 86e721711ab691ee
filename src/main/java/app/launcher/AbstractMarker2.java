/*
 * Declares an empty abstract class that defines no fields or methods.
 */
package app.launcher;

public abstract class AbstractMarker2 {}
