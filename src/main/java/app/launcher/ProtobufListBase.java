package app.launcher;

import java.util.AbstractList;
import java.util.Collection;

/**
 * Base of the lists inside generated messages: mutable until the message is built; writing to an
 * immutable list fails.
 */
public abstract class ProtobufListBase<E> extends AbstractList<E> {
    public boolean mutable = true;

    public final void makeImmutable() {
        this.mutable = false;
    }

    public final boolean isModifiable() {
        return this.mutable;
    }

    protected final void ensureIsMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        ensureIsMutable();
        return super.addAll(collection);
    }
}
