/*
 * Holds two image flags as a value: two instances are equal exactly when both flags match, and the
 * hash combines the same two flags, so equal defaults always hash alike.
 */
package app.launcher;

/**
 * Default options applied to each image request of a loader.
 */
public final class RequestDefaults {
    public final boolean allowHardware;
    public final boolean allowRgb565;

    public RequestDefaults(boolean allowHardware, boolean allowRgb565) {
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RequestDefaults && ((RequestDefaults) other).allowHardware == allowHardware
                && ((RequestDefaults) other).allowRgb565 == allowRgb565;
    }

    @Override
    public int hashCode() {
        // For example, (true, false) hashes to 31 * 1231 + 1237 = 39398.
        return 31 * Boolean.hashCode(allowHardware) + Boolean.hashCode(allowRgb565);
    }
}
