/*
 * Groups parallel tables given by the caller: ids, items, counts and grids, plus a fallback
 * defaultItem. The arrays are stored as passed in, not copied.
 */
package app.launcher;

public final class ItemTable {
    public final int[] counts;
    public final ItemGroupArray defaultItem;
    public final int[][][] grids;
    public final int[] ids;
    public final ItemGroupArray[] items;
    public final int size;

    public ItemTable(int[] ids, ItemGroupArray[] items, int[] counts, int[][][] grids, ItemGroupArray defaultItem) {
        this.ids = ids;
        this.items = items;
        this.grids = grids;
        this.counts = counts;
        this.defaultItem = defaultItem;
        // size comes from ids alone; the other arrays are not checked against it.
        this.size = ids.length;
    }
}
