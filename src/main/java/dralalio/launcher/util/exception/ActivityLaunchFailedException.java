package dralalio.launcher.util.exception;

/**
 * Starting an activity failed; error is what the platform threw (ActivityNotFoundException when
 * nothing handles the intent).
 */
public final class ActivityLaunchFailedException extends Exception {
    public final Throwable error;

    public ActivityLaunchFailedException(String message, Throwable error) {
        super(message, error);
        this.error = error;
    }

    /** Bit 0 of {@code defaults} leaves the message out. */
    public ActivityLaunchFailedException(int defaults, Throwable error) {
        this((defaults & 1) != 0 ? null : "Could not start the activity", error);
    }
}
