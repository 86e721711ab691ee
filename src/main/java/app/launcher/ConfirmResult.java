package app.launcher;

/**
 * How a dialog ended: POSITIVE for a confirming button or item, NEGATIVE for a declining one,
 * NEUTRAL when it was dismissed without a choice.
 */
public enum ConfirmResult {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
