package androidx.window.sidecar;

import android.content.Context;

/* Stands in for the device-provided WindowManager sidecar (androidx.window.sidecar), which no registry serves: a device without it. */
public final class SidecarProvider {
    private SidecarProvider() {
    }

    /** This device has no sidecar. */
    public static String getApiVersion() {
        throw new UnsupportedOperationException("no window sidecar on this device");
    }

    /** This device has no sidecar. */
    public static SidecarInterface getSidecarImpl(Context context) {
        throw new UnsupportedOperationException("no window sidecar on this device");
    }
}
