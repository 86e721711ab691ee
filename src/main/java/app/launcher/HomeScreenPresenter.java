/*
 * Holds twenty-three collaborators passed to its constructor, each exposed as a public final
 * field. It has no behaviour of its own, so the code that reads these fields does the work. Each
 * field is assigned exactly once, in the constructor, and never changes afterwards.
 */
package app.launcher;

import core.LayoutSettings;
import kotlinx.coroutines.CoroutineScope;

/**
 * Built only by the app's Koin definitions (ComponentFactory2 case 10): keeps the dependencies they
 * resolve for it.
 */
public final class HomeScreenPresenter {
    /**
     * The fields follow the constructor's parameter order. Every parameter has a distinct type, so
     * a call with the arguments in the wrong order fails to compile instead of silently swapping
     * two values.
     */
    public final SettingsContext settingsContext;
    public final LowMemoryCheck lowMemoryCheck;
    public final SearchState searchState;
    public final TimeProvider timeProvider;
    public final DeviceStateProvider deviceStateProvider;
    public final ShortcutPresenter shortcutPresenter;
    public final ScreenNavigator screenNavigator;
    public final FolderSettings folderSettings;
    public final ActivityHost activityHost;
    public final HomeScrollPresenter homeScrollPresenter;
    public final EventDaoProvider eventDaoProvider;
    public final IconCache iconCache;
    public final PreferenceStore preferenceStore;
    public final FirstValue firstValue;
    public final SurveyStepTwentyTwo surveyStepTwentyTwo;
    public final LayoutSettings layoutSettings;
    public final SurveyAnswerSetterFive surveyAnswerSetterFive;
    public final WidgetSelector widgetSelector;
    public final Badge badge;
    public final ContentFactory contentFactory;
    /**
     * The scope is only stored here; nothing in this class launches work into it or cancels it.
     */
    public final CoroutineScope coroutineScope;
    public final NetworkState networkState;
    public final BreakerStateListener breakerStateListener;

    /**
     * Copies each argument into its field unchanged, with no null check, so a null argument leaves
     * that field null for every reader.
     */
    public HomeScreenPresenter(SettingsContext settingsContext, LowMemoryCheck lowMemoryCheck, SearchState searchState, TimeProvider timeProvider, DeviceStateProvider deviceStateProvider, ShortcutPresenter shortcutPresenter, ScreenNavigator screenNavigator, FolderSettings folderSettings, ActivityHost activityHost, HomeScrollPresenter homeScrollPresenter, EventDaoProvider eventDaoProvider, IconCache iconCache, PreferenceStore preferenceStore, FirstValue firstValue, SurveyStepTwentyTwo surveyStepTwentyTwo, LayoutSettings layoutSettings, SurveyAnswerSetterFive surveyAnswerSetterFive, WidgetSelector widgetSelector, Badge badge, ContentFactory contentFactory, CoroutineScope coroutineScope, NetworkState networkState, BreakerStateListener breakerStateListener) {
        // No assignment reads another field, so these assignments can run in any order.
        this.settingsContext = settingsContext;
        this.lowMemoryCheck = lowMemoryCheck;
        this.searchState = searchState;
        this.timeProvider = timeProvider;
        this.deviceStateProvider = deviceStateProvider;
        this.shortcutPresenter = shortcutPresenter;
        this.screenNavigator = screenNavigator;
        this.folderSettings = folderSettings;
        this.activityHost = activityHost;
        this.homeScrollPresenter = homeScrollPresenter;
        this.eventDaoProvider = eventDaoProvider;
        this.iconCache = iconCache;
        this.preferenceStore = preferenceStore;
        this.firstValue = firstValue;
        this.surveyStepTwentyTwo = surveyStepTwentyTwo;
        this.layoutSettings = layoutSettings;
        this.surveyAnswerSetterFive = surveyAnswerSetterFive;
        this.widgetSelector = widgetSelector;
        this.badge = badge;
        this.contentFactory = contentFactory;
        this.coroutineScope = coroutineScope;
        this.networkState = networkState;
        this.breakerStateListener = breakerStateListener;
    }
}
