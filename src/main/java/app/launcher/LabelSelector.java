package app.launcher;

/**
 * Orders search results by where the query matched in the label: earlier first.
 */
public final class LabelSelector implements ValueSelector {
    public static final LabelSelector INSTANCE = new LabelSelector();

    @Override
    public Comparable select(SearchItem item) {
        return ((Offset) item).labelOffset;
    }
}
