package app.launcher;

/**
 * What the tile rows of a list belong to (the adapter that owns them, or the shared callbacks):
 * the row holders keep it as their store.
 */
public interface PreferenceStore {
}
