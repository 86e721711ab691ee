package app.launcher;

/**
 * Holds the activity callbacks set after construction.
 */
public final class CallbackHolder {
    public ActivityCallbacks callbacks;
}
