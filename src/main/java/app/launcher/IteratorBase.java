package app.launcher;

import java.util.Iterator;

/**
 * Base of the read-only iterators: remove is not supported.
 */
public abstract class IteratorBase implements Iterator {
    public IteratorBase(int unused) {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
