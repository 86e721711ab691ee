/*
 * Callback interface for four notifications about item positions, selection, ranges and item
 * updates.
 */
package app.launcher;

public interface ItemListener {
    void onPositionChanged(int itemCount, int scrollPos);

    void onSelectionChanged(int oldPos, int newPos);

    void onRangeUpdated(int startPos, int collapseCount);

    void onItemUpdated(int cacheVer, Object itemPos, int child);
}
