package app.launcher;

import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.text.TextPresenter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * One factory class serves many bindings: each instance is built with a fixed kind, and create
 * dispatches on it, so adding a binding means adding a case and constructing an instance with that
 * number.
 */
public final class ServiceFactory3 implements Function2 {
    /**
     * Selects which dependency create builds; 0 to 28 map to explicit cases, and every other
     * value, including negatives, falls to the default branch.
     */
    public final int kind;

    public ServiceFactory3(int kind) {
        this.kind = kind;
    }

    // Builds the dependency selected by kind, resolving its constructor arguments from the scope.
    @Override
    public final Object invoke(Object creationArg1, Object creationArg2) {
        // The first argument is always cast to Scope and the second to ItemList; a caller passing
        // other types gets a ClassCastException before any dependency is resolved.
        switch (this.kind) {
            case 0: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // Every dependency is looked up by its class key with no qualifier and no
                // parameters, so each type must have exactly one unqualified binding in the scope,
                // or resolution fails at creation time.
                return new PrefsRepository((Context) scope.get(ReflectionFactory.keyOf(Context.class), null, null), (SharedPreferences) scope.get(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (CoroutineScope) scope.get(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (SessionHolder) scope.get(ReflectionFactory.keyOf(SessionHolder.class), null, null));
            }
            case 1: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new SegmentDownloader((CoroutineScope) scope.get(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (AnswerMapper) scope.get(ReflectionFactory.keyOf(AnswerMapper.class), null, null), (RangeSplitter) scope.get(ReflectionFactory.keyOf(RangeSplitter.class), null, null));
            }
            case 2: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new MenuBuilder((Context) scope.get(ReflectionFactory.keyOf(Context.class), null, null), (SettingsMarker) scope.get(ReflectionFactory.keyOf(SettingsMarker.class), null, null), (AppAction) scope.get(ReflectionFactory.keyOf(AppAction.class), null, null), (Marker6) scope.get(ReflectionFactory.keyOf(Marker6.class), null, null), (EventDispatcher) scope.get(ReflectionFactory.keyOf(EventDispatcher.class), null, null), (ContactAction) scope.get(ReflectionFactory.keyOf(ContactAction.class), null, null), (Navigator) scope.get(ReflectionFactory.keyOf(Navigator.class), null, null));
            }
            case 3: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // The Integer binding is read through Number and unboxed, so a missing or null
                // binding throws a NullPointerException here rather than passing a default of
                // zero.
                return new AccountHandler((Context) scope.get(ReflectionFactory.keyOf(Context.class), null, null), (Marker6) scope.get(ReflectionFactory.keyOf(Marker6.class), null, null), (EventDispatcher) scope.get(ReflectionFactory.keyOf(EventDispatcher.class), null, null), ((Number) scope.get(ReflectionFactory.keyOf(Integer.class), null, null)).intValue());
            }
            case 4: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new IconSizeManager((Context) scope.get(ReflectionFactory.keyOf(Context.class), null, null), (SharedPreferences) scope.get(ReflectionFactory.keyOf(SharedPreferences.class), null, null));
            }
            case 5: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new AppInfoResolver((Context) scope.get(ReflectionFactory.keyOf(Context.class), null, null));
            }
            case 6: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // The ShortcutAction2 binding is later cast to ShortcutConfig, so this case only
                // works when the object bound for ShortcutAction2 is actually a ShortcutConfig;
                // any other implementation throws ClassCastException.
                final ShortcutAction2 extra = (ShortcutAction2) scope.get(ReflectionFactory.keyOf(ShortcutAction2.class), null, null);
                // The result is discarded; the lookup still runs, so a missing ForecastCache
                // binding makes this case fail, and any creation side effect of resolving it
                // happens before the registrations below.
                scope.get(ReflectionFactory.keyOf(ForecastCache.class), null, null);
                // The returned TaskStarter does not depend on the resolved objects; the only
                // effect of the resolutions is the mutation of the shared config list below.
                final TaskStarter taskStarter = new TaskStarter(0);
                final ShortcutConfig richContentConfig = (ShortcutConfig) extra;
                // Two separate registrations are appended on every call, so if this factory runs
                // more than once against the same config the list grows by two entries each time.
                richContentConfig.items.add(new ListenerRegistration(25));
                richContentConfig.items.add(new ListenerRegistration(25));
                return taskStarter;
            }
            case 7: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // Needs nothing from the scope, so creating it never fails on a missing binding.
                return new StatsCollector();
            }
            case 8: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new ThemeSettings((Context) scope.get(ReflectionFactory.keyOf(Context.class), null, null), (SharedPreferences) scope.get(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (ActivityProvider) scope.get(ReflectionFactory.keyOf(ActivityProvider.class), null, null), (Marker6) scope.get(ReflectionFactory.keyOf(Marker6.class), null, null));
            }
            case 9: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // Depends on ServiceFactory4 being bound in the same scope.
                return new ServiceWrapper((ServiceFactory4) scope.get(ReflectionFactory.keyOf(ServiceFactory4.class), null, null));
            }
            case 10: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new ProStateTracker((LauncherRepository) scope.get(ReflectionFactory.keyOf(LauncherRepository.class), null, null), (SharedPreferences) scope.get(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (Analytics) scope.get(ReflectionFactory.keyOf(Analytics.class), null, null));
            }
            case 11: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new RemoteConfigHolder((RemoteConfigStore) scope.get(ReflectionFactory.keyOf(RemoteConfigStore.class), null, null));
            }
            case 12: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // Argument order must match the TextPresenter constructor exactly; several
                // parameters share the same broad types, so a reorder would still compile only
                // where casts happen to line up.
                return new TextPresenter((IconPackCallback) scope.get(ReflectionFactory.keyOf(IconPackCallback.class), null, null), (Context) scope.get(ReflectionFactory.keyOf(Context.class), null, null), (CoroutineScope) scope.get(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (SharedPreferences) scope.get(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (BreakerHost) scope.get(ReflectionFactory.keyOf(BreakerHost.class), null, null), (EventDaoProvider) scope.get(ReflectionFactory.keyOf(EventDaoProvider.class), null, null), (MarkerInterface2) scope.get(ReflectionFactory.keyOf(MarkerInterface2.class), null, null), (ActivityProvider) scope.get(ReflectionFactory.keyOf(ActivityProvider.class), null, null), (BreakerStatus) scope.get(ReflectionFactory.keyOf(BreakerStatus.class), null, null), (ActivityHost) scope.get(ReflectionFactory.keyOf(ActivityHost.class), null, null), (RatePromptHost) scope.get(ReflectionFactory.keyOf(RatePromptHost.class), null, null), (RemoteConfigStore) scope.get(ReflectionFactory.keyOf(RemoteConfigStore.class), null, null), (SessionState) scope.get(ReflectionFactory.keyOf(SessionState.class), null, null));
            }
            case 13: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // Needs nothing from the scope.
                return new CacheHolder();
            }
            case 14: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new RequestPipeline((ActivityRepository) scope.get(ReflectionFactory.keyOf(ActivityRepository.class), null, null), (LayoutAction) scope.get(ReflectionFactory.keyOf(LayoutAction.class), null, null), (EventDispatcher) scope.get(ReflectionFactory.keyOf(EventDispatcher.class), null, null), (IconRepository) scope.get(ReflectionFactory.keyOf(IconRepository.class), null, null), (ContactAction) scope.get(ReflectionFactory.keyOf(ContactAction.class), null, null), (IconLoader3) scope.get(ReflectionFactory.keyOf(IconLoader3.class), null, null));
            }
            case 15: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new SummaryNotifier((Context) scope.get(ReflectionFactory.keyOf(Context.class), null, null));
            }
            case 16: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // The IconResolver resolved here is itself produced by case 25, so that binding
                // must be registered in the same scope for this case to succeed.
                return new ShortcutIconResolver2((IconDatabase) scope.get(ReflectionFactory.keyOf(IconDatabase.class), null, null), (LayoutAction) scope.get(ReflectionFactory.keyOf(LayoutAction.class), null, null), (AppAction) scope.get(ReflectionFactory.keyOf(AppAction.class), null, null), (EventDispatcher) scope.get(ReflectionFactory.keyOf(EventDispatcher.class), null, null), (IconRepository) scope.get(ReflectionFactory.keyOf(IconRepository.class), null, null), (ContactAction) scope.get(ReflectionFactory.keyOf(ContactAction.class), null, null), (IconLoader3) scope.get(ReflectionFactory.keyOf(IconLoader3.class), null, null), (Context) scope.get(ReflectionFactory.keyOf(Context.class), null, null), (IconResolver) scope.get(ReflectionFactory.keyOf(IconResolver.class), null, null), (Marker6) scope.get(ReflectionFactory.keyOf(Marker6.class), null, null));
            }
            case 17: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new WallpaperManifestLoader((HttpClientHolder) scope.get(ReflectionFactory.keyOf(HttpClientHolder.class), null, null));
            }
            case 18: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new TaskDispatcher((BreakerHost) scope.get(ReflectionFactory.keyOf(BreakerHost.class), null, null), (ContextMenuSource) scope.get(ReflectionFactory.keyOf(ContextMenuSource.class), null, null));
            }
            case 19: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new SessionManager((SessionHolder) scope.get(ReflectionFactory.keyOf(SessionHolder.class), null, null), (Marker6) scope.get(ReflectionFactory.keyOf(Marker6.class), null, null), (ProgressListener) scope.get(ReflectionFactory.keyOf(ProgressListener.class), null, null));
            }
            case 20: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new FirstValue((BreakerHost) scope.get(ReflectionFactory.keyOf(BreakerHost.class), null, null), (ActivityProvider) scope.get(ReflectionFactory.keyOf(ActivityProvider.class), null, null), (BreakerStatus) scope.get(ReflectionFactory.keyOf(BreakerStatus.class), null, null), (ActionConstants) scope.get(ReflectionFactory.keyOf(ActionConstants.class), null, null), (EventDaoProvider) scope.get(ReflectionFactory.keyOf(EventDaoProvider.class), null, null), (Context) scope.get(ReflectionFactory.keyOf(Context.class), null, null));
            }
            case 21: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new WebSearchSuggestionProvider((HttpClientHolder) scope.get(ReflectionFactory.keyOf(HttpClientHolder.class), null, null), (SharedPreferences) scope.get(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (RemoteConfigStore) scope.get(ReflectionFactory.keyOf(RemoteConfigStore.class), null, null));
            }
            case 22: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // Resolves fifteen dependencies in declaration order; the first missing binding
                // aborts construction and none of the later lookups run.
                return new LauncherViewModel((Context) scope.get(ReflectionFactory.keyOf(Context.class), null, null), (CoroutineScope) scope.get(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (SharedPreferences) scope.get(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (ActivityProvider) scope.get(ReflectionFactory.keyOf(ActivityProvider.class), null, null), (BreakerStatus) scope.get(ReflectionFactory.keyOf(BreakerStatus.class), null, null), (PermissionHolder2) scope.get(ReflectionFactory.keyOf(PermissionHolder2.class), null, null), (Marker6) scope.get(ReflectionFactory.keyOf(Marker6.class), null, null), (ForecastCache) scope.get(ReflectionFactory.keyOf(ForecastCache.class), null, null), (TimeFormatter) scope.get(ReflectionFactory.keyOf(TimeFormatter.class), null, null), (BreakerHost) scope.get(ReflectionFactory.keyOf(BreakerHost.class), null, null), (ClockProvider) scope.get(ReflectionFactory.keyOf(ClockProvider.class), null, null), (SurveyAnswerSetterFive) scope.get(ReflectionFactory.keyOf(SurveyAnswerSetterFive.class), null, null), (IconPackCallback) scope.get(ReflectionFactory.keyOf(IconPackCallback.class), null, null), (LayoutAction) scope.get(ReflectionFactory.keyOf(LayoutAction.class), null, null), (ThemeProvider) scope.get(ReflectionFactory.keyOf(ThemeProvider.class), null, null));
            }
            case 23: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // The result of this case is itself a dependency of case 27, which resolves
                // ProfileAppsPresenter from the scope.
                return new ProfileAppsPresenter((CoroutineScope) scope.get(ReflectionFactory.keyOf(CoroutineScope.class), null, null), (Context) scope.get(ReflectionFactory.keyOf(Context.class), null, null), (ActivityRepository) scope.get(ReflectionFactory.keyOf(ActivityRepository.class), null, null), (MarkerInterface2) scope.get(ReflectionFactory.keyOf(MarkerInterface2.class), null, null), (IconLoader3) scope.get(ReflectionFactory.keyOf(IconLoader3.class), null, null), (ProfileInfo) scope.get(ReflectionFactory.keyOf(ProfileInfo.class), null, null), (SessionHolder) scope.get(ReflectionFactory.keyOf(SessionHolder.class), null, null), (UserSettings) scope.get(ReflectionFactory.keyOf(UserSettings.class), null, null));
            }
            case 24: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new PreferenceWatcher((IconPackCallback) scope.get(ReflectionFactory.keyOf(IconPackCallback.class), null, null), (LayoutAction) scope.get(ReflectionFactory.keyOf(LayoutAction.class), null, null));
            }
            case 25: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new IconResolver((Context) scope.get(ReflectionFactory.keyOf(Context.class), null, null), (Database) scope.get(ReflectionFactory.keyOf(Database.class), null, null), (Marker6) scope.get(ReflectionFactory.keyOf(Marker6.class), null, null));
            }
            case 26: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new WallpaperSync((ShortcutSource) scope.get(ReflectionFactory.keyOf(ShortcutSource.class), null, null), (WallpaperApi) scope.get(ReflectionFactory.keyOf(WallpaperApi.class), null, null), (BadgeProvider) scope.get(ReflectionFactory.keyOf(BadgeProvider.class), null, null));
            }
            case 27: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // Requires the ProfileAppsPresenter built by case 23 to be bound in this scope; a
                // cycle back to TranslationHolder would make resolution fail.
                return new TranslationHolder((Marker6) scope.get(ReflectionFactory.keyOf(Marker6.class), null, null), (Database) scope.get(ReflectionFactory.keyOf(Database.class), null, null), (BreakerHost) scope.get(ReflectionFactory.keyOf(BreakerHost.class), null, null), (Context) scope.get(ReflectionFactory.keyOf(Context.class), null, null), (IconPackCallback) scope.get(ReflectionFactory.keyOf(IconPackCallback.class), null, null), (EventDaoProvider) scope.get(ReflectionFactory.keyOf(EventDaoProvider.class), null, null), (MarkerInterface2) scope.get(ReflectionFactory.keyOf(MarkerInterface2.class), null, null), (ProfileAppsPresenter) scope.get(ReflectionFactory.keyOf(ProfileAppsPresenter.class), null, null), (FeatureFlags) scope.get(ReflectionFactory.keyOf(FeatureFlags.class), null, null));
            }
            case 28: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // Requires the LauncherViewModel built by case 22, so that binding must be
                // resolvable from this scope.
                return new CalendarWidget((SharedPreferences) scope.get(ReflectionFactory.keyOf(SharedPreferences.class), null, null), (ActivityProvider) scope.get(ReflectionFactory.keyOf(ActivityProvider.class), null, null), (AnswerMapper) scope.get(ReflectionFactory.keyOf(AnswerMapper.class), null, null), (TimeFormatter) scope.get(ReflectionFactory.keyOf(TimeFormatter.class), null, null), (AppComponents) scope.get(ReflectionFactory.keyOf(AppComponents.class), null, null), (ToolbarSettings) scope.get(ReflectionFactory.keyOf(ToolbarSettings.class), null, null), (LauncherViewModel) scope.get(ReflectionFactory.keyOf(LauncherViewModel.class), null, null), (ThemeProvider) scope.get(ReflectionFactory.keyOf(ThemeProvider.class), null, null), (ScreenNavigator) scope.get(ReflectionFactory.keyOf(ScreenNavigator.class), null, null), (WidgetProvider) scope.get(ReflectionFactory.keyOf(WidgetProvider.class), null, null));
            }
            // Catches every kind outside 0 to 28, so an unexpected kind silently builds a
            // NavigationHelper instead of failing.
            default: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new NavigationHelper((Navigator) scope.get(ReflectionFactory.keyOf(Navigator.class), null, null));
            }
        }
    }
}
