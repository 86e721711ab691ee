package app.launcher;

/**
 * What applying a theme does to the labels of the favourites: leave the user's choice, show them
 * or hide them (the order is the one ThemesActivity reads).
 */
public enum FavoritesLabelMode {
    KEEP_CURRENT,
    SHOW,
    HIDE
}
