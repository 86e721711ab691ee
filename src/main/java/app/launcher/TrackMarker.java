/*
 * Marker interface with no methods, for types to implement.
 */
package app.launcher;

public interface TrackMarker {
}
