/*
 * Combines a list of Condition objects into one condition that holds only when every element
 * holds, checking them in list order. Equality and hashing follow the wrapped list, and toString
 * renders the elements inside Predicates.and(...).
 */
package app.launcher;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Condition, Serializable {
    public final List predicates;

    public AndPredicate(List predicates) {
        this.predicates = predicates;
    }

    @Override
    public final boolean apply(Object obj) {
        // Stops at the first element that rejects obj, so later conditions are not evaluated. An
        // empty list yields true, and an element that is not a Condition makes the cast throw
        // ClassCastException.
        for (int i = 0; i < predicates.size(); i++) {
            if (!((Condition) predicates.get(i)).apply(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof AndPredicate)) {
            return false;
        }
        AndPredicate andPredicate = (AndPredicate)object;
        return this.predicates.equals(andPredicate.predicates);
    }

    @Override
    public final int hashCode() {
        // Equal lists give equal hashes here, which keeps hashCode consistent with equals.
        return this.predicates.hashCode() + 306654252;
    }

    @Override
    public final String toString() {
        Iterable iterable = this.predicates;
        StringBuilder stringBuilder = new StringBuilder("Predicates.and(");
        boolean first = true;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            // For elements p and q the result is Predicates.and(p,q), because the first flag
            // suppresses the comma before the first element.
            if (!first) {
                stringBuilder.append(',');
            }
            stringBuilder.append(obj);
            first = false;
        }
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
