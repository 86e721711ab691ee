/*
 * Builds launcher objects for the Koin dependency container. Each instance holds a fixed id, and
 * invoke uses that id to pick one switch branch. Most branches look up their dependencies in the
 * given Koin Scope by class and construct the object. A few build parts of it inline, and two
 * return a lookup result cast to another type. The parameters argument is never read. Besides the
 * final id, nothing is kept between calls, so the same instance builds the same kind of object
 * every time it is invoked.
 */
package app.launcher;

import kotlinx.serialization.json.Json;
import android.content.Context;
import androidx.work.WorkManager;
import android.content.Intent;
import android.content.SharedPreferences;

import common.AppEnvironment;
import common.BroadcastHub;
import common.ComponentRegistry;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.theming.wallpaper.management.ThemeByNameLookup;
import dralalio.launcher.theming.wallpaper.management.WallpaperCollectionResolver;
import dralalio.launcher.theming.wallpaper.management.WallpaperResolver;

import dralalio.launcher.categorization.CategoryRepository;
import dralalio.launcher.niagarald.NiagaraldManagerImpl;
import dralalio.launcher.play_store.PlayStoreClient;
import dralalio.launcher.savesystem.Database;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

/**
 * Implements the raw Function2, so Koin can call it as a definition taking a Scope and a
 * ParametersHolder. With raw generics both arguments arrive as Object, and invoke has to cast the
 * first one itself.
 */
public final class ProviderFactory3 implements Function2 {
    /**
     * Selects the branch in invoke. It is set only by the constructor and never changes, so one
     * instance always builds the same kind of object.
     */
    public final int providerId;

    /**
     * The id must match a case in create. Any value outside 0 to 28 falls to the default branch
     * and fails.
     */
    public ProviderFactory3(int i) {
        // The id is stored without any range check. An id with no matching case is accepted here
        // and only fails later, when invoke runs. For example, new ProviderFactory3(29) constructs
        // fine, but its invoke throws IllegalStateException with the message "No provider for id
        // 29".
        this.providerId = i;
    }

