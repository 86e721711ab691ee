package b;

import kotlinx.serialization.json.Json;
import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.categorization.Categorizer;
import dralalio.launcher.savesystem.Database;

/**
 * Each instance builds exactly one kind of object, chosen by providerIndex when create is called.
 * The index is fixed at construction. One factory class can therefore back many definitions, each
 * with its own index.
 */
public final class ProviderFactory implements InstanceDefinition {

    /**
     * Picks the branch in create. Values 0 to 28 have their own case. Any other value, including a
     * negative one, falls to the default branch and yields a SupportPresenter.
     */
    public final int providerIndex;

    public ProviderFactory(int index) {
        providerIndex = index;
    }

    /**
     * Casts the receiver to DependencyScope in every branch. A receiver of any other type throws
     * ClassCastException before any dependency is resolved. A null argument passes the
     * ItemCollection cast, because casting null never fails. Java evaluates constructor arguments
     * left to right, so dependencies are resolved in the order written. If any resolve call
     * throws, nothing is built and the dependencies resolved earlier in that branch are not
     * released here.
     */
    @Override
    public final Object create(Object receiver, Object argument) {
        // The case numbers must stay in step with the indices used where these factories are
        // created. Renumbering a case silently makes another index build a different type.
        switch (providerIndex) {
            // The five resolved values are passed in the same order as the HomeScrollPresenter
            // constructor parameters. Each is looked up by its class key, with null for both
            // remaining resolve arguments.
            case 0: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                return new HomeScrollPresenter((SharedPreferences) $this$single.resolve(KoinClassFactory.keyOf(SharedPreferences.class), null, null),
                        (ActivityHost) $this$single.resolve(KoinClassFactory.keyOf(ActivityHost.class), null, null),
                        (ScreenNavigator) $this$single.resolve(KoinClassFactory.keyOf(ScreenNavigator.class), null, null),
                        (ScreenStateSource) $this$single.resolve(KoinClassFactory.keyOf(ScreenStateSource.class), null, null),
                        (AppCoroutineScope) $this$single.resolve(KoinClassFactory.keyOf(AppCoroutineScope.class), null, null));
            }
            case 1: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // ThemeSelector and StyleController share the ColorSettings key. With a single
                // definition for that key, both receive the same ColorSettings instance.
                return new ThemeSelector((EventDaoProvider) $this$single.resolve(KoinClassFactory.keyOf(EventDaoProvider.class), null, null),
                        (AppCoroutineScope) $this$single.resolve(KoinClassFactory.keyOf(AppCoroutineScope.class), null, null),
                        (BreakerHost) $this$single.resolve(KoinClassFactory.keyOf(BreakerHost.class), null, null),
                        (ActionConstants) $this$single.resolve(KoinClassFactory.keyOf(ActionConstants.class), null, null),
                        (ActivityHost) $this$single.resolve(KoinClassFactory.keyOf(ActivityHost.class), null, null),
                        (ColorSettings) $this$single.resolve(KoinClassFactory.keyOf(ColorSettings.class), null, null),
                        (ThemeSource) $this$single.resolve(KoinClassFactory.keyOf(ThemeSource.class), null, null),
                        (ThemeMapper) $this$single.resolve(KoinClassFactory.keyOf(ThemeMapper.class), null, null));
            }
            case 2: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // StyleController takes fifteen dependencies. Among them is ThemeStore, which case
                // 9 builds from SharedPreferences. ThemeStore must be resolvable in this scope
                // when StyleController is first requested.
                return new StyleController((Context) $this$single.resolve(KoinClassFactory.keyOf(Context.class), null, null),
                        (BadgeCounter) $this$single.resolve(KoinClassFactory.keyOf(BadgeCounter.class), null, null),
                        (IconCache) $this$single.resolve(KoinClassFactory.keyOf(IconCache.class), null, null),
                        (RemoteConfigStore) $this$single.resolve(KoinClassFactory.keyOf(RemoteConfigStore.class), null, null),
                        (ColorSettings) $this$single.resolve(KoinClassFactory.keyOf(ColorSettings.class), null, null),
                        (IconPackSource) $this$single.resolve(KoinClassFactory.keyOf(IconPackSource.class), null, null),
                        (SignOutAction) $this$single.resolve(KoinClassFactory.keyOf(SignOutAction.class), null, null),
                        (AppCoroutineScope) $this$single.resolve(KoinClassFactory.keyOf(AppCoroutineScope.class), null, null),
                        (ThemeStore) $this$single.resolve(KoinClassFactory.keyOf(ThemeStore.class), null, null),
                        (Categorizer) $this$single.resolve(KoinClassFactory.keyOf(Categorizer.class), null, null),
                        (SharedPreferences) $this$single.resolve(KoinClassFactory.keyOf(SharedPreferences.class), null, null),
                        (AppAction) $this$single.resolve(KoinClassFactory.keyOf(AppAction.class), null, null),
                        (ContactAction) $this$single.resolve(KoinClassFactory.keyOf(ContactAction.class), null, null),
                        (Navigator) $this$single.resolve(KoinClassFactory.keyOf(Navigator.class), null, null),
                        (EventDaoProvider) $this$single.resolve(KoinClassFactory.keyOf(EventDaoProvider.class), null, null));
            }
            case 3: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // BreakerSnapshotState is itself a dependency of UsageBreakerNotifier in case 4.
                // Adding a dependency here on UsageBreakerNotifier would make the two resolve each
                // other.
                return new BreakerSnapshotState((PermissionHolder) $this$single.resolve(KoinClassFactory.keyOf(PermissionHolder.class), null, null),
                        (SummaryNotifier) $this$single.resolve(KoinClassFactory.keyOf(SummaryNotifier.class), null, null),
                        (BreakerHost) $this$single.resolve(KoinClassFactory.keyOf(BreakerHost.class), null, null),
                        (CardBuilder) $this$single.resolve(KoinClassFactory.keyOf(CardBuilder.class), null, null),
                        (AppCoroutineScope) $this$single.resolve(KoinClassFactory.keyOf(AppCoroutineScope.class), null, null),
                        (BreakerNotifier) $this$single.resolve(KoinClassFactory.keyOf(BreakerNotifier.class), null, null));
            }
            case 4: {
                DependencyScope scopeData = (DependencyScope) receiver;
                ItemCollection itemCollection = (ItemCollection) argument;
                // This branch names its locals differently from the others, but it follows the
                // same pattern. It resolves BreakerSnapshotState, built in case 3, as one of its
                // nine arguments.
                return new UsageBreakerNotifier((Context) scopeData.resolve(KoinClassFactory.keyOf(Context.class), null, null),
                        (SummaryNotifier) scopeData.resolve(KoinClassFactory.keyOf(SummaryNotifier.class), null, null),
                        (IconPackCallback) scopeData.resolve(KoinClassFactory.keyOf(IconPackCallback.class), null, null),
                        (PermissionChecker) scopeData.resolve(KoinClassFactory.keyOf(PermissionChecker.class), null, null),
                        (BreakerSnapshotState) scopeData.resolve(KoinClassFactory.keyOf(BreakerSnapshotState.class), null, null),
                        (ProfileAppsPresenter) scopeData.resolve(KoinClassFactory.keyOf(ProfileAppsPresenter.class), null, null),
                        (UsageTracker) scopeData.resolve(KoinClassFactory.keyOf(UsageTracker.class), null, null),
                        (LayoutAction) scopeData.resolve(KoinClassFactory.keyOf(LayoutAction.class), null, null),
                        (SignOutAction) scopeData.resolve(KoinClassFactory.keyOf(SignOutAction.class), null, null));
            }
            case 5: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // SurveySubmitter is resolved again by WellbeingSurveyOnboarding in case 6.
                // Changing its constructor affects that branch's dependency chain as well.
                return new SurveySubmitter((BreakerHost) $this$single.resolve(KoinClassFactory.keyOf(BreakerHost.class), null, null),
                        (CoroutineDispatchers) $this$single.resolve(KoinClassFactory.keyOf(CoroutineDispatchers.class), null, null),
                        (AnswerMapper) $this$single.resolve(KoinClassFactory.keyOf(AnswerMapper.class), null, null),
                        (Context) $this$single.resolve(KoinClassFactory.keyOf(Context.class), null, null),
                        (Json) $this$single.resolve(KoinClassFactory.keyOf(Json.class), null, null),
                        (ResponseUploader) $this$single.resolve(KoinClassFactory.keyOf(ResponseUploader.class), null, null));
            }
            case 6: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // BreakerHost is resolved twice here, once as the fourteenth argument and once as
                // the second. Both lookups use the same key, so each call returns whatever the
                // scope yields for that key. The constructor takes sixteen arguments in this exact
                // order, and swapping two of the same type would not be caught by the compiler.
                return new WellbeingSurveyOnboarding((RemoteConfigStore) $this$single.resolve(KoinClassFactory.keyOf(RemoteConfigStore.class), null, null),
                        (BreakerNotifier) $this$single.resolve(KoinClassFactory.keyOf(BreakerNotifier.class), null, null),
                        (PrefsProvider) $this$single.resolve(KoinClassFactory.keyOf(PrefsProvider.class), null, null),
                        (CardBuilder) $this$single.resolve(KoinClassFactory.keyOf(CardBuilder.class), null, null),
                        (EventDaoProvider) $this$single.resolve(KoinClassFactory.keyOf(EventDaoProvider.class), null, null),
                        (AppCoroutineScope) $this$single.resolve(KoinClassFactory.keyOf(AppCoroutineScope.class), null, null),
                        (SharedPreferences) $this$single.resolve(KoinClassFactory.keyOf(SharedPreferences.class), null, null),
                        (SurveySubmitter) $this$single.resolve(KoinClassFactory.keyOf(SurveySubmitter.class), null, null),
                        (PermissionHolder) $this$single.resolve(KoinClassFactory.keyOf(PermissionHolder.class), null, null),
                        (OnboardingState) $this$single.resolve(KoinClassFactory.keyOf(OnboardingState.class), null, null),
                        (ProfileAppsPresenter) $this$single.resolve(KoinClassFactory.keyOf(ProfileAppsPresenter.class), null, null),
                        (UsageTracker) $this$single.resolve(KoinClassFactory.keyOf(UsageTracker.class), null, null),
                        (UsageReportClient) $this$single.resolve(KoinClassFactory.keyOf(UsageReportClient.class), null, null),
                        (BreakerHost) $this$single.resolve(KoinClassFactory.keyOf(BreakerHost.class), null, null),
                        (ResponseUploader) $this$single.resolve(KoinClassFactory.keyOf(ResponseUploader.class), null, null),
                        (SurveyProgress) $this$single.resolve(KoinClassFactory.keyOf(SurveyProgress.class), null, null));
            }
            case 7: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // The six dependencies are handed straight to ObjectHolder in constructor order,
                // with nothing else done here.
                return new ObjectHolder((ThemeProvider) $this$single.resolve(KoinClassFactory.keyOf(ThemeProvider.class), null, null),
                        (ProviderRegistry) $this$single.resolve(KoinClassFactory.keyOf(ProviderRegistry.class), null, null),
                        (SettingsHolder) $this$single.resolve(KoinClassFactory.keyOf(SettingsHolder.class), null, null),
                        (ProfileSource) $this$single.resolve(KoinClassFactory.keyOf(ProfileSource.class), null, null),
                        (PendingStore) $this$single.resolve(KoinClassFactory.keyOf(PendingStore.class), null, null),
                        (IconLoader) $this$single.resolve(KoinClassFactory.keyOf(IconLoader.class), null, null));
            }
            case 8: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // This branch depends on StyleController from case 2 and ThemeStore from case 9.
                // Both must be defined in the same scope before this presenter can be created.
                return new ThemeResetTipPresenter((Navigator) $this$single.resolve(KoinClassFactory.keyOf(Navigator.class), null, null),
                        (IconPackCallback) $this$single.resolve(KoinClassFactory.keyOf(IconPackCallback.class), null, null),
                        (AtAGlanceStyleStore) $this$single.resolve(KoinClassFactory.keyOf(AtAGlanceStyleStore.class), null, null),
                        (BadgeCounter) $this$single.resolve(KoinClassFactory.keyOf(BadgeCounter.class), null, null),
                        (StyleController) $this$single.resolve(KoinClassFactory.keyOf(StyleController.class), null, null),
                        (ColorSettings) $this$single.resolve(KoinClassFactory.keyOf(ColorSettings.class), null, null),
                        (BreakerNotifier) $this$single.resolve(KoinClassFactory.keyOf(BreakerNotifier.class), null, null),
                        (CardBuilder) $this$single.resolve(KoinClassFactory.keyOf(CardBuilder.class), null, null),
                        (BreakerHost) $this$single.resolve(KoinClassFactory.keyOf(BreakerHost.class), null, null),
                        (SharedPreferences) $this$single.resolve(KoinClassFactory.keyOf(SharedPreferences.class), null, null),
                        (BreakerStatus) $this$single.resolve(KoinClassFactory.keyOf(BreakerStatus.class), null, null),
                        (ThemeStore) $this$single.resolve(KoinClassFactory.keyOf(ThemeStore.class), null, null));
            }
            case 9: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // ThemeStore needs only SharedPreferences. Cases 2 and 8 resolve it, so changes
                // here reach both.
                SharedPreferences sharedPrefs = (SharedPreferences) $this$single.resolve(KoinClassFactory.keyOf(SharedPreferences.class), null, null);
                return new ThemeStore(sharedPrefs);
            }
            case 10: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // BreakerPresenter receives just the BreakerHost.
                BreakerHost breakerHostDep = (BreakerHost) $this$single.resolve(KoinClassFactory.keyOf(BreakerHost.class), null, null);
                return new BreakerPresenter(breakerHostDep);
            }
            case 11: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // AtAGlanceStyleRegistry takes no constructor arguments, so nothing is resolved
                // from the scope.
                return new AtAGlanceStyleRegistry();
            }
            case 12: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // Each resolve call still runs, in this order. If any of these keys has no
                // definition, the call fails even though StatisticsLoader does not use the value.
                HttpClientHolder httpClientHolder = (HttpClientHolder) $this$single.resolve(KoinClassFactory.keyOf(HttpClientHolder.class), null, null);
                Defaults defaults = (Defaults) $this$single.resolve(KoinClassFactory.keyOf(Defaults.class), null, null);
                TokenFetcher tokenFetcher = (TokenFetcher) $this$single.resolve(KoinClassFactory.keyOf(TokenFetcher.class), null, null);
                Json jsonCodec = (Json) $this$single.resolve(KoinClassFactory.keyOf(Json.class), null, null);
                SharedPreferences sharedPreferences = (SharedPreferences) $this$single.resolve(KoinClassFactory.keyOf(SharedPreferences.class), null, null);
                // The resolved dependencies are not passed on; the instance takes none
                return new StatisticsLoader();
            }
            case 13: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // PreferenceItemList is built from seven resolved values. CountryCache in case 14
                // resolves it in turn.
                SharedPreferences sharedPreferences = (SharedPreferences) $this$single.resolve(KoinClassFactory.keyOf(SharedPreferences.class), null, null);
                ColorSettings colorSettings = (ColorSettings) $this$single.resolve(KoinClassFactory.keyOf(ColorSettings.class), null, null);
                EventDaoProvider eventDaoProvider = (EventDaoProvider) $this$single.resolve(KoinClassFactory.keyOf(EventDaoProvider.class), null, null);
                NetworkState networkState = (NetworkState) $this$single.resolve(KoinClassFactory.keyOf(NetworkState.class), null, null);
                AdapterState adapterState = (AdapterState) $this$single.resolve(KoinClassFactory.keyOf(AdapterState.class), null, null);
                DeviceStateProvider deviceStateProvider = (DeviceStateProvider) $this$single.resolve(KoinClassFactory.keyOf(DeviceStateProvider.class), null, null);
                PurchaseAction purchaseAction = (PurchaseAction) $this$single.resolve(KoinClassFactory.keyOf(PurchaseAction.class), null, null);
                return new PreferenceItemList(sharedPreferences, colorSettings, eventDaoProvider, networkState, adapterState, deviceStateProvider, purchaseAction);
            }
            case 14: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // Resolves PreferenceItemList from case 13. That instance must be resolvable when
                // CountryCache is first requested.
                SharedPreferences sharedPreferences = (SharedPreferences) $this$single.resolve(KoinClassFactory.keyOf(SharedPreferences.class), null, null);
                Analytics analytics = (Analytics) $this$single.resolve(KoinClassFactory.keyOf(Analytics.class), null, null);
                PreferenceItemList preferenceItemList = (PreferenceItemList) $this$single.resolve(KoinClassFactory.keyOf(PreferenceItemList.class), null, null);
                return new CountryCache(sharedPreferences, analytics, preferenceItemList);
            }
            case 15: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // Only SharedPreferences and RemoteConfigStore are needed, passed in that order.
                SharedPreferences sharedPreferences = (SharedPreferences) $this$single.resolve(KoinClassFactory.keyOf(SharedPreferences.class), null, null);
                RemoteConfigStore remoteConfigStore = (RemoteConfigStore) $this$single.resolve(KoinClassFactory.keyOf(RemoteConfigStore.class), null, null);
                return new TermsAcceptanceManager(sharedPreferences, remoteConfigStore);
            }
            case 16: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // Nine dependencies are resolved one after another, then passed positionally.
                // Their order must match the SettingsContext constructor.
                Context context = (Context) $this$single.resolve(KoinClassFactory.keyOf(Context.class), null, null);
                SharedPreferences sharedPreferences = (SharedPreferences) $this$single.resolve(KoinClassFactory.keyOf(SharedPreferences.class), null, null);
                ColorSettings colorSettings = (ColorSettings) $this$single.resolve(KoinClassFactory.keyOf(ColorSettings.class), null, null);
                BreakerStatus breakerStatus = (BreakerStatus) $this$single.resolve(KoinClassFactory.keyOf(BreakerStatus.class), null, null);
                RemoteConfigStore remoteConfigStore = (RemoteConfigStore) $this$single.resolve(KoinClassFactory.keyOf(RemoteConfigStore.class), null, null);
                SurveySettings surveySettings = (SurveySettings) $this$single.resolve(KoinClassFactory.keyOf(SurveySettings.class), null, null);
                BreakerHost breakerHost = (BreakerHost) $this$single.resolve(KoinClassFactory.keyOf(BreakerHost.class), null, null);
                Analytics analytics = (Analytics) $this$single.resolve(KoinClassFactory.keyOf(Analytics.class), null, null);
                AppCoroutineScope coroutineScope = (AppCoroutineScope) $this$single.resolve(KoinClassFactory.keyOf(AppCoroutineScope.class), null, null);
                return new SettingsContext(context, sharedPreferences, colorSettings, breakerStatus, remoteConfigStore, surveySettings, breakerHost, analytics, coroutineScope);
            }
            case 17: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // SurveyAnswerSetter is also resolved by ProPresenter in case 25.
                ProfileSettings profileSettings = (ProfileSettings) $this$single.resolve(KoinClassFactory.keyOf(ProfileSettings.class), null, null);
                RefreshSource refreshSource = (RefreshSource) $this$single.resolve(KoinClassFactory.keyOf(RefreshSource.class), null, null);
                BreakerStatus breakerStatus = (BreakerStatus) $this$single.resolve(KoinClassFactory.keyOf(BreakerStatus.class), null, null);
                MenuSource menuSource = (MenuSource) $this$single.resolve(KoinClassFactory.keyOf(MenuSource.class), null, null);
                SurveyAnswerSetter setter = (SurveyAnswerSetter) $this$single.resolve(KoinClassFactory.keyOf(SurveyAnswerSetter.class), null, null);
                return new ReminderPresenter(profileSettings, refreshSource, breakerStatus, menuSource, setter);
            }
            case 18: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // The BreakerNotifier is held in a local named notifier and passed third, matching
                // the NewYearStatistics constructor order.
                RemoteConfigStore remoteConfigStore = (RemoteConfigStore) $this$single.resolve(KoinClassFactory.keyOf(RemoteConfigStore.class), null, null);
                SharedPreferences sharedPreferences = (SharedPreferences) $this$single.resolve(KoinClassFactory.keyOf(SharedPreferences.class), null, null);
                BreakerNotifier notifier = (BreakerNotifier) $this$single.resolve(KoinClassFactory.keyOf(BreakerNotifier.class), null, null);
                SummaryTracker summaryTracker = (SummaryTracker) $this$single.resolve(KoinClassFactory.keyOf(SummaryTracker.class), null, null);
                return new NewYearStatistics(remoteConfigStore, sharedPreferences, notifier, summaryTracker);
            }
            case 19: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // Database comes from the savesystem package. It is resolved like any other key
                // and passed fourth.
                Context context = (Context) $this$single.resolve(KoinClassFactory.keyOf(Context.class), null, null);
                GestureAction action = (GestureAction) $this$single.resolve(KoinClassFactory.keyOf(GestureAction.class), null, null);
                GestureSettings settings = (GestureSettings) $this$single.resolve(KoinClassFactory.keyOf(GestureSettings.class), null, null);
                Database db = (Database) $this$single.resolve(KoinClassFactory.keyOf(Database.class), null, null);
                LayoutAction layoutAction = (LayoutAction) $this$single.resolve(KoinClassFactory.keyOf(LayoutAction.class), null, null);
                AppAction appAction = (AppAction) $this$single.resolve(KoinClassFactory.keyOf(AppAction.class), null, null);
                ContactAction contactAction = (ContactAction) $this$single.resolve(KoinClassFactory.keyOf(ContactAction.class), null, null);
                UsageTracker usageTracker = (UsageTracker) $this$single.resolve(KoinClassFactory.keyOf(UsageTracker.class), null, null);
                return new GestureHandler(context, action, settings, db, layoutAction, appAction, contactAction, usageTracker);
            }
            case 20: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // IconPackLoader takes the BreakerHost and a BreakerLogger, in that order.
                BreakerHost breakerHost = (BreakerHost) $this$single.resolve(KoinClassFactory.keyOf(BreakerHost.class), null, null);
                BreakerLogger logger = (BreakerLogger) $this$single.resolve(KoinClassFactory.keyOf(BreakerLogger.class), null, null);
                return new IconPackLoader(breakerHost, logger);
            }
            case 21: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                SharedPreferences sharedPreferences = (SharedPreferences) $this$single.resolve(KoinClassFactory.keyOf(SharedPreferences.class), null, null);
                // Resolves WellbeingSurveyOnboarding from case 6, which brings in that branch's
                // sixteen dependencies on first creation.
                WellbeingSurveyOnboarding onboarding = (WellbeingSurveyOnboarding) $this$single.resolve(KoinClassFactory.keyOf(WellbeingSurveyOnboarding.class), null, null);
                RemoteConfigStore remoteConfigStore = (RemoteConfigStore) $this$single.resolve(KoinClassFactory.keyOf(RemoteConfigStore.class), null, null);
                EventDaoProvider eventDaoProvider = (EventDaoProvider) $this$single.resolve(KoinClassFactory.keyOf(EventDaoProvider.class), null, null);
                PrefsProvider prefsProvider = (PrefsProvider) $this$single.resolve(KoinClassFactory.keyOf(PrefsProvider.class), null, null);
                PermissionHolder holder = (PermissionHolder) $this$single.resolve(KoinClassFactory.keyOf(PermissionHolder.class), null, null);
                AppDependencies appDeps = (AppDependencies) $this$single.resolve(KoinClassFactory.keyOf(AppDependencies.class), null, null);
                return new SettingsPresenter(sharedPreferences, onboarding, remoteConfigStore, eventDaoProvider, prefsProvider, holder, appDeps);
            }
            case 22: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // ContextHolder wraps the Context resolved from this scope.
                Context context = (Context) $this$single.resolve(KoinClassFactory.keyOf(Context.class), null, null);
                return new ContextHolder(context);
            }
            case 23: {
                // SearchIndex takes no dependencies. Only the receiver and argument casts run
                // before it is built.
                DependencyScope $this$single_ = (DependencyScope) receiver;
                ItemCollection it_ = (ItemCollection) argument;
                return new SearchIndex();
            }
            case 24: {
                DependencyScope $this$eventDao = (DependencyScope) receiver;
                ItemCollection it_ = (ItemCollection) argument;
                // ListenerBroadcaster depends only on EventDaoProvider.
                EventDaoProvider eventDaoProvider = (EventDaoProvider) $this$eventDao.resolve(KoinClassFactory.keyOf(EventDaoProvider.class), null, null);
                return new ListenerBroadcaster(eventDaoProvider);
            }
            case 25: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection itemCollection = (ItemCollection) argument;
                // ProPresenter has twenty-one constructor parameters, the most of any branch here.
                // The locals are passed in exactly the order they are resolved. Adding one means
                // updating both the resolve list and the constructor call in matching positions.
                AppCoroutineScope coroutineScope = (AppCoroutineScope) $this$single.resolve(KoinClassFactory.keyOf(AppCoroutineScope.class), null, null);
                SharedPreferences sharedPrefs = (SharedPreferences) $this$single.resolve(KoinClassFactory.keyOf(SharedPreferences.class), null, null);
                RemoteConfigStore remoteConfigStore = (RemoteConfigStore) $this$single.resolve(KoinClassFactory.keyOf(RemoteConfigStore.class), null, null);
                Context context = (Context) $this$single.resolve(KoinClassFactory.keyOf(Context.class), null, null);
                BreakerNotifier notifier = (BreakerNotifier) $this$single.resolve(KoinClassFactory.keyOf(BreakerNotifier.class), null, null);
                ActivityHost activityHost = (ActivityHost) $this$single.resolve(KoinClassFactory.keyOf(ActivityHost.class), null, null);
                ProfileSettings profileSettings = (ProfileSettings) $this$single.resolve(KoinClassFactory.keyOf(ProfileSettings.class), null, null);
                CountrySource countrySource = (CountrySource) $this$single.resolve(KoinClassFactory.keyOf(CountrySource.class), null, null);
                PrefsDependencies prefsDependencies = (PrefsDependencies) $this$single.resolve(KoinClassFactory.keyOf(PrefsDependencies.class), null, null);
                HomeLayoutSource homeLayoutSource = (HomeLayoutSource) $this$single.resolve(KoinClassFactory.keyOf(HomeLayoutSource.class), null, null);
                ColorSettings colorSettings = (ColorSettings) $this$single.resolve(KoinClassFactory.keyOf(ColorSettings.class), null, null);
                WidgetHost widgetHost = (WidgetHost) $this$single.resolve(KoinClassFactory.keyOf(WidgetHost.class), null, null);
                BreakerHost breakerHost = (BreakerHost) $this$single.resolve(KoinClassFactory.keyOf(BreakerHost.class), null, null);
                RefreshSource refreshSource = (RefreshSource) $this$single.resolve(KoinClassFactory.keyOf(RefreshSource.class), null, null);
                Defaults defaults = (Defaults) $this$single.resolve(KoinClassFactory.keyOf(Defaults.class), null, null);
                MenuSource menuSource = (MenuSource) $this$single.resolve(KoinClassFactory.keyOf(MenuSource.class), null, null);
                HttpClientHolder httpClientHolder = (HttpClientHolder) $this$single.resolve(KoinClassFactory.keyOf(HttpClientHolder.class), null, null);
                SessionState sessionState = (SessionState) $this$single.resolve(KoinClassFactory.keyOf(SessionState.class), null, null);
                ErrorReporter errorReporter = (ErrorReporter) $this$single.resolve(KoinClassFactory.keyOf(ErrorReporter.class), null, null);
                ImportAction importAction = (ImportAction) $this$single.resolve(KoinClassFactory.keyOf(ImportAction.class), null, null);
                SurveyAnswerSetter setter = (SurveyAnswerSetter) $this$single.resolve(KoinClassFactory.keyOf(SurveyAnswerSetter.class), null, null);
                return new ProPresenter(coroutineScope, sharedPrefs, remoteConfigStore, context, notifier, activityHost, profileSettings, countrySource, prefsDependencies, homeLayoutSource,
                        colorSettings, widgetHost, breakerHost, refreshSource, defaults, menuSource, httpClientHolder, sessionState, errorReporter, importAction, setter);
            }
            case 26: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // SetDefaultLauncherPresenter receives eight dependencies, with
                // DeleteAccountAction last.
                Context context = (Context) $this$single.resolve(KoinClassFactory.keyOf(Context.class), null, null);
                UserSettings settings = (UserSettings) $this$single.resolve(KoinClassFactory.keyOf(UserSettings.class), null, null);
                BreakerNotifier notifier = (BreakerNotifier) $this$single.resolve(KoinClassFactory.keyOf(BreakerNotifier.class), null, null);
                AppCoroutineScope coroutineScope = (AppCoroutineScope) $this$single.resolve(KoinClassFactory.keyOf(AppCoroutineScope.class), null, null);
                RemoteConfigStore remoteConfigStore = (RemoteConfigStore) $this$single.resolve(KoinClassFactory.keyOf(RemoteConfigStore.class), null, null);
                BreakerHost breakerHost = (BreakerHost) $this$single.resolve(KoinClassFactory.keyOf(BreakerHost.class), null, null);
                ActivityHost activityHost = (ActivityHost) $this$single.resolve(KoinClassFactory.keyOf(ActivityHost.class), null, null);
                DeleteAccountAction deleteAction = (DeleteAccountAction) $this$single.resolve(KoinClassFactory.keyOf(DeleteAccountAction.class), null, null);
                return new SetDefaultLauncherPresenter(context, settings, notifier, coroutineScope, remoteConfigStore, breakerHost, activityHost, deleteAction);
            }
            case 27: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // QuestionListPresenter takes a BreakerHost, SharedPreferences and a
                // QuestionListSetter, in that order.
                BreakerHost breakerHost = (BreakerHost) $this$single.resolve(KoinClassFactory.keyOf(BreakerHost.class), null, null);
                SharedPreferences sharedPreferences = (SharedPreferences) $this$single.resolve(KoinClassFactory.keyOf(SharedPreferences.class), null, null);
                QuestionListSetter questionListSetter = (QuestionListSetter) $this$single.resolve(KoinClassFactory.keyOf(QuestionListSetter.class), null, null);
                return new QuestionListPresenter(breakerHost, sharedPreferences, questionListSetter);
            }
            case 28: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                // AccountSettings is built from the PermissionHolder alone.
                PermissionHolder permissionHolder = (PermissionHolder) $this$single.resolve(KoinClassFactory.keyOf(PermissionHolder.class), null, null);
                return new AccountSettings(permissionHolder);
            }
            // Reached for every index outside 0 to 28. A mistyped or out-of-range index builds a
            // SupportPresenter instead of failing.
            default: {
                DependencyScope $this$single = (DependencyScope) receiver;
                ItemCollection it = (ItemCollection) argument;
                BreakerHost breakerHost = (BreakerHost) $this$single.resolve(KoinClassFactory.keyOf(BreakerHost.class), null, null);
                SupportMailer supportMailer = (SupportMailer) $this$single.resolve(KoinClassFactory.keyOf(SupportMailer.class), null, null);
                ProfileSettings profileSettings = (ProfileSettings) $this$single.resolve(KoinClassFactory.keyOf(ProfileSettings.class), null, null);
                Defaults defaults = (Defaults) $this$single.resolve(KoinClassFactory.keyOf(Defaults.class), null, null);
                return new SupportPresenter(breakerHost, supportMailer, profileSettings, defaults);
            }
        }
    }
}
