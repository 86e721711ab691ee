package app.launcher;

/// Singleton that lazily creates and caches a TaskDispatcher.
public final class SharedInstance2 {
    public static final SharedInstance2 INSTANCE;

    static {
        INSTANCE = new SharedInstance2();
        // These calls run once when the class loads; their results are not kept.
        MessageBuilder.checkValues(0, 1, 2, 3, 4);
        androidx.media3.common.util.Util.intToStringMaxRadix(5);
    }

    // Cached dispatcher, created on first use.
    public TaskDispatcher cachedHelper;

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        // All instances count as equal, so hashCode returns a fixed constant to match.
        if (other == null || getClass() != other.getClass()) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2092275855;
    }

    /// Gets the cached dispatcher, creating it on first call.
    ///
    /// @return A dispatcher instance
    public final TaskDispatcher getCachedHelper() {
        // The check is not synchronized, so two threads racing on first use may each create a
        // dispatcher.
        var helper = cachedHelper;
        if (helper == null) {
            helper = new TaskDispatcher(this); // lazily initialize
            cachedHelper = helper;
        }
        return helper;
    }
}
