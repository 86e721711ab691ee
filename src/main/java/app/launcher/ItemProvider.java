package app.launcher;

/**
 * The list row an item's long-press menu was opened from, when the row itself offers options
 * (a folder holding the item, the floating button).
 */
public interface ItemProvider {
}
