package app.launcher;

/**
 * The headers a {@link CancelableCall} carries; the call only hands them out.
 */
public interface CallHeaders {
}
