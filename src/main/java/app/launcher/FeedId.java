/*
 * Value key wrapping one int type, compared and hashed by type alone; its text always reports
 * group as a fixed 3.
 */
package app.launcher;

public final class FeedId {
    public final int type;

    public FeedId(int i) {
        this.type = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FeedId) {
            FeedId feedId = (FeedId) obj;
            if (this.type == feedId.type) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: type 2 hashes to 2 * 31 + 3 = 65.
        return this.type * 31 + 3;
    }

    @Override
    public final String toString() {
        return AppUtils.joinWithNumber("FeedId(type=", this.type, ", group=3)");
    }
}
