/*
 * Declares Marker4, an empty interface with no methods or constants.
 */
package app.launcher;

public interface Marker4 {}
