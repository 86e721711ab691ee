package app.launcher;

/** One app's use in a time range: when it was first and last seen in the foreground. */
public final class TimedLaunchRecord {
    public final String packageName;
    public final long firstTime;
    public final long lastTime;

    public TimedLaunchRecord(String packageName, long firstTime, long lastTime) {
        this.packageName = packageName;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
    }
}
