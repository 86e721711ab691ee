package app.launcher;

import android.content.SharedPreferences;

/**
 * The analytics session as it is kept between app starts: when the app was last active, the id
 * of the running session, whether a new one must start, and the install referrer. A session
 * expires after {@link #TIMEOUT_MS} without activity.
 */
public final class SessionState {
    public static final long TIMEOUT_MS = 1800000L;

    public final SharedPreferences preferences;
    /** When the app was last active, in ms. */
    public final LongValue timer;
    /** The id of the running session (its start in seconds). */
    public final LongValue lastSession;
    /** Set when the next activity must start a new session. */
    public final FlagValue flag;
    public final Referrer referrer;

    public SessionState(SharedPreferences preferences) {
        this.preferences = preferences;
        this.timer = new LongValue(preferences, "session_last_active");
        this.lastSession = new LongValue(preferences, "session_id");
        this.flag = new FlagValue(preferences, "session_start_pending");
        this.referrer = new Referrer(preferences);
    }

    /** Whether more than the timeout passed between the last activity and {@code timestamp}. */
    public boolean isExpired(long timestamp) {
        return timestamp - this.timer.get() > TIMEOUT_MS;
    }

    public static final class LongValue {
        private final SharedPreferences preferences;
        private final String key;

        LongValue(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public long get() {
            return this.preferences.getLong(this.key, 0L);
        }

        public void set(long value) {
            this.preferences.edit().putLong(this.key, value).apply();
        }
    }

    public static final class FlagValue {
        private final SharedPreferences preferences;
        private final String key;

        FlagValue(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public boolean get() {
            return this.preferences.getBoolean(this.key, true);
        }

        public void set(boolean value) {
            this.preferences.edit().putBoolean(this.key, value).apply();
        }
    }

    /** The referrer the app was installed from, once one was stored. */
    public static final class Referrer {
        private final SharedPreferences preferences;

        Referrer(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public String getReferrer() {
            return this.preferences.getString("install_referrer", null);
        }
    }
}
