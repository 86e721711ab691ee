/*
 * Value pair of a token and a numeric id, compared and hashed by both fields, with a toString that
 * hides the token.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class PackageEvent {
    public final String token;
    public final long id;

    public PackageEvent(String token, long id) {
        this.token = token;
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackageEvent)) {
            return false;
        }
        PackageEvent event = (PackageEvent) other;
        if (!Intrinsics.areEqual(token, event.token)) {
            return false;
        }
        return id == event.id;
    }

    @Override
    public final int hashCode() {
        // The long is folded into an int by xoring its two halves, then added to the token's hash
        // times 31; for example, id 0x100000002 folds to 3.
        int hashCode = this.token.hashCode() * 31;
        long j = this.id;
        return hashCode + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        // The token is masked and only the id is printed.
        return "Pus(p=***, u=" + id + ")";
    }
}
