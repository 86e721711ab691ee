/*
 * Empty interface that declares no methods, so a type can implement it as a marker.
 */
package app.launcher;

public interface SettingsMarker {
}
