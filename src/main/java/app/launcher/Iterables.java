/*
 * Static helper that copies a Traversable into a List, choosing the list shape by how many
 * elements it yields.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public abstract class Iterables extends DialogSections {

    public static final List toList(final Traversable iterable) {
        final Iterator iter = iterable.iterator();
        // No elements gives Kotlin's shared empty list and one element gives an immutable
        // singleton list; only two or more give a new mutable ArrayList.
        if (!iter.hasNext()) {
            return CollectionsKt.emptyList();
        }
        final Object element1 = iter.next();
        if (!iter.hasNext()) {
            return Collections.singletonList(element1);
        } else {
            // The first two elements were already confirmed by hasNext, so they are added before
            // the loop copies the rest in order.
            ArrayList result = new ArrayList();
            result.add(element1);
            result.add(iter.next());
            while (iter.hasNext()) {
                result.add(iter.next());
            }
            return result;
        }
    }


}
