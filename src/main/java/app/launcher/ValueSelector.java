package app.launcher;

/**
 * Picks from a search match the value results are ordered by.
 */
public interface ValueSelector {
    Comparable select(SearchItem item);
}
