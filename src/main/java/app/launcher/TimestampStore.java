/*
 * Holds a lazily created LocalDateTime, a listener list and a set flag, plus a static hour value
 * chosen from feature flags.
 */
package app.launcher;

import java.time.LocalDateTime;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class TimestampStore implements ThemeProvider {
    public boolean isSet;
    public static final StoreCompanion Companion = new StoreCompanion();
    /**
     * The first true flag in the order checked decides the value, with 5 when none apply; e.g. if
     * only flag9 and flag6 are true, the result is 9.
     */
    public static final int hour = FeatureFlags.flag16 ? 16 : FeatureFlags.flag15 ? 15 : FeatureFlags.flag14 ? 14 : FeatureFlags.flag13 ? 13 : FeatureFlags.flag12 ? 12 : FeatureFlags.flag11 ? 11 : FeatureFlags.flag10 ? 10 : FeatureFlags.flag9 ? 9 : (FeatureFlags.isCollapsible || FeatureFlags.defaultType) ? 8 : (FeatureFlags.flag7a || FeatureFlags.flag7b) ? 7 : FeatureFlags.flag6 ? 6 : 5;
    public final CallbackList listeners = new CallbackList();
    /**
     * NONE mode adds no locking, so access should stay on one thread; the value is computed on the
     * first getTimestamp call and then reused.
     */
    public final Object timestampLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TimeFormats(0));

    public final LocalDateTime getTimestamp() {
        return (LocalDateTime) ((Lazy) this.timestampLazy).getValue();
    }
}
