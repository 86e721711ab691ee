package app.launcher;

/**
 * Whether a launcher feature is on, and whether the user may switch it now.
 */
public final class FeatureState {
    public boolean enabled;
    public boolean canChange;

    public FeatureState(boolean enabled, boolean canChange) {
        this.enabled = enabled;
        this.canChange = canChange;
    }
}
