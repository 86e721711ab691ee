/*
 * Immutable record of one session: its id, the first session's id, an index, an event time in
 * microseconds, the data-collection status, and an installation id and authentication token.
 * Equality compares all seven fields in declaration order and stops at the first difference.
 * Hashing and the text form cover the same seven fields.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class SessionInfo {
    public final String sessionId;
    public final String firstSessionId;
    public final int sessionIndex;
    public final long eventTimestampUs;
    public final DataCollectionStatus dataCollectionStatus;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;

    public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, DataCollectionStatus dataCollectionStatus, String firebaseInstallationId, String firebaseAuthenticationToken) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.eventTimestampUs = eventTimestampUs;
        this.dataCollectionStatus = dataCollectionStatus;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionInfo)) {
            return false;
        }
        SessionInfo sessionInfo = (SessionInfo) other;
        // Object fields go through Intrinsics.areEqual, which treats two nulls as equal, so equals
        // itself accepts null fields.
        if (!Intrinsics.areEqual(this.sessionId, sessionInfo.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstSessionId, sessionInfo.firstSessionId)) {
            return false;
        }
        if (this.sessionIndex != sessionInfo.sessionIndex) {
            return false;
        }
        if (this.eventTimestampUs != sessionInfo.eventTimestampUs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dataCollectionStatus, sessionInfo.dataCollectionStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firebaseInstallationId, sessionInfo.firebaseInstallationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firebaseAuthenticationToken, sessionInfo.firebaseAuthenticationToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 before the next field is added. The timestamp is folded into
        // an int by XOR of its high and low halves: 0x1_00000002 gives 1 ^ 2 = 3.
        int hashCombine = (((CoreUtils.hashCombine(this.firstSessionId, this.sessionId.hashCode() * 31, 31) + this.sessionIndex) * 31) + ((int) (this.eventTimestampUs ^ (this.eventTimestampUs >>> 32)))) * 31;
        DataCollectionStatus dataCollectionStatus = this.dataCollectionStatus;
        // sessionId, dataCollectionStatus and the token are dereferenced directly, so hashing
        // requires them non-null even though equals does not.
        return this.firebaseAuthenticationToken.hashCode() + CoreUtils.hashCombine(this.firebaseInstallationId, (hashCombine + dataCollectionStatus.hashCode()) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SessionInfo(sessionId=");
        sb.append(this.sessionId);
        sb.append(", firstSessionId=");
        sb.append(this.firstSessionId);
        sb.append(", sessionIndex=");
        sb.append(this.sessionIndex);
        sb.append(", eventTimestampUs=");
        sb.append(this.eventTimestampUs);
        sb.append(", dataCollectionStatus=");
        sb.append(this.dataCollectionStatus);
        sb.append(", firebaseInstallationId=");
        sb.append(this.firebaseInstallationId);
        sb.append(", firebaseAuthenticationToken=");
        // The last field and the closing parenthesis are passed to ScriptHelpers.appendSeparated,
        // whose result is the returned text.
        return ScriptHelpers.appendSeparated(sb, this.firebaseAuthenticationToken, ')');
    }
}
