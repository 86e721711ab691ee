package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Keeps, per user agent, the days on which a heartbeat was recorded, at most one a day, in
 * preferences named after the app instance.
 */
public final class HeartbeatStorage {
    public final SharedPreferences preferences;

    public HeartbeatStorage(Context context, String persistenceKey) {
        this.preferences = context.getSharedPreferences("FirebaseHeartBeat" + persistenceKey, Context.MODE_PRIVATE);
    }

    private static String day(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** Records that the agent sent a heartbeat on the day of millis; a second one that day changes nothing. */
    public synchronized void recordHeartbeat(String agent, long millis) {
        String today = day(millis);
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Set && ((Set<?>) value).contains(today)) {
                return;
            }
        }
        Set<String> dates = new HashSet<>(preferences.getStringSet(agent, new HashSet<>()));
        dates.add(today);
        preferences.edit().putStringSet(agent, dates).commit();
    }

    /** Every agent with the days it sent heartbeats on. */
    public synchronized ArrayList<HeartbeatEntry> getEntries() {
        ArrayList<HeartbeatEntry> entries = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                ArrayList<String> dates = new ArrayList<>();
                for (Object date : (Set<?>) entry.getValue()) {
                    dates.add(String.valueOf(date));
                }
                entries.add(new HeartbeatEntry(entry.getKey(), dates));
            }
        }
        return entries;
    }

    /** Forgets every recorded heartbeat. */
    public synchronized void clear() {
        preferences.edit().clear().commit();
    }
}
