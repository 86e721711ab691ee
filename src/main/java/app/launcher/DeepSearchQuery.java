/*
 * Value object pairing a keyword with a query string: equality compares both fields, hashCode
 * combines their hashes and toString prints both, so instances serve as map keys when neither
 * field is null.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class DeepSearchQuery {
    public final String keyword;
    public final String query;

    public DeepSearchQuery(String keyword, String query) {
        this.keyword = keyword;
        this.query = query;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeepSearchQuery)) {
            return false;
        }
        DeepSearchQuery other = (DeepSearchQuery) obj;
        // equals tolerates null fields through Intrinsics.areEqual, but hashCode does not: a null
        // keyword or query throws there.
        if (!Intrinsics.areEqual(keyword, other.keyword)) {
            return false;
        }
        return Intrinsics.areEqual(query, other.query);
    }

    @Override
    public final int hashCode() {
        int result = keyword.hashCode();
        // Result is 31 times the keyword hash plus the query hash, e.g. keyword "a" (97) and query
        // "b" (98) give 31*97+98 = 3105, wrapping silently on int overflow.
        result *= 31;
        return result + query.hashCode();
    }

    @Override
    public final String toString() {
        return "DeepSearchQuery(keyword=" + keyword + ", query=" + query + ")";
    }
}
