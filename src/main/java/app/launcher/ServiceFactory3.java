/*
 * Serves as a Koin definition function. Each instance is built with a fixed kind, and when Koin
 * calls invoke with the resolving Scope and the call's ParametersHolder, the switch on kind picks
 * one class to construct. Constructor arguments come from scope.get lookups keyed by a Kotlin
 * class, with a null qualifier and null parameters, so every dependency must already be bound in
 * that scope or reachable from it. The ParametersHolder is never read by any branch. Kinds 0 to 28
 * and 30 to 32 have their own branches, every other value builds a NavigationHelper, and kind 6
 * also changes a resolved object before returning.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.text.TextPresenter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

/**
 * Implements the raw Function2 interface, so both arguments and the result are plain Object. The
 * casts inside invoke are checked only at run time, and a wrong argument type surfaces there as a
 * ClassCastException.
 */
public final class ServiceFactory3 implements Function2 {
    /**
     * Chooses the branch in invoke. It is set once at construction, so one factory object always
     * builds the same class, and reading it tells which class that is.
     */
    public final int kind;

    /**
     * Accepts any int. A value with no matching case is not rejected here; it falls through to the
     * default branch when invoked.
     */
    public ServiceFactory3(int kind) {
        this.kind = kind;
    }

    // Builds the dependency selected by kind, resolving its constructor arguments from the scope.
    @Override
    public final Object invoke(Object creationArg1, Object creationArg2) {
        // Only kind decides the branch; the arguments do not. Java evaluates constructor arguments
        // left to right, so within a branch the lookups run in the order written, and the first
        // one that throws stops the rest and nothing is built.
        switch (this.kind) {
            case 0: {
                // The first argument must be the Koin Scope doing the resolution, because every
                // lookup below goes through it.
                final Scope scope = (Scope) creationArg1;
                // The cast runs even though nothing reads the value. A non-null second argument of
                // another type therefore fails here before any lookup; null passes the cast.
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // A null qualifier asks the scope for the unqualified binding of each type, and
                // null parameters forward nothing to those definitions. PrefsRepository needs four
                // such bindings, including SessionHolder, which kinds 19 and 23 also request.
                return new PrefsRepository((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (SessionHolder) scope.get(Reflection.getOrCreateKotlinClass(SessionHolder.class), null, null));
            }
            case 1: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // SegmentDownloader shares the CoroutineScope binding with other branches and also
                // needs AnswerMapper and RangeSplitter. If either is unbound, the get call throws
                // and no downloader is created.
                return new SegmentDownloader((CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (AnswerMapper) scope.get(Reflection.getOrCreateKotlinClass(AnswerMapper.class), null, null), (RangeSplitter) scope.get(Reflection.getOrCreateKotlinClass(RangeSplitter.class), null, null));
            }
            case 2: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // Seven lookups run in the constructor's parameter order: Context, SettingsMarker,
                // AppAction, Marker6, EventDispatcher, ContactAction, Navigator. Any reordering
                // here must follow the MenuBuilder signature.
                return new MenuBuilder((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (SettingsMarker) scope.get(Reflection.getOrCreateKotlinClass(SettingsMarker.class), null, null), (AppAction) scope.get(Reflection.getOrCreateKotlinClass(AppAction.class), null, null), (Marker6) scope.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null), (EventDispatcher) scope.get(Reflection.getOrCreateKotlinClass(EventDispatcher.class), null, null), (ContactAction) scope.get(Reflection.getOrCreateKotlinClass(ContactAction.class), null, null), (Navigator) scope.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null));
            }
            case 3: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // The fourth argument is read under the Integer key, cast to Number and unboxed
                // with intValue. The bound value must therefore be a non-null number, or the cast
                // or unboxing throws. For example, a bound 3 reaches AccountHandler as the int 3.
                return new AccountHandler((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (Marker6) scope.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null), (EventDispatcher) scope.get(Reflection.getOrCreateKotlinClass(EventDispatcher.class), null, null), ((Number) scope.get(Reflection.getOrCreateKotlinClass(Integer.class), null, null)).intValue());
            }
            case 4: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // IconSizeManager needs only the Context and SharedPreferences bindings.
                return new IconSizeManager((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            }
            case 5: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // AppInfoResolver depends on the Context binding alone.
                return new AppInfoResolver((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            }
            case 6: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // The ShortcutAction2 binding is fetched first and cast to ShortcutConfig further
                // down. The object bound under ShortcutAction2 must therefore also be a
                // ShortcutConfig, or that cast throws after the lookups have already run.
                final ShortcutAction2 extra = (ShortcutAction2) scope.get(Reflection.getOrCreateKotlinClass(ShortcutAction2.class), null, null);
                // The ForecastCache result is not kept. The lookup still makes the scope resolve
                // that binding, and it throws if ForecastCache is unbound, before any item is
                // added below.
                scope.get(Reflection.getOrCreateKotlinClass(ForecastCache.class), null, null);
                // The returned object is a new TaskStarter built with 0 and none of the resolved
                // values. The resolved objects matter here only for the list changes that follow.
                final TaskStarter taskStarter = new TaskStarter(0);
                final ShortcutConfig richContentConfig = (ShortcutConfig) extra;
                // Each run of this branch appends two ListenerRegistration objects, each built
                // with 25, to the items list of the config the scope returned. If that binding
                // yields the same instance every time, n invocations add 2n entries, because
                // nothing here clears the list.
                richContentConfig.items.add(new ListenerRegistration(25));
                richContentConfig.items.add(new ListenerRegistration(25));
                return taskStarter;
            }
            case 7: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // StatsCollector has no constructor arguments, so this branch makes no lookups in
                // the scope.
                return new StatsCollector();
            }
            case 8: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // ThemeSettings needs ColorSettings besides preferences and context. Kinds 12, 20,
                // 22 and 28 request ColorSettings too, so a change to that binding reaches each of
                // those objects.
                return new ThemeSettings((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (ColorSettings) scope.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null), (Marker6) scope.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null));
            }
            case 9: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // ServiceWrapper receives the ServiceFactory4 bound in the scope rather than one
                // created here.
                return new ServiceWrapper((ServiceFactory4) scope.get(Reflection.getOrCreateKotlinClass(ServiceFactory4.class), null, null));
            }
            case 10: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // ProStateTracker is wired to LauncherRepository, SharedPreferences and Analytics,
                // and all three must be bound for it to be built.
                return new ProStateTracker((LauncherRepository) scope.get(Reflection.getOrCreateKotlinClass(LauncherRepository.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null));
            }
            case 11: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // RemoteConfigHolder wraps the RemoteConfigStore binding, which kinds 12 and 21
                // also take directly.
                return new RemoteConfigHolder((RemoteConfigStore) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null));
            }
            case 12: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // TextPresenter takes thirteen arguments, second only to LauncherViewModel's
                // fifteen. Each is resolved by its exact declared type, so thirteen bindings must
                // exist before this branch can succeed.
                return new TextPresenter((IconPackCallback) scope.get(Reflection.getOrCreateKotlinClass(IconPackCallback.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (BreakerHost) scope.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null), (EventDaoProvider) scope.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null), (MarkerInterface2) scope.get(Reflection.getOrCreateKotlinClass(MarkerInterface2.class), null, null), (ColorSettings) scope.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null), (BreakerStatus) scope.get(Reflection.getOrCreateKotlinClass(BreakerStatus.class), null, null), (ActivityHost) scope.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null), (RatePromptHost) scope.get(Reflection.getOrCreateKotlinClass(RatePromptHost.class), null, null), (RemoteConfigStore) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null), (SessionState) scope.get(Reflection.getOrCreateKotlinClass(SessionState.class), null, null));
            }
            case 13: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // CacheHolder is built with no arguments and needs nothing from the scope.
                return new CacheHolder();
            }
            case 14: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // RequestPipeline takes six collaborators. ActivityRepository and IconLoader3 are
                // the same keys that kind 23 reads, so both branches depend on those bindings.
                return new RequestPipeline((ActivityRepository) scope.get(Reflection.getOrCreateKotlinClass(ActivityRepository.class), null, null), (LayoutAction) scope.get(Reflection.getOrCreateKotlinClass(LayoutAction.class), null, null), (EventDispatcher) scope.get(Reflection.getOrCreateKotlinClass(EventDispatcher.class), null, null), (IconRepository) scope.get(Reflection.getOrCreateKotlinClass(IconRepository.class), null, null), (ContactAction) scope.get(Reflection.getOrCreateKotlinClass(ContactAction.class), null, null), (IconLoader3) scope.get(Reflection.getOrCreateKotlinClass(IconLoader3.class), null, null));
            }
            case 15: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // SummaryNotifier depends on the Context binding alone.
                return new SummaryNotifier((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            }
            case 16: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // ShortcutIconResolver2 needs ten bindings, one of which is IconResolver, the
                // class kind 25 constructs. If that branch serves the IconResolver binding, it
                // runs as part of resolving this one, bringing in its Database lookup.
                return new ShortcutIconResolver2((IconDatabase) scope.get(Reflection.getOrCreateKotlinClass(IconDatabase.class), null, null), (LayoutAction) scope.get(Reflection.getOrCreateKotlinClass(LayoutAction.class), null, null), (AppAction) scope.get(Reflection.getOrCreateKotlinClass(AppAction.class), null, null), (EventDispatcher) scope.get(Reflection.getOrCreateKotlinClass(EventDispatcher.class), null, null), (IconRepository) scope.get(Reflection.getOrCreateKotlinClass(IconRepository.class), null, null), (ContactAction) scope.get(Reflection.getOrCreateKotlinClass(ContactAction.class), null, null), (IconLoader3) scope.get(Reflection.getOrCreateKotlinClass(IconLoader3.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (IconResolver) scope.get(Reflection.getOrCreateKotlinClass(IconResolver.class), null, null), (Marker6) scope.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null));
            }
            case 17: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // WallpaperManifestLoader needs only HttpClientHolder, the same key kind 21 uses
                // for web suggestions.
                return new WallpaperManifestLoader((HttpClientHolder) scope.get(Reflection.getOrCreateKotlinClass(HttpClientHolder.class), null, null));
            }
            case 18: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // TaskDispatcher combines the BreakerHost binding with a ContextMenuSource.
                return new TaskDispatcher((BreakerHost) scope.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null), (ContextMenuSource) scope.get(Reflection.getOrCreateKotlinClass(ContextMenuSource.class), null, null));
            }
            case 19: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // SessionManager takes SessionHolder, Marker6 and ProgressListener, resolved in
                // that order.
                return new SessionManager((SessionHolder) scope.get(Reflection.getOrCreateKotlinClass(SessionHolder.class), null, null), (Marker6) scope.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null), (ProgressListener) scope.get(Reflection.getOrCreateKotlinClass(ProgressListener.class), null, null));
            }
            case 20: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // FirstValue takes six collaborators, including ActionConstants, which no other
                // branch requests.
                return new FirstValue((BreakerHost) scope.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null), (ColorSettings) scope.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null), (BreakerStatus) scope.get(Reflection.getOrCreateKotlinClass(BreakerStatus.class), null, null), (ActionConstants) scope.get(Reflection.getOrCreateKotlinClass(ActionConstants.class), null, null), (EventDaoProvider) scope.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            }
            case 21: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // WebSearchSuggestionProvider combines the HTTP client holder, preferences and
                // remote config.
                return new WebSearchSuggestionProvider((HttpClientHolder) scope.get(Reflection.getOrCreateKotlinClass(HttpClientHolder.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (RemoteConfigStore) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null));
            }
            case 22: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // LauncherViewModel has the longest list, fifteen lookups. Its ForecastCache is
                // the same key that kind 6 resolves and discards, so both branches need that
                // binding.
                return new LauncherViewModel((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (ColorSettings) scope.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null), (BreakerStatus) scope.get(Reflection.getOrCreateKotlinClass(BreakerStatus.class), null, null), (PermissionHolder2) scope.get(Reflection.getOrCreateKotlinClass(PermissionHolder2.class), null, null), (Marker6) scope.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null), (ForecastCache) scope.get(Reflection.getOrCreateKotlinClass(ForecastCache.class), null, null), (TimeFormatter) scope.get(Reflection.getOrCreateKotlinClass(TimeFormatter.class), null, null), (BreakerHost) scope.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null), (ClockProvider) scope.get(Reflection.getOrCreateKotlinClass(ClockProvider.class), null, null), (SurveyAnswerSetterFive) scope.get(Reflection.getOrCreateKotlinClass(SurveyAnswerSetterFive.class), null, null), (IconPackCallback) scope.get(Reflection.getOrCreateKotlinClass(IconPackCallback.class), null, null), (LayoutAction) scope.get(Reflection.getOrCreateKotlinClass(LayoutAction.class), null, null), (ThemeProvider) scope.get(Reflection.getOrCreateKotlinClass(ThemeProvider.class), null, null));
            }
            case 23: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // Four lookups use a key type that differs from the cast: MarkerInterface2 read as
                // LauncherModel, IconLoader3 as LauncherAppsWrapper, SessionHolder as
                // PackageEventsSource, and UserSettings as DefaultRoleState. The objects bound
                // under those keys must also be instances of the cast types, or a
                // ClassCastException is thrown at run time.
                return new ProfileAppsPresenter((CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (ActivityRepository) scope.get(Reflection.getOrCreateKotlinClass(ActivityRepository.class), null, null), (LauncherModel) scope.get(Reflection.getOrCreateKotlinClass(MarkerInterface2.class), null, null), (LauncherAppsWrapper) scope.get(Reflection.getOrCreateKotlinClass(IconLoader3.class), null, null), (ProfileInfo) scope.get(Reflection.getOrCreateKotlinClass(ProfileInfo.class), null, null), (PackageEventsSource) scope.get(Reflection.getOrCreateKotlinClass(SessionHolder.class), null, null), (DefaultRoleState) scope.get(Reflection.getOrCreateKotlinClass(UserSettings.class), null, null));
            }
            case 24: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // PreferenceWatcher needs only IconPackCallback and LayoutAction.
                return new PreferenceWatcher((IconPackCallback) scope.get(Reflection.getOrCreateKotlinClass(IconPackCallback.class), null, null), (LayoutAction) scope.get(Reflection.getOrCreateKotlinClass(LayoutAction.class), null, null));
            }
            case 25: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // IconResolver reads the Database binding from the savesystem package together
                // with Context and Marker6.
                return new IconResolver((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (Database) scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null), (Marker6) scope.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null));
            }
            case 26: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // WallpaperSync takes a ShortcutSource, a WallpaperApi and a BadgeProvider,
                // resolved in that order.
                return new WallpaperSync((ShortcutSource) scope.get(Reflection.getOrCreateKotlinClass(ShortcutSource.class), null, null), (WallpaperApi) scope.get(Reflection.getOrCreateKotlinClass(WallpaperApi.class), null, null), (BadgeProvider) scope.get(Reflection.getOrCreateKotlinClass(BadgeProvider.class), null, null));
            }
            case 27: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // TranslationHolder takes a ProfileAppsPresenter, which kind 23 constructs. If
                // that branch serves the binding, resolving this one also runs its eight lookups,
                // including the key-and-cast pairs described there.
                return new TranslationHolder((Marker6) scope.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null), (Database) scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null), (BreakerHost) scope.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (IconPackCallback) scope.get(Reflection.getOrCreateKotlinClass(IconPackCallback.class), null, null), (EventDaoProvider) scope.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null), (MarkerInterface2) scope.get(Reflection.getOrCreateKotlinClass(MarkerInterface2.class), null, null), (ProfileAppsPresenter) scope.get(Reflection.getOrCreateKotlinClass(ProfileAppsPresenter.class), null, null), (FeatureFlags) scope.get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, null));
            }
            // The fourth argument is looked up under the TimeFormatter key but cast to
            // PermissionChecker. The TimeFormatter binding must therefore yield an object that is
            // also a PermissionChecker, or this branch throws.
            case 28: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                // Requires the clock widget's calendar dialog state (StepState), so that binding must be
                // resolvable from this scope.
                return new CalendarWidget((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (ColorSettings) scope.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null), (AnswerMapper) scope.get(Reflection.getOrCreateKotlinClass(AnswerMapper.class), null, null), (PermissionChecker) scope.get(Reflection.getOrCreateKotlinClass(TimeFormatter.class), null, null), (AppComponents) scope.get(Reflection.getOrCreateKotlinClass(AppComponents.class), null, null), (WidgetConfig) scope.get(Reflection.getOrCreateKotlinClass(WidgetConfig.class), null, null), (StepState) scope.get(Reflection.getOrCreateKotlinClass(StepState.class), null, null), (ThemeProvider) scope.get(Reflection.getOrCreateKotlinClass(ThemeProvider.class), null, null), (ScreenNavigator) scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null), (WidgetProvider) scope.get(Reflection.getOrCreateKotlinClass(WidgetProvider.class), null, null));
            }
            // There is no case 29, so that value reaches the default branch. From here on
            // creationArg2 is never cast, so these three branches accept any second argument,
            // including one that is not a ParametersHolder.
            case 30: {
                final Scope scope = (Scope) creationArg1;
                // PurchaseAction depends on the SharedPreferences binding alone.
                return new PurchaseAction((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            }
            case 31: {
                final Scope scope = (Scope) creationArg1;
                // AtAGlanceStyleStore pairs preferences with an AtAGlanceStyleRegistry, which no
                // other branch requests.
                return new AtAGlanceStyleStore((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (AtAGlanceStyleRegistry) scope.get(Reflection.getOrCreateKotlinClass(AtAGlanceStyleRegistry.class), null, null));
            }
            case 32: {
                final Scope scope = (Scope) creationArg1;
                // MostUsedAppsParams takes five bindings, among them EventBus, which only this
                // branch uses, and the shared Database.
                return new MostUsedAppsParams((CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (MarkerInterface2) scope.get(Reflection.getOrCreateKotlinClass(MarkerInterface2.class), null, null), (Database) scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (EventBus) scope.get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null));
            }
            // Reached for 29, for any negative kind and for any kind above 32. It returns a
            // NavigationHelper rather than throwing, so an unknown kind still yields an object.
            default: {
                final Scope scope = (Scope) creationArg1;
                final ParametersHolder parameters = (ParametersHolder) creationArg2;
                return new NavigationHelper((Navigator) scope.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null));
            }
        }
    }
}
