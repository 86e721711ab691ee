package app.launcher;

/**
 * The answer to a dialog: its positive button, its negative button, or neither (dismissed).
 */
public enum ContinuationCheck {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
