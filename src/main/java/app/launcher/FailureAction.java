package app.launcher;

/**
 * What a transfer does after a failed attempt.
 */
public enum FailureAction {
    RETRY,
    FAIL
}
