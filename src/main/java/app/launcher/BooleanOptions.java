/*
 * Holds an option value, with two shared progress states: ENABLED built with 1 and DISABLED with
 * 0.
 */
package app.launcher;

public final class BooleanOptions {
    public static final ProgressState DISABLED;
    public static final ProgressState ENABLED;
    public final OptionValue value;

    static {
        ENABLED = new ProgressState(1);
        DISABLED = new ProgressState(0);
    }

    public BooleanOptions(OptionValue value) {
        this.value = value;
    }
}
