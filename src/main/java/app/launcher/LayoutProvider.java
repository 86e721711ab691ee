package app.launcher;

/**
 * The layout settings the search screen's presenter is handed by the app's module (nothing is
 * called on it in the files that hold it).
 */
public interface LayoutProvider {
}
