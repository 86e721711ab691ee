package app.launcher;

/**
 * Holds the callbacks of the activity in front, set after construction.
 */
public final class CallbackHolder {
    public Object callbacks;
}
