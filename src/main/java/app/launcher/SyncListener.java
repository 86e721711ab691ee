package app.launcher;

/**
 * The app-category source (SimilarAppsRepository, bound under this type by ModuleRegistry's
 * ActionSlot 28) as the wallpaper syncer and the debug dumps look it up.
 */
public interface SyncListener {
}
