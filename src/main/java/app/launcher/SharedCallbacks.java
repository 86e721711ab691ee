package app.launcher;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Joins labels for messages; the merged callbacks nothing calls stand in SharedCallbacksOrphans.
public final class SharedCallbacks {
    /**
     * Joins up to limit elements with ", " after an optional prefix; a negative limit means no
     * limit. With five elements and limit 3 the result ends "a, b, c +2".
     */
    public static String joinWithLimit(Iterable iterable, int limit, String prefix, Function1 function) {
        StringBuilder sb = new StringBuilder();
        if (prefix != null) {
            sb.append(prefix);
        }
        int count = 0;
        for (Object element : iterable) {
            count++;
            // The loop stops on the first element past the limit, so count ends at limit + 1 and
            // the suffix below is added.
            if (limit >= 0 && count > limit) {
                break;
            }
            if (count > 1) {
                sb.append(", ");
            }
            sb.append((CharSequence) function.invoke(element));
        }
        if (limit >= 0 && limit < count) {
            // The remaining count comes from a full size of the iterable, because the loop stopped
            // early and did not see every element.
            sb.append(" +" + (CollectionsKt.count(iterable) - limit));
        }
        return sb.toString();
    }
}
