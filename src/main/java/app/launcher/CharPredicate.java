/*
 * Adapts a char test to Guava's Predicate by unboxing each Character passed to apply.
 */
package app.launcher;

import com.google.common.base.Predicate;

public abstract class CharPredicate implements Predicate {
    public abstract boolean test(char c);

    @Override
    public final boolean apply(Object character) {
        return this.test((Character) character);
    }
}
