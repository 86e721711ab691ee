package dralalio.launcher.weather;

/**
 * No weather to show: the cached forecast is missing, expired or unreadable, or none could be
 * fetched.
 */
public final class NoWeatherDataException extends Exception {

    public NoWeatherDataException(String message, Throwable cause) {
        super(message, cause);
    }

    /** Bit 1 of mask leaves the message out, bit 2 the cause. */
    public NoWeatherDataException(String message, Throwable cause, int mask) {
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }
}
