/*
 * Comparator whose ordering rule is picked by an int kind. Depending on kind, delegate holds a
 * ComponentHolder with a score map, a PlaybackOrder, another comparator, or a search string. Kinds
 * 2 to 5 chain: 2 and 4 break ties of a wrapped comparator by isActive, while 3 and 5 break ties
 * of a wrapped ValueComparator by timestamp. Nesting them yields multi-key sorts of
 * PurchaseRecord.
 */
package app.launcher;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ValueComparator implements Comparator {

    public final int kind;
    public final Object delegate;

    public ValueComparator(int with, Object delegate) {
        this.kind = with;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        switch (this.kind) {
            case 0:
                String it = (String) lhs;
                String it2 = (String) rhs;
                ComponentHolder sorter = (ComponentHolder) this.delegate;
                // Sorts descending by score because rhs's score is compared against lhs's. For
                // example, scores 0.9 and 0.4 put the 0.9 string first.
                float score = (Float) ((ScoreMap) sorter.first).get(it);
                return Float.compare((Float) ((ScoreMap) sorter.first).get(it2), score);
            case 1:
                MediaController c1 = (MediaController) lhs;
                PlaybackOrder order = (PlaybackOrder) this.delegate;
                PlaybackState s1 = c1.getPlaybackState();
                order.getClass();
                // Negating isActive puts active sessions first, since false sorts before true in
                // compareValues.
                return ComparisonsKt.compareValues(Boolean.valueOf(!PlaybackOrder.isActive(s1)), Boolean.valueOf(!PlaybackOrder.isActive(((MediaController) rhs).getPlaybackState())));
            case 2:
                // Ties in the sort key fall back to the verified state, unverified first since false
                // orders before true.
                int cat = ((Comparator) this.delegate).compare(lhs, rhs);
                if (cat == 0) {
                    return ComparisonsKt.compareValues(Boolean.valueOf(((PurchaseRecord) lhs).isActive()), Boolean.valueOf(((PurchaseRecord) rhs).isActive()));
                }
                return cat;
            case 3:
                int value = ((ValueComparator) this.delegate).compare(lhs, rhs);
                if (value == 0) {
                    // Equal wrapped results fall back to ascending timestamp, so a record with 100
                    // comes before one with 250.
                    return ComparisonsKt.compareValues(Long.valueOf(((PurchaseRecord) lhs).timestamp), Long.valueOf(((PurchaseRecord) rhs).timestamp));
                }
                return value;
            case 4:
                // Same tie-break as kind 2.
                int cat2 = ((Comparator) this.delegate).compare(lhs, rhs);
                if (cat2 == 0) {
                    return ComparisonsKt.compareValues(Boolean.valueOf(((PurchaseRecord) lhs).isActive()), Boolean.valueOf(((PurchaseRecord) rhs).isActive()));
                }
                return cat2;
            case 5:
                int value2 = ((ValueComparator) this.delegate).compare(lhs, rhs);
                if (value2 == 0) {
                    return ComparisonsKt.compareValues(Long.valueOf(((PurchaseRecord) lhs).timestamp), Long.valueOf(((PurchaseRecord) rhs).timestamp));
                }
                return value2;
            default:
                // Any other kind ranks by WordMatchComparable, each built with a zero Offset and
                // the delegate string as the query.
                return ComparisonsKt.compareValues(new WordMatchComparable((ValueHolder3) lhs, new Offset(0, 0), (String) this.delegate), new WordMatchComparable((ValueHolder3) rhs, new Offset(0, 0), (String) this.delegate));
        }
    }
}
