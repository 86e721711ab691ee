package app.launcher;

/**
 * Marker type with no members: a cell, as a SettingsSnapshot keeps it (not carried into its
 * GridSettings) and as DrawableSlot hands cells to a job.
 */
public interface Cell {
}
