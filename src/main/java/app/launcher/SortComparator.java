package app.launcher;

import java.util.Comparator;
import kotlin.jvm.functions.Function2;

/**
 * A Comparator over a two-argument compare function that returns a number.
 */
public final class SortComparator implements Comparator {
    public final int kind;
    public final Function2 compare;

    public SortComparator(int kind, Function2 compare) {
        this.kind = kind;
        this.compare = compare;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((Number) compare.invoke(first, second)).intValue();
    }
}
