/*
 * An empty public interface that declares no methods for implementers.
 */
package app.launcher;

public interface MarkerInterface3 {}
