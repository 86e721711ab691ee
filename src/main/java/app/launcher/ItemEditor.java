package app.launcher;

/**
 * The role under which what edits an item's icon and name is handed to its long-press menu.
 */
public interface ItemEditor {
}
