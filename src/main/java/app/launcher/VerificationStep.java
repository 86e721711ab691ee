package app.launcher;

import android.util.Log;

/**
 * A log tag of the in-app review client, with the lowest {@link Log} priority it writes
 * (3 is {@link Log#DEBUG}).
 */
public final class VerificationStep {
    public final String tag;
    public final int minPriority;

    public VerificationStep(String tag, int minPriority) {
        this.tag = tag;
        this.minPriority = minPriority;
    }
}
