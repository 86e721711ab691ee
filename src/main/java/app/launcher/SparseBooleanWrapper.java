/*
 * Wraps a SparseBooleanArray so it can serve as a value with equality and hashing by content. From
 * API 24 it delegates to the array's own equals and hashCode. Below that it compares and hashes
 * only the keys in index order, so the stored booleans play no part.
 */
package app.launcher;

import android.os.Build;
import android.util.SparseBooleanArray;

public final class SparseBooleanWrapper {

    public final SparseBooleanArray array;

    public SparseBooleanWrapper(final SparseBooleanArray array) {
        super();
        this.array = array;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SparseBooleanWrapper)) {
            return false;
        }
        final SparseBooleanWrapper that = (SparseBooleanWrapper)other;
        final SparseBooleanArray theirs = that.array;
        // Before API 24 SparseBooleanArray has no content-based equals, so sizes and then keys are
        // compared pairwise.
        if (Build.VERSION.SDK_INT < 24) {
            if (this.array.size() != theirs.size()) {
                return false;
            }
            int i = 0;
            // length is the last index; for an empty array it is -1, the loop is skipped, and two
            // empty wrappers are equal.
            final int length = this.array.size() - 1;
            if (i <= length) {
                while (true) {
                    // Only keys are compared, so arrays with the same keys but different values
                    // count as equal on these versions.
                    if (this.keyAt(i) != that.keyAt(i)) {
                        return false;
                    }
                    if (i == length) {
                        break;
                    }
                    ++i;
                }
            }
            return true;
        } else {
            return this.array.equals(theirs);
        }
    }

    @Override
    public final int hashCode() {
        if (Build.VERSION.SDK_INT < 24) {
            // The hash starts from the size and folds in each key with multiplier 31; keys 2 and 5
            // give (2*31+2)*31+5 = 1989.
            int result = this.array.size();
            int i = 0;
            final int length = this.array.size() - 1;
            if (i <= length) {
                while (true) {
                    result = result * 31 + this.keyAt(i);
                    if (i == length) {
                        break;
                    }
                    ++i;
                }
            }
            return result;
        } else {
            return this.array.hashCode();
        }
    }

    public final int keyAt(int index) {
        // The index is checked against the size before delegating; equals and hashCode pass only
        // indices from 0 to size-1.
        ObjectUtils.checkIndex(index, this.array.size());
        return this.array.keyAt(index);
    }
}
