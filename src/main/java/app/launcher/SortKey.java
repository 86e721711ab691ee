/*
 * Sort key holding one boolean, ordered first by rank and then with false before true; equality
 * and hashing follow the flag as well.
 */
package app.launcher;

import java.util.Arrays;

public final class SortKey extends SortKeyBase {
    public final boolean flag;

    public SortKey(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final int compareTo(Object obj) {
        SortKeyBase sortPart = (SortKeyBase) obj;
        int otherRank = sortPart.getSortRank();
        int currentRank = baseRank((byte) -32);
        // Ranks of different key kinds decide first; only equal ranks reach the flag comparison.
        if (currentRank != otherRank) {
            return currentRank - sortPart.getSortRank();
        }
        // An equal rank is taken to mean the other key is also a SortKey; the cast throws
        // ClassCastException otherwise.
        SortKey key = (SortKey) sortPart;
        int localValue = this.flag ? 21 : 20;
        int remoteValue = key.flag ? 21 : 20;
        // Example: true against false gives 21 - 20 = 1, so true sorts after false.
        return localValue - remoteValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class cls = obj.getClass();
        // Exact class check, so other SortKeyBase kinds never compare equal.
        if (SortKey.class != cls) {
            return false;
        }
        SortKey key = (SortKey) obj;
        return this.flag == key.flag;
    }

    @Override
    public final int hashCode() {
        // Hashes the rank together with the flag.
        return Arrays.hashCode(new Object[]{Integer.valueOf(baseRank((byte) -32)), Boolean.valueOf(this.flag)});
    }

    @Override
    public final int getSortRank() {
        return baseRank((byte) -32);
    }

    @Override
    public final String toString() {
        return Boolean.toString(this.flag);
    }
}
