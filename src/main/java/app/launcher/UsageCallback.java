package app.launcher;

import java.util.Map;
import kotlin.Unit;

/**
 * Folds the foreground sessions a usage query hands on (TimedLaunchRecord) into one UsageRecord
 * per package in the given map: earliest start, latest end, summed time. Kind 0 is the only one
 * built (UsageStatsCollector).
 */
public final class UsageCallback implements ItemProcessor {
    public final Map records;
    public final int kind;

    public UsageCallback(Map records, int kind) {
        this.records = records;
        this.kind = kind;
    }

    @Override
    public final Object process(Object input) {
        TimedLaunchRecord session = (TimedLaunchRecord) input;
        UsageRecord previous = (UsageRecord) this.records.get(session.packageName);
        long duration = session.lastTime - session.firstTime;
        UsageRecord record = previous == null
                ? new UsageRecord(session.packageName, session.firstTime, session.lastTime, duration)
                : new UsageRecord(session.packageName, Math.min(previous.firstTime, session.firstTime),
                        Math.max(previous.lastTime, session.lastTime), previous.totalTime + duration);
        this.records.put(session.packageName, record);
        return Unit.INSTANCE;
    }
}
