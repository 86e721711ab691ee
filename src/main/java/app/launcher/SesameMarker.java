/*
 * Empty marker interface; it declares no methods.
 */
package app.launcher;

public interface SesameMarker {}
