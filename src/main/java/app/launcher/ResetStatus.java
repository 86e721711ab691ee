/*
 * Names three results: ALREADY_DEFAULT, NOW_DEFAULT and STILL_NOT_DEFAULT, with no extra state.
 */
package app.launcher;

public enum ResetStatus {
    ALREADY_DEFAULT,
    NOW_DEFAULT,
    STILL_NOT_DEFAULT;

    private ResetStatus() {
    }
}
