package app.launcher;

import android.content.SharedPreferences;
import java.time.Clock;
import java.util.Calendar;
import kotlin.ranges.LongRange;

/**
 * The yearly "year in review" of phone use: which year it covers, the time range of that year, and
 * whether the review is offered now. It registers the summary tracker as the handler of the
 * NEW_YEAR_STATISTICS prompt on the notifier.
 */
public final class NewYearStatistics {
    public static final Companion Companion = new Companion();
    /** What the date is read from (the system clock; a test sets a fixed one). */
    public static Clock clock = Clock.systemDefaultZone();

    public final RemoteConfigStore remoteConfig;
    public final SharedPreferences preferences;
    public final BreakerNotifier registry;
    public final SummaryTracker statistics;

    public NewYearStatistics(RemoteConfigStore remoteConfig, SharedPreferences preferences, BreakerNotifier registry, SummaryTracker statistics) {
        this.remoteConfig = remoteConfig;
        this.preferences = preferences;
        this.registry = registry;
        this.statistics = statistics;
    }

    /** The review is offered in December of its year and in the January after it. */
    public final boolean isAvailable() {
        return inReviewMonths();
    }

    /** Whether it is December or January now, the months the review is offered in. */
    static boolean inReviewMonths() {
        int month = today().get(Calendar.MONTH);
        return month == Calendar.DECEMBER || month == Calendar.JANUARY;
    }

    /** The year under review: the past year while it is January, else this year. */
    public static int currentYear() {
        Calendar calendar = today();
        int year = calendar.get(Calendar.YEAR);
        return calendar.get(Calendar.MONTH) == Calendar.JANUARY ? year - 1 : year;
    }

    /** Now, as the clock tells it, in the local calendar. */
    static Calendar today() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(clock.millis());
        return calendar;
    }

    /** The milliseconds of the given year in the local time zone, first to last. */
    public static LongRange range(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        long start = calendar.getTimeInMillis();
        calendar.set(year + 1, Calendar.JANUARY, 1);
        return new LongRange(start, calendar.getTimeInMillis() - 1);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
