/*
 * Immutable pair of longs with value equality that requires the exact same class and equal
 * members.
 */
package app.launcher;

public final class LongPair2 {
    public final long first;
    public final long second;

    public LongPair2(long j, long j2) {
        this.first = j;
        this.second = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LongPair2.class != obj.getClass()) {
            return false;
        }
        LongPair2 longPair2 = (LongPair2) obj;
        return this.first == longPair2.first && this.second == longPair2.second;
    }

    @Override
    public final int hashCode() {
        // Casts each long to int, keeping only its low 32 bits, then combines them as
        // first*31+second; for (2, 3) that gives 65.
        return (((int) this.first) * 31) + ((int) this.second);
    }
}
