/*
 * Iterator over a long arithmetic progression that boxes each value it returns and rejects
 * removal.
 */
package app.launcher;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

// Iterates from start to end inclusive, moving by step each time.
public final class LongRangeIterator implements Iterator, KMappedMarker {

    public final long end;
    public boolean hasNextValue;
    public long nextValue;
    public final long step;

    public LongRangeIterator(long start, long end2, long step2) {
        end = end2;
        step = step2;
        boolean z = false;
        int c = step2 > 0 ? Long.compare(start, end2) : Long.compare(start, end2);
        // A positive step needs start <= end, and any other step needs start >= end; otherwise the
        // range is empty and nextValue is parked at end.
        hasNextValue = step2 > 0 ? c <= 0 : c >= 0 ? true : z;
        nextValue = hasNextValue ? start : end2;
    }

    @Override
    public final boolean hasNext() {
        return hasNextValue;
    }

    @Override
    public final Object next() {
        long oldValue = nextValue;
        // Stopping depends on reaching end exactly: from 1 to 5 by 2 it returns 1, 3, then 5 and
        // clears hasNextValue, and a further call throws.
        if (oldValue != end) {
            nextValue = step + oldValue;
        } else if (hasNextValue) {
            hasNextValue = false;
        } else {
            throw new NoSuchElementException();
        }
        return oldValue;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
