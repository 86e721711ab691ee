package app.launcher;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Walks a source in order; mode picks the source: 0 a list (ReadOnlyList), 1 an array, 2 the
 * items of a FeedList, any other an Iterable (e.g. the tiles of a TileSource). remove is
 * Iterator's own (unsupported).
 */
public final class FeedIterator implements Iterator {
    public final int mode;
    public final Object source;
    public int index;
    private Iterator delegate;

    public FeedIterator(int mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    private int size() {
        switch (this.mode) {
            case 0:
                return ((List) this.source).size();
            case 1:
                return ((Object[]) this.source).length;
            default:
                return ((FeedList) this.source).items.size();
        }
    }

    private Iterator delegate() {
        if (this.delegate == null) {
            this.delegate = ((Iterable) this.source).iterator();
        }
        return this.delegate;
    }

    @Override
    public final boolean hasNext() {
        if (this.mode > 2) {
            return delegate().hasNext();
        }
        return this.index < size();
    }

    @Override
    public final Object next() {
        if (this.mode > 2) {
            return delegate().next();
        }
        if (this.index >= size()) {
            throw new NoSuchElementException();
        }
        int i = this.index++;
        switch (this.mode) {
            case 0:
                return ((List) this.source).get(i);
            case 1:
                return ((Object[]) this.source)[i];
            default:
                return ((FeedList) this.source).items.get(i);
        }
    }
}
