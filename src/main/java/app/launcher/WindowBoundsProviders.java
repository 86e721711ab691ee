package app.launcher;

/**
 * The window bounds provider used by default: the platform's current window metrics.
 */
public final class WindowBoundsProviders {
    private WindowBoundsProviders() {
    }

    public static WindowBoundsProvider getDefault() {
        return WindowMetricsHelper.INSTANCE;
    }
}
