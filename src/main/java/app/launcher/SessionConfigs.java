/*
 * Value holder for five session settings, each of which may be null. Equality, hashing and text
 * all take in every field, in the same order, so two configs are equal only when each field
 * matches, null matching null.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equal configs always give equal hash codes, since both methods read the same five fields.
 */
public final class SessionConfigs {
    public final Boolean sessionEnabled;
    public final Double sessionSamplingRate;
    public final Integer sessionRestartTimeout;
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;

    public SessionConfigs(Boolean sessionEnabled, Double sessionSamplingRate,
                          Integer sessionRestartTimeout, Integer cacheDuration,
                          Long cacheUpdatedTime) {
        this.sessionEnabled = sessionEnabled;
        this.sessionSamplingRate = sessionSamplingRate;
        this.sessionRestartTimeout = sessionRestartTimeout;
        this.cacheDuration = cacheDuration;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null or foreign argument fails the instanceof test and is unequal.
        if (!(other instanceof SessionConfigs c)) {
            return false;
        }
        // Intrinsics.areEqual compares null-safely: two nulls are equal, null against a value is
        // not.
        if (!Intrinsics.areEqual(sessionEnabled, c.sessionEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(sessionSamplingRate, c.sessionSamplingRate)) {
            // Doubles compare through Double.equals, so NaN equals NaN while 0.0 and -0.0 differ.
            return false;
        }
        if (!Intrinsics.areEqual(sessionRestartTimeout, c.sessionRestartTimeout)) {
            return false;
        }
        if (!Intrinsics.areEqual(cacheDuration, c.cacheDuration)) {
            return false;
        }
        return Intrinsics.areEqual(cacheUpdatedTime, c.cacheUpdatedTime);
    }

    @Override
    public final int hashCode() {
        // A null field adds 0; for example, all-null configs hash to 0, and only sessionEnabled =
        // true gives 1231 × 31⁴.
        int result = (sessionEnabled == null ? 0 : sessionEnabled.hashCode());
        result = result * 31 + (sessionSamplingRate == null ? 0 : sessionSamplingRate.hashCode());
        result = result * 31 + (sessionRestartTimeout == null ? 0 : sessionRestartTimeout.hashCode());
        result = result * 31 + (cacheDuration == null ? 0 : cacheDuration.hashCode());
        result = result * 31 + (cacheUpdatedTime == null ? 0 : cacheUpdatedTime.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Null fields print as "null".
        return "SessionConfigs(" +
                "sessionEnabled=" + sessionEnabled +
                ", sessionSamplingRate=" + sessionSamplingRate +
                ", sessionRestartTimeout=" + sessionRestartTimeout +
                ", cacheDuration=" + cacheDuration +
                ", cacheUpdatedTime=" + cacheUpdatedTime +
                ")";
    }
}
