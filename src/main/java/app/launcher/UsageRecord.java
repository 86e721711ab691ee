package app.launcher;

/**
 * One app's foreground use in a queried range, summed over its sessions: when it was first and
 * last in the foreground and the total time it was, in ms.
 */
public final class UsageRecord {
    public final String packageName;
    public final long firstTime;
    public final long lastTime;
    public final long totalTime;

    public UsageRecord(String packageName, long firstTime, long lastTime, long totalTime) {
        this.packageName = packageName;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
        this.totalTime = totalTime;
    }
}
