package dralalio.launcher.usage.stats;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;

import app.launcher.ItemProcessor;
import app.launcher.PermissionHolder2;
import app.launcher.TimeRange;
import app.launcher.TimedLaunchRecord;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The apps' foreground use as Android's UsageStatsManager records it; reading it needs the usage
 * access the permission holder checks.
 */
public class UsageSource {
    public final UsageStatsManager usageStatsManager;
    public final PermissionHolder2 permissions;

    public UsageSource(UsageStatsManager usageStatsManager, PermissionHolder2 permissions) {
        this.usageStatsManager = usageStatsManager;
        this.permissions = permissions;
    }

    /**
     * Hands each foreground session in the range to the processor as a TimedLaunchRecord (package,
     * start, end); a session still open at an end of the range is cut there.
     *
     * @throws UnknownAppUseException without usage access
     */
    public static void collect(UsageSource source, TimeRange range, Set packages, ItemProcessor processor) {
        if (!source.permissions.isEnabled()) {
            throw new UnknownAppUseException();
        }
        // Events from a day before the range are read too, so a session open across its start (an app opened before
        // midnight and still in use) is counted from the start, though it has no event in the range.
        UsageEvents events = source.usageStatsManager.queryEvents(range.startMs - 86_400_000L, range.endMs);
        Map<String, Long> openSince = new HashMap<>();
        // A package's first event being a pause means it was in the foreground when the range began.
        Set<String> seen = new HashSet<>();
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.getNextEvent(event)) {
            // A shutdown ends every session open then: the system writes no pause for the apps open at it.
            if (event.getEventType() == UsageEvents.Event.DEVICE_SHUTDOWN) {
                for (Map.Entry<String, Long> open : openSince.entrySet()) {
                    if (event.getTimeStamp() > range.startMs) {
                        processor.process(new TimedLaunchRecord(open.getKey(), Math.max(open.getValue(), range.startMs), event.getTimeStamp()));
                    }
                }
                openSince.clear();
                continue;
            }
            String packageName = event.getPackageName();
            if (packages != null && !packages.contains(packageName)) {
                continue;
            }
            // Only its resumes and pauses bound a session: another event of the package (a notification posted) does not
            // tell whether it was in the foreground when the range began.
            if (event.getEventType() != UsageEvents.Event.ACTIVITY_RESUMED && event.getEventType() != UsageEvents.Event.ACTIVITY_PAUSED) {
                continue;
            }
            boolean first = seen.add(packageName);
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                if (!openSince.containsKey(packageName)) {
                    openSince.put(packageName, event.getTimeStamp());
                }
            } else if (event.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED) {
                Long start = openSince.remove(packageName);
                if ((start != null || first) && event.getTimeStamp() > range.startMs) {
                    processor.process(new TimedLaunchRecord(packageName, start != null ? Math.max(start, range.startMs) : range.startMs, event.getTimeStamp()));
                }
            }
        }
        long end = Math.min(range.endMs, System.currentTimeMillis());
        for (Iterator<Map.Entry<String, Long>> it = openSince.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Long> open = it.next();
            processor.process(new TimedLaunchRecord(open.getKey(), Math.max(open.getValue(), range.startMs), Math.max(end, open.getValue())));
        }
    }
}
