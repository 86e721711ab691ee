/*
 * Helpers for lazy traversal: wrapping an iterator, joining elements into text, draining a
 * Sequence into a list, building mapped sequences and taking a prefix. Each one returns a new
 * wrapper, list or string, built from its input without changing it.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;

/**
 * The helpers of Iterables that no code calls (only toList is called, from LauncherCoroutineOrphans).
 */
public abstract class IterablesOrphans {

    public static final Traversable toIterable(final Iterator iterator) {
        return new SequenceIterable(new SequenceSource(2, iterator));
    }

    /**
     * A separator goes before every element except the first, tracked by count. Three elements
     * therefore get two separators, and an empty iterable gives "".
     */
    public static final String join(final Traversable iterable, final String separator) {
        final StringBuilder buffer = new StringBuilder();
        buffer.append("");
        int count = 0;
        for (Iterator iterator = iterable.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            if (++count > 1) {
                buffer.append(separator);
            }
            ElementAppender.appendElement(buffer, element, null);
        }
        buffer.append("");
        return buffer.toString();
    }

    /**
     * Drains a fresh SequenceIterator until hasNext is false, so a sequence that never ends never
     * returns here.
     */
    public static final ArrayList collect(final Sequence sequence) {
        ArrayList tempList = new ArrayList();
        SequenceIterator iterator = new SequenceIterator(sequence);
        while (iterator.hasNext()) {
            tempList.add(iterator.next());
        }
        return tempList;
    }

    public static final Sequence transform(final Traversable iterable, final Function1 transform) {
        return new Sequence(new TransformSource(5, iterable, transform), false, new TaskRunner(29));
    }

    public static final Sequence lazySequence(final Traversable iterable, final Function1 transform) {
        return new Sequence(iterable, true, transform);
    }

    /**
     * A negative n throws IllegalArgumentException, and 0 returns the shared empty traversable. A
     * TakeableTraversable cuts itself down through its own take; anything else is wrapped lazily
     * in a SubsequenceTraversable.
     */
    public static final Traversable take(final Traversable iterable, final int n) {
        if (n >= 0) {
            if (n == 0) {
                return EmptyTraversable.INSTANCE;
            }
            if (iterable instanceof TakeableTraversable) {
                return ((TakeableTraversable)iterable).take(n);
            } else {
                return new SubsequenceTraversable(iterable, n, 1);
            }
        } else {
            String message = MessageBuilder.buildLongString(n, "Requested element count ", " is less than zero.").toString();
            throw new IllegalArgumentException(message.toString());
        }
    }
}
