package app.launcher;

/**
 * Marker type with no members: the cell a SettingsSnapshot was taken for (kept with the snapshot,
 * not carried into its GridSettings).
 */
public interface Cell {
}
