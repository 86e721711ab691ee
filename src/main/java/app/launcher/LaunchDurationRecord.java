package app.launcher;

/** An app's use that started at firstTime and lasted duration (a kotlin.time.Duration value). */
public final class LaunchDurationRecord {
    public final long firstTime;
    public final long duration;
    public final String packageName;

    public LaunchDurationRecord(long firstTime, long duration, String packageName) {
        this.firstTime = firstTime;
        this.duration = duration;
        this.packageName = packageName;
    }
}