    /**
     * This is Koin's definition call. The second argument is ignored, so values passed as Koin
     * parameters when resolving never reach any constructor below. Each branch gets its inputs
     * from the scope alone.
     */
    @Override
    public final Object invoke(Object scopeArg, Object parameters) {
        // The cast throws ClassCastException if the first argument is not a Scope. Every lookup
        // below goes through this one scope. Whether a dependency comes back shared or newly
        // created depends on how its class is bound in that scope, not on this class.
        Scope scope = (Scope) scopeArg;
        // Every case ends in a return or a throw, so no branch falls through into the next. Ids
        // missing from the numbering, such as 29, go to default.
        switch (this.providerId) {
            // Each scope.get(kclass, null, null) asks Koin for the unqualified binding of that
            // Kotlin class, with no parameters. If no binding exists, Koin throws, and the branch
            // builds nothing. Arguments are resolved left to right in constructor order, so the
            // first unbound class is the one reported.
            case 0:
                return new CalendarSettings(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), 
                        (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            // The AppEnvironment argument is constructed here instead of looked up, so each run of
            // this branch gives the manager its own AppEnvironment. Context and SharedPreferences
            // are resolved a second time just for it. The BroadcastHub is also built inline, and
            // which constructor is used depends on FeatureFlags.wallpaperColorsSupported. When the
            // flag is false, the hub is given the wallpaper-changed action and a second action
            // string. When it is true, the hub gets only the Context.
            case 1:
                return new ThemeManager(
                        (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), 
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (ActivityHost) scope.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null),
                        new AppEnvironment((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null)),
                        (Json) scope.get(Reflection.getOrCreateKotlinClass(Json.class), null, null),
                        // The manager hears of wallpaper changes by broadcast only where the colours listener is not used
                        // (with both, its onBroadcast check fails and the launcher crashes on every new wallpaper).
                        FeatureFlags.wallpaperColorsSupported ? new BroadcastHub((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)) :
                        new BroadcastHub((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), Intent.ACTION_WALLPAPER_CHANGED, "com.google.android.apps.muzei.ACTION_ARTWORK_CHANGED"),
                        (ComponentRegistry) scope.get(Reflection.getOrCreateKotlinClass(ComponentRegistry.class), null, null));
            // Takes six lookups, including WorkManager and ActivityHost. DefaultRoleState is also
            // one of the classes that branch 8 resolves for HighUsageTracker.
            case 2:
                return new DefaultRoleState(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (RemoteConfigStore) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null),
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (LayoutConfig) scope.get(Reflection.getOrCreateKotlinClass(LayoutConfig.class), null, null),
                        (WorkManager) scope.get(Reflection.getOrCreateKotlinClass(WorkManager.class), null, null),
                        (ActivityHost) scope.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null));
            // The lookups are hoisted into locals, so all eight are resolved in this order before
            // IconCache is constructed. A failure in any of them stops the build, including the
            // three whose results are not kept.
            case 3: {
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                SharedPreferences preferences = (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                Database database = (Database) scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null);
                IconPackCallback iconPackCallback = (IconPackCallback) scope.get(Reflection.getOrCreateKotlinClass(IconPackCallback.class), null, null);
                Json jsonCodec = (Json) scope.get(Reflection.getOrCreateKotlinClass(Json.class), null, null);
                // resolved here as well, though the cache does not take them
                scope.get(Reflection.getOrCreateKotlinClass(Defaults.class), null, null);
                // Discarding a result does not skip its effects. If a class is bound as a single,
                // this get creates that instance now. If a class is unbound, the get throws and
                // the cache is never built.
                scope.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null);
                scope.get(Reflection.getOrCreateKotlinClass(IconCacheDependency.class), null, null);
                // Only the five kept locals are passed, in the order they were resolved above.
                // That order must match the IconCache constructor's parameter order.
                return new IconCache(context, preferences, database, iconPackCallback, jsonCodec);
            }
            // Receives the Database binding by class, the same class that branches 3 and 12
            // resolve. All three get whatever that one binding yields.
            case 4:
                return new ScreenTimeTracker(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (AnswerMapper) scope.get(Reflection.getOrCreateKotlinClass(AnswerMapper.class), null, null),
                        (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
                        (LayoutConfig) scope.get(Reflection.getOrCreateKotlinClass(LayoutConfig.class), null, null),
                        (Database) scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null));
            // Resolves WeatherSource and ColorSettings alongside the Context and preferences.
            // ColorSettings is also requested by branches 11, 12, 18 and 19.
            case 5:
                return new WeatherPreferences(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (WeatherSource) scope.get(Reflection.getOrCreateKotlinClass(WeatherSource.class), null, null),
                        (ColorSettings) scope.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null));
            // Needs only a Context and the ActivityHost, so it fails only if one of those two
            // bindings is missing.
            case 6:
                return new ActivityTracker(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (ActivityHost) scope.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null));
            // Marker6 is resolved here and again in branches 10, 12 and 13. Whether these branches
            // share one Marker6 depends on how that class is bound.
            case 7:
                return new SuspendingFunction(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (IconLoader) scope.get(Reflection.getOrCreateKotlinClass(IconLoader.class), null, null),
                        (AnswerMapper) scope.get(Reflection.getOrCreateKotlinClass(AnswerMapper.class), null, null),
                        (PermissionHolder2) scope.get(Reflection.getOrCreateKotlinClass(PermissionHolder2.class), null, null),
                        (Marker6) scope.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null));
            // EventDaoProvider is requested here as a real argument. Branch 3 requests the same
            // class but drops the result.
            case 8:
                return new HighUsageTracker(
                        (ActivityHost) scope.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null),
                        (EventDaoProvider) scope.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null),
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (MostUsedAppsParams) scope.get(Reflection.getOrCreateKotlinClass(MostUsedAppsParams.class), null, null),
                        (DefaultRoleState) scope.get(Reflection.getOrCreateKotlinClass(DefaultRoleState.class), null, null),
                        (LayoutConfig) scope.get(Reflection.getOrCreateKotlinClass(LayoutConfig.class), null, null));
            // This branch does nine lookups before construction, so a failure in any of them, such
            // as HttpClientHolder or BreakerHost, prevents the UsageReportManager from being
            // built.
            case 9:
                return new UsageReportManager(
                        (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null),
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (RemoteConfigStore) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null),
                        (HttpClientHolder) scope.get(Reflection.getOrCreateKotlinClass(HttpClientHolder.class), null, null),
                        (ErrorHandlerHost) scope.get(Reflection.getOrCreateKotlinClass(ErrorHandlerHost.class), null, null),
                        (BreakerHost) scope.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null),
                        (WorkManager) scope.get(Reflection.getOrCreateKotlinClass(WorkManager.class), null, null),
                        (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
                        (UserSettings) scope.get(Reflection.getOrCreateKotlinClass(UserSettings.class), null, null));
            // Mixes platform-level lookups (Context, CoroutineScope) with the shortcut store and
            // resolver. All six must be bound for the wrapper to be built.
            case 10:
                return new LauncherAppsWrapper(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
                        (Marker6) scope.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null),
                        (ShortcutStore) scope.get(Reflection.getOrCreateKotlinClass(ShortcutStore.class), null, null),
                        (ConfigWrapper) scope.get(Reflection.getOrCreateKotlinClass(ConfigWrapper.class), null, null),
                        (ShortcutResolver) scope.get(Reflection.getOrCreateKotlinClass(ShortcutResolver.class), null, null));
            // Takes eight dependencies, among them ScreenNavigator, RemoteConfigStore and
            // UserSettings, in the order listed.
            case 11:
                return new InAppReviewPrompt(
                        (ScreenNavigator) scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null),
                        (ActivityHost) scope.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null),
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (RemoteConfigStore) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null),
                        (UserSettings) scope.get(Reflection.getOrCreateKotlinClass(UserSettings.class), null, null),
                        (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
                        (ColorSettings) scope.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null));
            // Takes ten lookups, the most of any branch except 21. BreakerHost, BreakerStatus and
            // BreakerConfig are resolved as three separate classes.
            case 12:
                return new PromotionState(
                        (ProfileAppsPresenter) scope.get(Reflection.getOrCreateKotlinClass(ProfileAppsPresenter.class), null, null),
                        (Marker6) scope.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null),
                        (BreakerHost) scope.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null),
                        (Database) scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null),
                        (CheckHolder) scope.get(Reflection.getOrCreateKotlinClass(CheckHolder.class), null, null),
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (ColorSettings) scope.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null),
                        (BreakerStatus) scope.get(Reflection.getOrCreateKotlinClass(BreakerStatus.class), null, null),
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (BreakerConfig) scope.get(Reflection.getOrCreateKotlinClass(BreakerConfig.class), null, null));
            // WidgetSource, WidgetStore and WidgetHostState are each looked up by their own class.
            // Nothing in this branch ties them to a single object.
            case 13:
                return new WidgetManager(
                        (WidgetSource) scope.get(Reflection.getOrCreateKotlinClass(WidgetSource.class), null, null),
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (Marker6) scope.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null),
                        (ActivityHost) scope.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null),
                        (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
                        (CheckHolder) scope.get(Reflection.getOrCreateKotlinClass(CheckHolder.class), null, null),
                        (WidgetStore) scope.get(Reflection.getOrCreateKotlinClass(WidgetStore.class), null, null),
                        (WidgetHostState) scope.get(Reflection.getOrCreateKotlinClass(WidgetHostState.class), null, null));
            // Takes ten lookups, three of which (Defaults, DeviceStateProvider, DeviceStateHolder)
            // also appear in other branches.
            case 14:
                return new SignInHolder(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (BreakerHost) scope.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null),
                        (ErrorHandlerHost) scope.get(Reflection.getOrCreateKotlinClass(ErrorHandlerHost.class), null, null),
                        (Defaults) scope.get(Reflection.getOrCreateKotlinClass(Defaults.class), null, null),
                        (LauncherRepository) scope.get(Reflection.getOrCreateKotlinClass(LauncherRepository.class), null, null),
                        (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
                        (DeviceStateProvider) scope.get(Reflection.getOrCreateKotlinClass(DeviceStateProvider.class), null, null),
                        (DeviceStateHolder) scope.get(Reflection.getOrCreateKotlinClass(DeviceStateHolder.class), null, null),
                        (ForecastCache) scope.get(Reflection.getOrCreateKotlinClass(ForecastCache.class), null, null),
                        (SupportMailer) scope.get(Reflection.getOrCreateKotlinClass(SupportMailer.class), null, null));
            // Builds its object without touching the scope, so this branch cannot fail on a
            // missing binding.
            case 15:
                return new DefaultHolder();
            // ScreenNavigator and Navigator are resolved as two distinct classes. CalendarWidget
            // is a required lookup as well.
            case 16:
                return new KustomVariableBridge(
                        (ProfileAppsPresenter) scope.get(Reflection.getOrCreateKotlinClass(ProfileAppsPresenter.class), null, null),
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (ScreenNavigator) scope.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null),
                        (Navigator) scope.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null),
                        (CalendarWidget) scope.get(Reflection.getOrCreateKotlinClass(CalendarWidget.class), null, null));
            // Combines network (HttpClientHolder, TokenClient), storage (AppDatabase) and
            // CategoryRepository lookups. All ten must resolve.
            case 17:
                return new SimilarAppsRepository(
                        (Defaults) scope.get(Reflection.getOrCreateKotlinClass(Defaults.class), null, null),
                        (HttpClientHolder) scope.get(Reflection.getOrCreateKotlinClass(HttpClientHolder.class), null, null),
                        (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null),
                        (TokenClient) scope.get(Reflection.getOrCreateKotlinClass(TokenClient.class), null, null),
                        (RemoteConfigStore) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null),
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (PreferencesHolder) scope.get(Reflection.getOrCreateKotlinClass(PreferencesHolder.class), null, null),
                        (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null),
                        (ActivityRepository) scope.get(Reflection.getOrCreateKotlinClass(ActivityRepository.class), null, null),
                        (CategoryRepository) scope.get(Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, null));
            // BadgeCounter and CheckHolder are also inputs to the IconLoaderImpl built in branch
            // 21.
            case 18:
                return new SettingsState(
                        (BadgeCounter) scope.get(Reflection.getOrCreateKotlinClass(BadgeCounter.class), null, null),
                        (CheckHolder) scope.get(Reflection.getOrCreateKotlinClass(CheckHolder.class), null, null),
                        (ColorSettings) scope.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null),
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (ContactsProvider) scope.get(Reflection.getOrCreateKotlinClass(ContactsProvider.class), null, null));
            case 19:
                return new IconPackManager(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (Navigator) scope.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null),
                        (IconPackRepository) scope.get(Reflection.getOrCreateKotlinClass(IconPackProvider.class), null, null),
                        (Analytics) scope.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null),
                        (WallpaperApi) scope.get(Reflection.getOrCreateKotlinClass(WallpaperApi.class), null, null),
                        (ColorSettings) scope.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null),
                        (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
                        (SettingsMarker) scope.get(Reflection.getOrCreateKotlinClass(SettingsMarker.class), null, null));
            // Needs only a Context and the SharedPreferences binding.
            case 20:
                return new PrefsWrapper(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            case 21:
                // This is the longest list of lookups here. Each lookup is independent, and a
                // failure in any one of them prevents IconLoaderImpl from being built.
                return new IconLoaderImpl(
                        (LayoutAction) scope.get(Reflection.getOrCreateKotlinClass(LayoutAction.class), null, null),
                        (AppAction) scope.get(Reflection.getOrCreateKotlinClass(AppAction.class), null, null),
                        (BadgeCounter) scope.get(Reflection.getOrCreateKotlinClass(BadgeCounter.class), null, null),
                        (ContactAction) scope.get(Reflection.getOrCreateKotlinClass(ContactAction.class), null, null),
                        (CheckHolder) scope.get(Reflection.getOrCreateKotlinClass(CheckHolder.class), null, null),
                        (ActivityRepository) scope.get(Reflection.getOrCreateKotlinClass(ActivityRepository.class), null, null),
                        (IconDatabase) scope.get(Reflection.getOrCreateKotlinClass(IconDatabase.class), null, null),
                        (IconRepository) scope.get(Reflection.getOrCreateKotlinClass(IconRepository.class), null, null),
                        (IconLoader3) scope.get(Reflection.getOrCreateKotlinClass(IconLoader3.class), null, null),
                        (PackCache) scope.get(Reflection.getOrCreateKotlinClass(PackCache.class), null, null),
                        (CacheRefresher) scope.get(Reflection.getOrCreateKotlinClass(CacheRefresher.class), null, null),
                        (ShortcutIconResolver2) scope.get(Reflection.getOrCreateKotlinClass(ShortcutIconResolver2.class), null, null),
                        (WidgetSettings) scope.get(Reflection.getOrCreateKotlinClass(WidgetSettings.class), null, null));
            // This client is built with the app's Json codec and SharedPreferences.
            case 22:
                return new PlayStoreClient(
                        (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (Json) scope.get(Reflection.getOrCreateKotlinClass(Json.class), null, null),
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            // Takes six lookups, ending with the same Json class that branches 1, 3 and 22
            // resolve.
            case 23:
                return new VotingResultsSource(
                        (RemoteConfigStore) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null),
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (HttpClientHolder) scope.get(Reflection.getOrCreateKotlinClass(HttpClientHolder.class), null, null),
                        (Defaults) scope.get(Reflection.getOrCreateKotlinClass(Defaults.class), null, null),
                        (TokenClient) scope.get(Reflection.getOrCreateKotlinClass(TokenClient.class), null, null),
                        (Json) scope.get(Reflection.getOrCreateKotlinClass(Json.class), null, null));
            // The UsageReportClient is resolved by class. This branch does not reference the
            // UsageReportManager built in branch 9.
            case 24:
                return new MeteredCheck(
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (EventDaoProvider) scope.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null),
                        (UsageReportClient) scope.get(Reflection.getOrCreateKotlinClass(UsageReportClient.class), null, null));
            case 25:
                // the provider is resolved but not passed on
                scope.get(Reflection.getOrCreateKotlinClass(ListenerProvider.class), null, null);
                // The argument is the constant 0, whatever the scope holds. The lookup above
                // matters only because it can fail or create the provider.
                return new ListenerRegistration(0);
            // Order matters in this branch. The token manager is created and registered as a
            // listener before it is returned, so the caller receives an object that is already
            // attached.
            case 26: {
                scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null);
                // The Defaults binding must really be a NiagaraldManagerImpl. The cast two lines
                // below throws ClassCastException otherwise, and nothing is returned or logged.
                Defaults defaults = (Defaults) scope.get(Reflection.getOrCreateKotlinClass(Defaults.class), null, null);
                // WidgetSettings is WorkManager's Koin name (as in cases 2 and 9).
                scope.get(Reflection.getOrCreateKotlinClass(WorkManager.class), null, null);
                // Constructed with no arguments. The CoroutineScope and WorkManager lookups in
                // this branch have their results discarded.
                FirebaseTokenManagerImpl tokenManager = new FirebaseTokenManagerImpl();
                // the token manager listens to the Niagarald manager
                ((NiagaraldManagerImpl) defaults).listeners.addListener(tokenManager);
                // Runs only after addListener returns, so this debug line marks a completed
                // registration.
                Logger3.logger.debug("Initialized FirebaseTokenManagerImpl NiagaraldManager listener");
                return tokenManager;
            }
            // Another branch with no scope lookups; it always returns a new NoOpProvider.
            case 27:
                return new NoOpProvider();
            // Built from UserSettings and SharedPreferences only, looked up in that order.
            case 28:
                return new AppSettings(
                        (UserSettings) scope.get(Reflection.getOrCreateKotlinClass(UserSettings.class), null, null),
                        (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            // The Context is the only dependency, so this branch fails only if Context is unbound.
            case 30:
                // What plays the feature sheets' preview videos (IconPackLoader's logger).
                return new BreakerLogger((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            // Also takes only a Context. It is a separate class from the WeatherPreferences built
            // in branch 5, and does not share that branch's lookups.
            case 31:
                // The weather settings the location search and the weather repository are built with.
                return new WeatherPreferencesImpl((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 32: {
                // The wallpaper resolver sets what it resolves through the theme manager and keeps it in
                // the wallpaper table (WallpaperRepository); its collection and theme lookups are
                // AuxiliaryModule's.
                Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                // One Context local is passed both to the resolver and to the collection fetcher.
                // Four arguments come from the scope. The other four are new objects built inline
                // each time: ThemeManagerSource, WallpaperCollectionFetcher, WallpaperStorage and
                // WallpaperTaskRunner. Resolving ThemeManager also requires all of that manager's
                // own dependencies.
                return new WallpaperResolver(context,
                        (SettingsHolder) scope.get(Reflection.getOrCreateKotlinClass(SettingsHolder.class), null, null),
                        (ThemeByNameLookup) scope.get(Reflection.getOrCreateKotlinClass(ThemeByNameLookup.class), null, null),
                        new WallpaperResolver.ThemeManagerSource((ThemeManager) scope.get(Reflection.getOrCreateKotlinClass(ThemeManager.class), null, null)),
                        new WallpaperCollectionFetcher(context),
                        (WallpaperCollectionResolver) scope.get(Reflection.getOrCreateKotlinClass(WallpaperCollectionResolver.class), null, null),
                        new WallpaperStorage((WallpaperRepository) scope.get(Reflection.getOrCreateKotlinClass(WallpaperRepository.class), null, null)),
                        new WallpaperTaskRunner());
            }
            case 33:
                // A new credits screen each time the community page opens it, on the screens' shared
                // dependencies, with its rows' factory and haptics.
                return new CreditsScreen(
                        (NodeDependencies) scope.get(Reflection.getOrCreateKotlinClass(NodeDependencies.class), null, null),
                        (RemoteConfigStore) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null),
                        new RowFactory(),
                        new HapticsController((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)));
            // Depends only on SettingsHolder, the same class branch 32 resolves for the wallpaper
            // resolver.
            case 34:
                return new core.DefaultPremiumRepository((SettingsHolder) scope.get(Reflection.getOrCreateKotlinClass(SettingsHolder.class), null, null));
            // Returns a lookup instead of a new object. The BatchStore binding is cast to
            // EventBus, so this definition yields whatever the BatchStore binding yields, and
            // fails if that binding is missing.
            case 35:
                // the store of item feeds, under the EventBus it implements
                return (EventBus) scope.get(Reflection.getOrCreateKotlinClass(BatchStore.class), null, null);
            // Also re-exposes an existing binding. Whatever is bound for AppScope is returned
            // under CoroutineScope, so code asking for this definition receives that same lookup
            // result.
            case 36:
                // the application-wide scope, under the CoroutineScope it extends
                return (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(AppScope.class), null, null);
            // 37 to 46: what the themes screen (ThemesActivity) injects, its stores on the app's preferences.
            case 37:
                // No dependencies. A new registry is built on every call.
                return new core.DefaultCallbackRegistry();
            case 38:
                // Only needs the SharedPreferences binding, like branches 39, 42, 43 and 45.
                return new core.DefaultOnboardingStatus((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            case 39:
                return new core.OnboardingFlow((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            case 40:
                // Takes a Context, which is its sole dependency.
                return new core.DefaultPremiumPrompter((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 41:
                // Built with no lookups, so it cannot fail on a missing binding.
                return new core.DefaultWallpaperProcessor();
            case 42:
                // The Storage wrapper is created new each time. Only the SharedPreferences inside
                // it comes from the scope.
                return new core.CurrentThemeStore(new core.CurrentThemeStore.Storage((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null)));
            case 43:
                return new core.LayoutSettings((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
            case 44:
                // Has no dependencies. Branch 45 resolves this same class from the scope.
                return new core.HomeScreenModel();
            case 45:
                // Resolves SharedPreferences first, then HomeScreenModel by class. A missing
                // HomeScreenModel binding stops the layout store from being built.
                return new core.DefaultHomeLayoutStore((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (core.HomeScreenModel) scope.get(Reflection.getOrCreateKotlinClass(core.HomeScreenModel.class), null, null));
            case 46:
                // Needs only a Context.
                return new core.AssetRepository((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            // Reached by id 29 and by any id below 0 or above 46. The exception message includes
            // the id, for example "No provider for id 47" for an instance built with 47.
            default:
                // Id 29 (IconLoader2) is in ProviderFactory3Orphans, with its definition.
                throw new IllegalStateException("No provider for id " + this.providerId);
        }
    }
}
