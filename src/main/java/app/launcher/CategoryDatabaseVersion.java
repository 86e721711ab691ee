/*
 * Wraps an int version number as a comparable value. Ordering, equality and hash depend only on
 * that number, and the text form comes from the static versionToString helper, which joins a
 * prefix, the number and a closing parenthesis.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryDatabaseVersion implements Comparable {
    public static final Utils Companion = new Utils();

    public final int version;

    public CategoryDatabaseVersion(int i) {
        this.version = i;
    }

    public static String versionToString(int i) {
        return AppUtils.joinWithNumber("CategoryDatabaseVersion(version=", i, ")");
    }

    @Override
    public final int compareTo(Object other) {
        // The argument is cast without a check, so comparing with any other type throws
        // ClassCastException.
        return Intrinsics.compare(this.version, ((CategoryDatabaseVersion) other).version);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CategoryDatabaseVersion) {
            if (this.version == ((CategoryDatabaseVersion) other).version) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The version itself is the hash, which matches equals.
        return this.version;
    }

    @Override
    public final String toString() {
        return versionToString(this.version);
    }
}
