/*
 * Builds the state behind a clock and date display: the current time, the date, weather and time
 * texts, and an EventInfo snapshot that combines a forecast, a battery status and the next
 * calendar event. Three optional sources (a LocationTracker, a BatteryReceiver and a
 * CalendarObserver) are created or torn down by refreshFeatures, based on three preference flags
 * and a global feature state. Any change rebuilds the snapshot in updateWidget, which then
 * notifies the registered callbacks. When the TimestampStore override is set, the texts come from
 * its fixed timestamp and the snapshot holds placeholder values. The constructor subscribes this
 * object to the preferences, the formatter's permission holder and the override's listener list.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import common.DialogUtils;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class CalendarWidget implements ClockState, LauncherComponent, BreakerLifecycle, SharedPreferences.OnSharedPreferenceChangeListener, NamedHost, Action {
    /**
     * Holds a single property reference for showDate, built in the static block; getShowDate reads
     * index 0.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * A null value in any of these three fields means that feature is off. refreshFeatures keeps
     * their nullity matched to the enabled flags.
     */
    public BatteryReceiver batteryReceiver;
    public LocationTracker locationTracker;
    public CalendarObserver calendarObserver;
    public final SharedPreferences preferences;
    public final ColorSettings activityProvider;
    public final AnswerMapper timeSource;
    public final PermissionChecker formatter;
    public final AppComponents appComponents;
    public final WidgetConfig widgetConfig;
    public final StepState dataSource;
    public final ThemeProvider timeOverride;
    public final ScreenNavigator screenNavigator;
    public final WidgetProvider viewProvider;
    public final PreferenceBackedBoolean showDatePref;
    /**
     * Replaced as a whole on every updateWidget call and never changed in place, so a reader
     * always sees one consistent snapshot.
     */
    public EventInfo eventInfo;
    public boolean openCalendarDirectly;
    /**
     * Registered listeners that updateWidget walks after each rebuild.
     */
    public final CallbackList callbacks;

    static {
        KProperty p = new PropertyReference1Impl(CalendarWidget.class, "showDate", "getShowDate()Z", 0);
        ReflectionSupport.factory.getClass();
        delegatedProperties = new KProperty[]{p};
    }

    public CalendarWidget(SharedPreferences preferences, ColorSettings activityProvider, AnswerMapper timeSource, PermissionChecker formatter, AppComponents appComponents, WidgetConfig widgetConfig, StepState dataSource, ThemeProvider timeOverride, ScreenNavigator screenNavigator, WidgetProvider viewProvider) {
        this.preferences = preferences;
        this.activityProvider = activityProvider;
        this.timeSource = timeSource;
        this.formatter = formatter;
        this.appComponents = appComponents;
        this.widgetConfig = widgetConfig;
        this.dataSource = dataSource;
        this.timeOverride = timeOverride;
        this.screenNavigator = screenNavigator;
        this.viewProvider = viewProvider;
        // The show-date flag defaults to true and is wrapped so that the PreferenceCallback is
        // tied to this widget.
        PrefBoolean w = PreferenceHelper.getBoolean(preferences, "dralalio.launcher.key.SHOW_CALENDAR", true);
        PreferenceCallback pu = new PreferenceCallback(1, this);
        this.showDatePref = new PreferenceBackedBoolean(w, pu);
        // Starts as an all-null snapshot, so getEventInfo returns an object even before the first
        // update.
        this.eventInfo = new EventInfo(null, null, null);
        this.openCalendarDirectly = preferences.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false);
        // Must exist before refreshFeatures runs below, because that call can reach updateWidget,
        // which iterates this list.
        this.callbacks = new CallbackList();
        // The sources are set up before the preference listener is registered, so the initial
        // state is built once directly rather than through a change event.
        DialogUtils.refreshLocation(activityProvider, this);
        refreshFeatures();
        preferences.registerOnSharedPreferenceChangeListener(this);
        ((ArrivalFormatter) formatter).permissionsHolder.addListener(this);
        ((TimestampStore) timeOverride).listeners.addListener(this);
    }

    @Override
    public final LocalDateTime getCurrentTime() {
        // The fixed timestamp from the override, when set, takes priority over the live clock
        // value.
        ThemeProvider provider = this.timeOverride;
        if (((TimestampStore) provider).isSet) {
            return ((TimestampStore) provider).getTimestamp();
        }
        return ((AppConfigProvider) this.timeSource).now;
    }

    @Override
    public final String getDateText(boolean z) {
        LocalDateTime time = getCurrentTime();
        ArrivalFormatter settings = (ArrivalFormatter) this.formatter;
        LocalDate date = time.toLocalDate();
        DateTimeFormatter provider = settings.provider;
        return (provider == null ? null : provider).format(date);
    }

    @Override
    public final void onChanged(PrefsChangeEvent event) {
        // A change event may have flipped the global feature state, so all three sources are
        // re-evaluated.
        refreshFeatures();
    }

    public final void refreshFeatures() {
        // Each preference flag is ANDed with this master state. For example, WEATHER_ENABLED true
        // with enabled false gives weatherEnabled false, and any existing tracker is torn down.
        boolean featuresEnabled = ((LauncherActivityProvider) this.activityProvider).getFeatureState().enabled;
        SharedPreferences preferences = this.preferences;
        boolean weatherEnabled = preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) && featuresEnabled;
        boolean batteryEnabled = preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false) && featuresEnabled;
        boolean calendarEnabled = preferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false) && featuresEnabled;
        boolean changed = false;
        LocationTracker locationTracker = this.locationTracker;
        // Acts only when the wanted state differs from whether a tracker exists, so repeated calls
        // with unchanged settings neither recreate nor drop it.
        if (weatherEnabled != (locationTracker != null)) {
            if (weatherEnabled) {
                AppComponents components = this.appComponents;
                LocationTracker tracker = new LocationTracker(components.analytics, components.launcherConfig, components.context, components.surveyStore, components.preferences, components.purchaseManager, components.mainHandler, components.inviteRepository, components.billingClient, components.usageTracker, components.clock, components.notifier, components.bundleStore, components.appState);
                // The tracker reports back to this widget through this listener.
                tracker.listener = this;
                this.locationTracker = tracker;
            } else {
                if (locationTracker != null) {
                    // Teardown cancels the tracker's pending job and then detaches it from the
                    // hint store, the time listeners and the preferences, so it gets no further
                    // callbacks.
                    Job updateRunnable = locationTracker.updateRunnable;
                    if (updateRunnable != null) {
                        updateRunnable.cancel(null);
                    }
                    locationTracker.hintStore.unregister(LauncherEvent.ENTER_LOCATION, locationTracker);
                    ((AppConfigProvider) locationTracker.settings).timeListeners.removeListener(locationTracker);
                    locationTracker.preferences.unregisterOnSharedPreferenceChangeListener(locationTracker);
                    // Its cached forecast goes too: the place may change while the weather is off.
                    new java.io.File(locationTracker.context.getCacheDir(), "weather2").delete();
                }
                this.locationTracker = null;
            }
            // The flag is shared across all three sources, so a single call triggers at most one
            // updateWidget however many sources changed.
            changed = true;
        }
        BatteryReceiver batteryReceiver = this.batteryReceiver;
        if (batteryEnabled != (batteryReceiver != null)) {
            if (batteryEnabled) {
                batteryReceiver = new BatteryReceiver(this);
            } else {
                if (batteryReceiver != null) {
                    // Cancelling the receiver's coroutine scope stops its pending work before it
                    // is unhooked.
                    CoroutineScopeKt.cancel(batteryReceiver.scope, null);
                    batteryReceiver.settings.listeners.removeListener(batteryReceiver);
                    // The registered check guards unregisterReceiver, which the platform rejects
                    // with an IllegalArgumentException for a receiver that is not registered.
                    if (batteryReceiver.registered) {
                        batteryReceiver.context.unregisterReceiver(batteryReceiver);
                        batteryReceiver.registered = false;
                    }
                }
                batteryReceiver = null;
            }
            this.batteryReceiver = batteryReceiver;
            changed = true;
        }
        CalendarObserver calendarObserver = this.calendarObserver;
        if (calendarEnabled != (calendarObserver != null)) {
            if (calendarEnabled) {
                WidgetConfig config = this.widgetConfig;
                // The observer is built from the WidgetConfig dependencies and passed this widget
                // as its owner.
                calendarObserver = new CalendarObserver(this, config.analytics, config.launcherConfig, config.context, config.preferences, config.permissions, config.clock, config.dateStore, config.hintStore, config.appScope, config.calendarRepository);
            } else {
                if (calendarObserver != null) {
                    // Removal undoes every subscription the observer holds, including its content
                    // observer on the resolver.
                    calendarObserver.preferences.unregisterOnSharedPreferenceChangeListener(calendarObserver);
                    ((FeatureToggle) calendarObserver.permissions).permissionListeners.removeListener(calendarObserver);
                    ((AppConfigProvider) calendarObserver.clock).timeListeners.removeListener(calendarObserver);
                    ((DateStateStore) calendarObserver.dateStore).listeners.removeListener(calendarObserver);
                    calendarObserver.hintStore.unregister(LauncherEvent.GRANT_CALENDAR_PERMISSION, calendarObserver);
                    calendarObserver.context.getContentResolver().unregisterContentObserver(calendarObserver.contentObserver);
                }
                calendarObserver = null;
            }
            this.calendarObserver = calendarObserver;
            changed = true;
        }
        // Listeners are not notified when no source was added or removed.
        if (changed) {
            updateWidget();
        }
    }

    public final void openAlarms(View view) {
        Context context = view.getContext();
        Intent launchIntent = new Intent("android.intent.action.SHOW_ALARMS");
        // Resolves which activity handles the show-alarms action; the package is null when nothing
        // on the device can handle it.
        ComponentName resolved = launchIntent.resolveActivity(context.getPackageManager());
        String packageName = resolved != null ? resolved.getPackageName() : null;
        // Samsung's clock app is opened through its launcher activity instead.
        if (packageName != null && packageName.hashCode() == 138102030
                && packageName.equals("com.sec.android.app.clockpackage")) {
            // The replacement intent targets that package's launcher activity explicitly by class
            // name.
            launchIntent = new Intent("android.intent.action.MAIN");
            launchIntent.setClassName("com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage");
            launchIntent.addCategory("android.intent.category.LAUNCHER");
        }
        // Starting the activity, or reporting a failure, is delegated together with the context
        // and view.
        AndroidCompat.startActivityOrShowError(launchIntent, context, view);
    }

    @Override
    public final boolean getShowDate() {
        KProperty property = delegatedProperties[0];
        // The value comes from the preference-backed wrapper, which defaults to true.
        return (Boolean) this.showDatePref.getValue();
    }

    @Override
    public final EventInfo getEventInfo() {
        return this.eventInfo;
    }

    public final void updateWidget() {
        // With a fixed timestamp set, placeholder values are shown instead of live data.
        boolean isSet = ((TimestampStore) this.timeOverride).isSet;
        // Stays null while the override is set, so no real calendar event appears in the
        // placeholder snapshot.
        GlanceEvent nextEvent = null;
        DailyForecastItem forecast;
        if (isSet) {
            LocationTracker locationTracker = this.locationTracker;
            if (locationTracker != null) {
                ArrayList list = ((WeatherLocationRepository) locationTracker.provider).buildDailyForecasts();
                // The tracker's forecastIndex, taken modulo the list size, cycles through the
                // built forecasts. For example, index 7 with 5 items selects item 2.
                forecast = (DailyForecastItem) list.get(locationTracker.forecastIndex % list.size());
            } else {
                forecast = null;
            }
        } else {
            LocationTracker locationTracker = this.locationTracker;
            if (locationTracker != null) {
                forecast = locationTracker.forecast;
            } else {
                forecast = null;
            }
        }
        BatteryStatus status;
        if (isSet) {
            // A fixed full, not-charging-style placeholder replaces the live battery status.
            status = new BatteryStatus("100%", false);
        } else {
            BatteryReceiver receiver = this.batteryReceiver;
            // Null when battery display is off.
            status = receiver != null ? receiver.status : null;
        }
        if (!isSet) {
            CalendarObserver calendarObserver = this.calendarObserver;
            if (calendarObserver != null) {
                nextEvent = calendarObserver.nextEvent;
            }
        }
        // forecast, status and nextEvent may each be null, depending on which sources are active.
        this.eventInfo = new EventInfo(forecast, status, nextEvent);
        // Listeners are notified from the last one to the first.
        ArrayList list = this.callbacks.items;
        for (int i = list.size() - 1; i >= 0; i--) {
            ((ConfigChangeListener) list.get(i)).onCalendarChanged();
        }
    }

    public final void loadCalendarEvents() {
        LocationTracker locationTracker = this.locationTracker;
        StepState source = this.dataSource;
        AppCompatHost scope = source.locationSettings;
        // When the onboarding check reports the flag, or when calendar permission is missing and
        // no tracker exists, a dialog step is posted instead of loading.
        boolean flagShown = ((OnboardingManager) source.timeFormatter).shouldShowFlag(2L);
        boolean hasPermission = ((FeatureToggle) source.permissions).hasPermission("android.permission.READ_CALENDAR");
        if (flagShown || (!hasPermission && locationTracker == null)) {
            scope.post(new DialogStepRunner(12, source, this));
            return;
        }
        CalendarSettings calendarSettings = source.calendarSettings;
        // Otherwise the loader runs on the host scope with the tracker (which may be null when
        // permission is granted), the permission result and the calendar filter, event filter,
        // days-ahead and max-events settings.
        CoreUtils.launch(scope, new CalendarLoader(source, this, locationTracker, hasPermission, calendarSettings.calendarFilter, calendarSettings.eventFilter, calendarSettings.daysAhead, calendarSettings.maxEvents));
    }

    public final void openScreen() {
        // The step built for the navigator supplies the scope that the preference builder is
        // posted on.
        SurveyStepTwentyOne step = this.viewProvider.create(this.screenNavigator);
        AppCompatHost scope = step.scope;
        LauncherPrefsBuilder update = new LauncherPrefsBuilder(false, step);
        scope.post(update);
    }

    @Override
    public final void perform() {
        // Performing this action just rebuilds and republishes the snapshot.
        updateWidget();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key, which the platform passes when preferences are cleared, is ignored.
        if (key != null) {
            switch (key) {
                // Any of the three feature keys leads to the same full re-evaluation of all
                // sources.
                case "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED":
                case "dralalio.launcher.key.SHOW_BATTERY":
                case "dralalio.launcher.key.WEATHER_ENABLED":
                    refreshFeatures();
                    return;
                case "dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY":
                    // Only the cached field is updated; no widget refresh follows.
                    this.openCalendarDirectly = sharedPreferences.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", true);
                    return;
            }
        }
    }

    @Override
    public final String getWeatherText() {
        TimestampStore store = (TimestampStore) this.timeOverride;
        boolean isSet = store.isSet;
        PermissionChecker settings = this.formatter;
        // With the override set, the text is formatted from the fixed timestamp; otherwise the
        // formatter's cached weather text is returned.
        if (isSet) {
            return CoreUtils.formatDate(settings, store.getTimestamp());
        }
        return ((ArrivalFormatter) settings).weatherText;
    }

    @Override
    public final String getTimeText() {
        ThemeProvider provider = this.timeOverride;
        boolean isSet = ((TimestampStore) provider).isSet;
        PermissionChecker settings = this.formatter;
        // Mirrors getWeatherText: the fixed timestamp is formatted when set, and the cached time
        // text is used otherwise.
        if (isSet) {
            LocalDateTime time = ((TimestampStore) provider).getTimestamp();
            return ((ArrivalFormatter) settings).formatTime(time);
        }
        return ((ArrivalFormatter) settings).timeText;
    }

    @Override
    public final boolean isEnabled() {
        // Enablement is decided entirely by the formatter's flag.
        return ((ArrivalFormatter) this.formatter).widgetEnabled;
    }
}
