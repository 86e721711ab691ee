/*
 * Exposes the groups of a RegexMatchSequence's matcher as a read-only collection of kotlin
 * MatchGroup values. Each value is built from the matcher on demand whenever get runs, not stored.
 */
package app.launcher;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;

import kotlin.ranges.RangesKt;
import kotlin.text.MatchGroup;

/**
 * The groups of one regex match: index 0 is the whole match; a group that did not take part is
 * null.
 */
public final class MatchIterator extends AbstractCollection {
    public final RegexMatchSequence match;

    public MatchIterator(RegexMatchSequence match) {
        this.match = match;
    }

    @Override
    public int size() {
        // groupCount excludes group 0, so a pattern with two groups gives a size of 3.
        return this.match.matcher.groupCount() + 1;
    }

    public MatchGroup get(int index) {
        Matcher matcher = this.match.matcher;
        int start = matcher.start(index);
        // Matcher.start returns -1 for a group that did not take part in the match, and that case
        // maps to null here.
        if (start < 0) {
            return null;
        }
        // until makes the end exclusive, as Matcher.end is. A group with start 2 and end 5 spans
        // indices 2, 3 and 4.
        return new MatchGroup(matcher.group(index), RangesKt.until(start, matcher.end(index)));
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private int index;

            @Override
            public boolean hasNext() {
                return this.index < size();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                return get(this.index++);
            }
        };
    }
}
