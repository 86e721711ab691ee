package app.launcher;

/**
 * A second type the app's module binds the calendar settings under (SetupFunction case 27); the
 * empty-state singleton resolves it (ComponentFactory case 0) without calling into it.
 */
public interface WallpaperSource {
}
