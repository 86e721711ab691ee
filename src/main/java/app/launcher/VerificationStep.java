package app.launcher;

/**
 * The logging identity of one step of the Play Store's in-app review and install flows: its log
 * tag and the minimum log priority it reports at (a Log priority, e.g. 3 = DEBUG).
 */
public final class VerificationStep {
    public final String tag;
    public final int level;

    public VerificationStep(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }
}
