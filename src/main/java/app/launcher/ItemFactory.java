package app.launcher;

/**
 * The list-item factory the app's module keeps as a singleton; the empty-state singleton, the
 * application holder and the search screen get it (nothing is called on it in those files).
 */
public interface ItemFactory {
}
