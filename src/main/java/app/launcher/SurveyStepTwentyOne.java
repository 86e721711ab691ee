package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.ataglance.AtAGlanceStylesActivity;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * The home-widget settings (clock, calendar, weather, battery, media player, notifications) as the
 * app's Koin definitions build it (ComponentFactory case 26). It holds what its dialogs and actions
 * read; scope is the screen host that shows those dialogs. The forecast source, cache controller,
 * widget adder and content loader are kept as given.
 */
public final class SurveyStepTwentyOne {
    public final ScreenNavigator navigator;
    public final CoroutineScope coroutineScope;
    public final SharedPreferences preferences;
    public final EventDaoProvider batchStore;
    public final AppCompatHost scope;
    /** The pro status (Koin's ColorSettings), which gates the weather and battery rows. */
    public final ColorSettings proStatus;
    public final BreakerStatus breakerStatus;
    public final SurveyAnswerSetterFive weatherRepository;
    public final Object forecastSource;
    public final DeviceStateProvider mediaAccess;
    public final ShortcutPresenter shortcutPresenter;
    public final Object cacheController;
    public final AnswerMapper answerMapper;
    public final TimeFormatter timeFormatter;
    public final IconPackCallback iconPackCallback;
    public final ActivityHost activityHost;
    public final Object widgetAdder;
    public final ContentFactory contentFactory;
    public final PermissionHolder2 permissionHolder;
    public final Object contentLoader;
    public final Marker6 marker6;
    public final SupportMailer supportMailer;
    /** The item feeds (batchStore): the notification summary reads its batched apps from them. */
    public final Object registry;
    /** The listeners of those feeds, told (BatchAction 20) when the notification summary turns batching off. */
    public final List<BatchGroupListener> batchReceivers;

    public SurveyStepTwentyOne(ScreenNavigator navigator, CoroutineScope coroutineScope, SharedPreferences preferences,
            EventDaoProvider batchStore, BreakerHost host, ColorSettings proStatus, BreakerStatus breakerStatus,
            SurveyAnswerSetterFive weatherRepository, Object forecastSource, DeviceStateProvider mediaAccess,
            ShortcutPresenter shortcutPresenter, Object cacheController, AnswerMapper answerMapper,
            TimeFormatter timeFormatter, IconPackCallback iconPackCallback, ActivityHost activityHost,
            Object widgetAdder, ContentFactory contentFactory, PermissionHolder2 permissionHolder,
            Object contentLoader, Marker6 marker6, SupportMailer supportMailer) {
        this.navigator = navigator;
        this.coroutineScope = coroutineScope;
        this.preferences = preferences;
        this.batchStore = batchStore;
        // AppCompatHost is the app's one screen host.
        this.scope = (AppCompatHost) host;
        this.proStatus = proStatus;
        this.breakerStatus = breakerStatus;
        this.weatherRepository = weatherRepository;
        this.forecastSource = forecastSource;
        this.mediaAccess = mediaAccess;
        this.shortcutPresenter = shortcutPresenter;
        this.cacheController = cacheController;
        this.answerMapper = answerMapper;
        this.timeFormatter = timeFormatter;
        this.iconPackCallback = iconPackCallback;
        this.activityHost = activityHost;
        this.widgetAdder = widgetAdder;
        this.contentFactory = contentFactory;
        this.permissionHolder = permissionHolder;
        this.contentLoader = contentLoader;
        this.marker6 = marker6;
        this.supportMailer = supportMailer;
        this.registry = batchStore;
        this.batchReceivers = ((BatchStore) batchStore).listeners;
    }

    /** The clock style entry of the home-widget settings was clicked: opens the clock style picker. */
    public static void bind(View view) {
        Context context = view.getContext();
        context.startActivity(new Intent(context, AtAGlanceStylesActivity.class));
    }
}
