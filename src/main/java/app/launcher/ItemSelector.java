package app.launcher;

/**
 * Orders search results by where the query matched in the item's other texts: earlier first.
 */
public final class ItemSelector implements ValueSelector {
    public static final ItemSelector INSTANCE = new ItemSelector();

    @Override
    public Comparable select(SearchItem item) {
        return ((Offset) item).itemOffset;
    }
}
