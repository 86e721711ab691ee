package app.launcher;

/**
 * One group of items of an item table, in the order of the table's ids.
 */
public final class ItemGroupArray {
}
