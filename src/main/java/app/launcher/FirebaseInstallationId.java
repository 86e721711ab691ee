/*
 * Immutable value that pairs an installation fid with its auth token, where either field may be
 * null. Equality, hashing and the printed form all use both fields.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseInstallationId {

    public final String authToken;

    public final String fid;

    public FirebaseInstallationId(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirebaseInstallationId)) {
            return false;
        }
        FirebaseInstallationId firebaseInstallationId = (FirebaseInstallationId) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two instances that both have a null
        // fid match on fid. The token is compared only when the fids match.
        if (!Intrinsics.areEqual(this.fid, firebaseInstallationId.fid)) {
            return false;
        }
        return Intrinsics.areEqual(this.authToken, firebaseInstallationId.authToken);
    }

    @Override
    public final int hashCode() {
        String fid = this.fid;
        // The hash is 31 times the fid hash plus the token hash, with a null field counting as 0,
        // so two null fields give 0.
        int hash = (fid == null ? 0 : fid.hashCode()) * 31;
        String authToken = this.authToken;
        return hash + (authToken != null ? authToken.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FirebaseInstallationId(fid=");
        sb.append(this.fid);
        sb.append(", authToken=");
        return StringBuilders.appendTail(sb, this.authToken, ')');
    }
}
