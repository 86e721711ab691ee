package androidx.window.extensions;

/* Stands in for the device-provided Jetpack WindowManager extensions (androidx.window.extensions), which no registry serves: a device without them. */
public final class WindowExtensionsProvider {
    private WindowExtensionsProvider() {
    }

    /** This device offers no window extensions. */
    public static WindowExtensions getWindowExtensions() {
        throw new UnsupportedOperationException("no window extensions on this device");
    }
}
