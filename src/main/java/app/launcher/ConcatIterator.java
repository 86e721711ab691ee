/*
 * Walks two iterators one after the other and wraps each element in an IdKey. Integers from the
 * first are turned into their decimal string, and strings from the second are used as they are.
 */
package app.launcher;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatIterator implements Iterator {

    public final Iterator primary;

    public final Iterator secondary;

    public ConcatIterator(IdSource source, Iterator iterator, Iterator iterator2) {
        this.primary = iterator;
        this.secondary = iterator2;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.primary.hasNext() || this.secondary.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // The first iterator is drained completely before the second is touched. An element of the
        // wrong type throws ClassCastException.
        if (this.primary.hasNext()) {
            Object next = this.primary.next();
            return new IdKey(((Integer) next).toString());
        } else if (this.secondary.hasNext()) {
            return new IdKey((String) this.secondary.next());
        } else {
            throw new NoSuchElementException();
        }
    }
}
