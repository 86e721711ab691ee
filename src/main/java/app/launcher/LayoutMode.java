package app.launcher;

/**
 * Marker type with no members: the layout mode a SettingsSnapshot was taken in (kept with the
 * snapshot, not carried into its GridSettings).
 */
public interface LayoutMode {
}
