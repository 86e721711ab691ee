package app.launcher;

import java.util.Comparator;
import java.util.List;

public final class SortedFeedList extends FeedList {
    public SortedFeedList(BatchGroupListener listener, int index, int index1, List list, Comparator comparator, int flags) {
        super(listener, index, index1, list, comparator, flags);
    }
}
