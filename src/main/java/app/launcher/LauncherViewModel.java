/*
 * Holds fifteen dependencies in final fields that are set once in the constructor and read
 * directly by whatever uses the model; the class has no behaviour of its own.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import kotlinx.coroutines.CoroutineScope;

/**
 * Built only by the app's Koin definitions (ServiceFactory3 case 22): keeps the dependencies they
 * resolve for it.
 */
public final class LauncherViewModel {
    public final Context context;
    public final CoroutineScope coroutineScope;
    public final SharedPreferences sharedPreferences;
    /**
     * Typed as ColorSettings despite its name, so only a ColorSettings can be passed in this slot.
     */
    public final ColorSettings activityProvider;
    public final BreakerStatus breakerStatus;
    public final PermissionHolder2 permissionHolder2;
    public final Marker6 marker6;
    public final ForecastCache forecastCache;
    public final TimeFormatter timeFormatter;
    public final BreakerHost breakerHost;
    public final ClockProvider clockProvider;
    public final SurveyAnswerSetterFive surveyAnswerSetterFive;
    public final IconPackCallback iconPackCallback;
    public final LayoutAction layoutAction;
    public final ThemeProvider themeProvider;

    /**
     * Each argument is stored as given with no null check, and since every field is final, none
     * can be replaced after construction; parameters follow the field order one to one.
     */
    public LauncherViewModel(Context context, CoroutineScope coroutineScope, SharedPreferences sharedPreferences, ColorSettings activityProvider, BreakerStatus breakerStatus, PermissionHolder2 permissionHolder2, Marker6 marker6, ForecastCache forecastCache, TimeFormatter timeFormatter, BreakerHost breakerHost, ClockProvider clockProvider, SurveyAnswerSetterFive surveyAnswerSetterFive, IconPackCallback iconPackCallback, LayoutAction layoutAction, ThemeProvider themeProvider) {
        this.context = context;
        this.coroutineScope = coroutineScope;
        this.sharedPreferences = sharedPreferences;
        this.activityProvider = activityProvider;
        this.breakerStatus = breakerStatus;
        this.permissionHolder2 = permissionHolder2;
        this.marker6 = marker6;
        this.forecastCache = forecastCache;
        this.timeFormatter = timeFormatter;
        this.breakerHost = breakerHost;
        this.clockProvider = clockProvider;
        this.surveyAnswerSetterFive = surveyAnswerSetterFive;
        this.iconPackCallback = iconPackCallback;
        this.layoutAction = layoutAction;
        this.themeProvider = themeProvider;
    }
}
