package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import org.koin.java.KoinJavaComponent;

/**
 * The calendar-events settings of the clock: which calendars to show (the ids stored comma
 * separated under CALENDAR_ID_FILTER; empty: all), whether all-day events show, how many days
 * ahead to look and at most how many events to list.
 */
public final class CalendarSettings implements SharedPreferences.OnSharedPreferenceChangeListener, WallpaperSource, CacheController {
    public static final int DAYS_AHEAD = 7;
    public static final int MAX_EVENTS = 50;

    public final Context context;
    public final CoroutineScope scope;
    public final SharedPreferences preferences;

    public CalendarSettings(Context context, CoroutineScope scope, SharedPreferences preferences) {
        this.context = context;
        this.scope = scope;
        this.preferences = preferences;
        read();
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    /** The ids of the calendars shown; empty when every calendar shows. */
    public Set<String> calendarFilter;
    /** Whether all-day events are listed. */
    public boolean eventFilter;
    public final int daysAhead = DAYS_AHEAD;
    public final int maxEvents = MAX_EVENTS;

    private void read() {
        String stored = this.preferences.getString("dralalio.launcher.key.CALENDAR_ID_FILTER", "");
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        for (String id : Arrays.asList(stored.split(","))) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        this.calendarFilter = ids;
        this.eventFilter = this.preferences.getBoolean("dralalio.launcher.key.CALENDAR_SHOW_ALL_DAY", true);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        read();
    }

    /**
     * Opens the calendar page of the home-widget settings (show date, events on the home screen,
     * the calendar filter), as the settings' calendar row does (SettingAction 9).
     */
    @Override
    public void clear() {
        SurveyStepTwentyOne settings = KoinJavaComponent.get(SurveyStepTwentyOne.class);
        settings.scope.post(new SettingsPageBuilder(settings, 3));
    }
}
