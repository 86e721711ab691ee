/*
 * Passes group updates to the abstract applyFilter only for wanted feed types and drops the rest
 * without telling anyone. An update with a nonzero subtype goes through only when allowOthers is
 * set. A subtype-zero update goes through when its type is in allowedIndices. onSetsChanged
 * ignores set changes.
 */
package app.launcher;

import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;

public abstract class ColumnFilter implements BatchGroupListener {
    public final int[] allowedIndices;
    public final boolean allowOthers;

    public abstract void applyFilter(FeedList delegationType, List list, List list2, List list3, List list4, boolean z);

    public ColumnFilter(int[] iArr, boolean z) {
        this.allowedIndices = iArr;
        this.allowOthers = z;
    }

    @Override
    public void onSetsChanged(Set set, Set set2, Set set3) {
    }

    @Override
    public final void onGroupUpdated(FeedList delegationType, List list, List list2, List list3, List list4, boolean z, boolean z2) {
        boolean excluded;
        // A nonzero subtype skips the index check, so allowOthers alone decides, e.g. subtype 2
        // with allowOthers false is dropped.
        if (delegationType.subtype != 0) {
            if (this.allowOthers) {
                applyFilter(delegationType, list, list2, list3, list4, z);
                return;
            }
            return;
        }
        // Without an index list every type passes
        int[] iArr = this.allowedIndices;
        if (iArr != null) {
            // Example: with allowedIndices {1, 4}, type 4 gives excluded false and is filtered,
            // while type 3 gives true and is dropped.
            excluded = !ArraysKt.contains(iArr, delegationType.type);
        } else {
            excluded = false;
        }
        if (!excluded) {
            applyFilter(delegationType, list, list2, list3, list4, z);
        }
    }
}
