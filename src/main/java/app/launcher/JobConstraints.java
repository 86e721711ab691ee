/*
 * Holds a fixed set of job run conditions: network type, charging, idle, battery, storage,
 * content-trigger delays, content URIs and a wrapped network request. Instances come from a
 * bit-mask constructor that fills defaults, a full constructor taking every field, or a copy
 * constructor. equals and hashCode cover the same fields and compare the network request by value
 * through getNetworkRequest, not the wrapper, so instances with distinct wrappers around equal
 * requests compare equal.
 */
package app.launcher;

import android.net.NetworkRequest;
import android.os.Build;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class JobConstraints {
    /**
     * Tracing mask 0b1111 gives network type 1, charging false and battery-not-low false, with
     * idle and storage false and both delays -1.
     */
    public static final JobConstraints DEFAULT = new JobConstraints(0, 0b1111);

    public final int requiredNetworkType;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;
    public final long contentTriggerUpdateDelayMillis;
    public final long contentTriggerMaxDelayMillis;
    /**
     * The mask constructor fills this with the immutable Collections.EMPTY_SET, so adding to it
     * throws UnsupportedOperationException.
     */
    public final Set contentUriTriggers;
    public final NetworkRequestWrapper requestHolder;

    // Each set bit in the mask replaces the matching argument with its default.
    public JobConstraints(int networkType, int bits) {
        // Bit 1 forces network type 1 whatever the argument; with the bit clear the caller's value
        // is kept, e.g. (3, 0) keeps 3.
        if ((bits & 1) != 0) networkType = 1;
        // Bits 2 and 4 are inverted: a clear bit gives true and a set bit gives false, so mask 0
        // makes charging and battery-not-low both true.
        boolean charging = (bits & 0b10) == 0;
        boolean batteryNotLow = (bits & 0b100) == 0;

        // Each mask-built instance gets its own wrapper; equals still matches them because it
        // compares the unwrapped requests.
        requestHolder = new NetworkRequestWrapper(null);
        requiredNetworkType = networkType;
        requiresCharging = charging;
        requiresDeviceIdle = false;
        requiresBatteryNotLow = batteryNotLow;
        requiresStorageNotLow = false;

        // defaults for trigger and delay
        contentTriggerUpdateDelayMillis = -1;
        contentTriggerMaxDelayMillis = -1;
        contentUriTriggers = java.util.Collections.EMPTY_SET;
    }

    public JobConstraints(NetworkRequestWrapper requestHolder, int requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, LinkedHashSet contentUriTriggers) {
        this.requestHolder = requestHolder;
        this.requiredNetworkType = requiredNetworkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
        this.contentUriTriggers = contentUriTriggers;
    }

    /**
     * Copies references only, so the trigger set and request wrapper are shared with the source.
     */
    public JobConstraints(JobConstraints constraints) {
        this.requiresCharging = constraints.requiresCharging;
        this.requiresDeviceIdle = constraints.requiresDeviceIdle;
        this.requestHolder = constraints.requestHolder;
        this.requiredNetworkType = constraints.requiredNetworkType;
        this.requiresBatteryNotLow = constraints.requiresBatteryNotLow;
        this.requiresStorageNotLow = constraints.requiresStorageNotLow;
        this.contentUriTriggers = constraints.contentUriTriggers;
        this.contentTriggerUpdateDelayMillis = constraints.contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = constraints.contentTriggerMaxDelayMillis;
    }

    public final boolean hasContentUriTriggers() {
        // Below API level 24 this returns true without reading the set; from 24 on it is true only
        // when at least one URI trigger exists.
        if (Build.VERSION.SDK_INT < 24) return true;
        return !contentUriTriggers.isEmpty();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || JobConstraints.class != o.getClass()) return false;

        JobConstraints that = (JobConstraints) o;

        if (requiresCharging != that.requiresCharging) return false;
        if (requiresDeviceIdle != that.requiresDeviceIdle) return false;
        if (requiresBatteryNotLow != that.requiresBatteryNotLow) return false;
        if (requiresStorageNotLow != that.requiresStorageNotLow) return false;
        if (contentTriggerUpdateDelayMillis != that.contentTriggerUpdateDelayMillis)
            return false;
        if (contentTriggerMaxDelayMillis != that.contentTriggerMaxDelayMillis) return false;
        // Intrinsics.areEqual treats two null requests as equal without calling equals on null.
        boolean holders = Intrinsics.areEqual(getNetworkRequest(),
                that.getNetworkRequest()) && requiredNetworkType == that.requiredNetworkType;
        if (!holders) return false;
        return Intrinsics.areEqual(contentUriTriggers, that.contentUriTriggers);
    }

    @Override
    public final int hashCode() {
        int result = EnumHashes.hashOf(requiredNetworkType);
        result = 31 * result + (requiresCharging ? 1 : 0);
        result = 31 * result + (requiresDeviceIdle ? 1 : 0);
        result = 31 * result + (requiresBatteryNotLow ? 1 : 0);
        result = 31 * result + (requiresStorageNotLow ? 1 : 0);
        // Each long is folded to an int by XORing its high 32 bits into the low 32; the default -1
        // folds to 0.
        result = 31 * result
                + (int) (contentTriggerUpdateDelayMillis ^ (contentTriggerUpdateDelayMillis >>> 32));
        result = 31 * result
                + (int) (contentTriggerMaxDelayMillis ^ (contentTriggerMaxDelayMillis >>> 32));
        result = 31 * result + contentUriTriggers.hashCode();
        NetworkRequest networkRequest = getNetworkRequest();
        // A null request adds 0, consistent with equals treating two null requests as equal.
        result = 31 * result + (networkRequest != null ? networkRequest.hashCode() : 0);
        return result;
    }


    public final NetworkRequest getNetworkRequest() {
        // Casting a null request field yields null rather than throwing.
        return (NetworkRequest) requestHolder.request;
    }

    @Override
    public final String toString() {
        return "Constraints{"
                + "requiredNetworkType=" + AppUtils.networkTypeName(requiredNetworkType)
                + ", requiresCharging=" + requiresCharging
                + ", requiresDeviceIdle=" + requiresDeviceIdle
                + ", requiresBatteryNotLow=" + requiresBatteryNotLow
                + ", requiresStorageNotLow=" + requiresStorageNotLow
                + ", contentTriggerUpdateDelayMillis=" + contentTriggerUpdateDelayMillis
                + ", contentTriggerMaxDelayMillis=" + contentTriggerMaxDelayMillis
                + ", contentUriTriggers=" + contentUriTriggers
                + ", }";
    }
}
