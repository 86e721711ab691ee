package app.launcher;

/**
 * The request or body a {@link CancelableCall} carries; the call only hands it out.
 */
public interface CallPayload {
}
