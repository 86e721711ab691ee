package app.launcher;

/**
 * An item that stands for a group of favourites; its menu only pins it.
 */
public interface FavoritesGroup {
}
