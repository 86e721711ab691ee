package app.launcher;

/**
 * One app's use in a queried range as the usage source reports it: first and last time in the
 * foreground, and the total foreground time (a kotlin.time.Duration as Java sees it: its raw long).
 */
public final class UsageSummary {
    public final String packageName;
    public final long firstTime;
    public final long lastTime;
    public final long totalTime;

    public UsageSummary(String packageName, long firstTime, long lastTime, long totalTime) {
        this.packageName = packageName;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
        this.totalTime = totalTime;
    }
}
