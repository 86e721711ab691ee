/*
 * Builds launcher components from a Koin Scope, with one class covering many object definitions
 * and the integer given to the constructor choosing which one invoke builds. Each call casts its
 * receiver to Scope and looks up every constructor dependency with Scope.get, keyed by a KClass
 * from Reflection.getOrCreateKotlinClass. It then calls the matching constructor and returns the
 * new object. Indexes 0 through 24 each name one product, and any other int, including negative
 * ones, builds SupportPresenter through the default branch. Several branches ask the scope for
 * types that other branches construct, so those lookups succeed only when the scope can supply
 * them.
 */
package b;

import kotlinx.serialization.json.Json;
import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.categorization.Categorizer;
import dralalio.launcher.savesystem.Database;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import app.launcher.*;
import app.launcher.AppScope;

/**
 * Implements the raw two-argument Kotlin function interface, so invoke takes and returns Object.
 * The receiver-then-argument shape matches Koin's definition lambda, Scope.(ParametersHolder) ->
 * T, which is why the first argument is cast to Scope and the second to ParametersHolder.
 */
public final class ProviderFactory implements Function2 {

    /**
     * Fixed at construction and read only by the switch in invoke, so one instance builds the same
     * product type on every call. For example, an instance made with 13 always builds
     * PreferenceItemList, and one made with 99 always falls to the default branch and builds
     * SupportPresenter.
     */
    public final int providerIndex;

    /**
     * Accepts any int without a range check. Values outside 0..24 are not rejected here; they
     * select the default branch when invoke runs.
     */
    public ProviderFactory(int index) {
        providerIndex = index;
    }

    /**
     * Casts the receiver to Scope in every branch. A receiver of any other type throws
     * ClassCastException before any dependency is resolved. A null argument passes the
     * ParametersHolder cast, because casting null never fails. Java evaluates constructor arguments
     * left to right, so dependencies are resolved in the order written. If any resolve call
     * throws, nothing is built and the dependencies resolved earlier in that branch are not
     * released here.
     */
    @Override
    public final Object invoke(Object receiver, Object argument) {
        // The default branch makes the switch exhaustive, so every path ends in a return and no
        // statement follows the switch.
        switch (providerIndex) {
            case 0: {
                // Scope.get takes the requested type as a KClass plus an optional qualifier and an
                // optional parameters function. Every lookup in this class passes null for both,
                // so each one asks for the unqualified definition of that class and hands it no
                // parameters.
                Scope $this$single = (Scope) receiver;
                // The incoming ParametersHolder is cast but never read, here or in any other
                // branch. Values supplied when this definition is requested therefore never reach
                // a constructor.
                ParametersHolder it = (ParametersHolder) argument;
                // Each lookup result is cast to the constructor's parameter type. If the scope
                // returns an object of another class for that key, the cast throws
                // ClassCastException and HomeScrollPresenter is never constructed.
                return new HomeScrollPresenter((SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (ActivityHost) $this$single.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null),
                        (ScreenNavigator) $this$single.get(Reflection.getOrCreateKotlinClass(ScreenNavigator.class), null, null),
                        (ScrollState) $this$single.get(Reflection.getOrCreateKotlinClass(ScrollState.class), null, null),
                        (ShortcutSource) $this$single.get(Reflection.getOrCreateKotlinClass(ShortcutSource.class), null, null));
            }
            case 1: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                // ThemeSelector takes eight lookups. Keys such as ActivityHost and ColorSettings
                // are also requested by other branches. Whether those branches receive the same
                // instance is decided by how the scope defines those types, not by this code.
                return new ThemeSelector((EventDaoProvider) $this$single.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null),
                        (AppScope) $this$single.get(Reflection.getOrCreateKotlinClass(AppScope.class), null, null),
                        (BreakerHost) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null),
                        (ActionConstants) $this$single.get(Reflection.getOrCreateKotlinClass(ActionConstants.class), null, null),
                        (ActivityHost) $this$single.get(Reflection.getOrCreateKotlinClass(ActivityHost.class), null, null),
                        (ColorSettings) $this$single.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null),
                        (ThemeSource) $this$single.get(Reflection.getOrCreateKotlinClass(ThemeSource.class), null, null),
                        (ThemeMapper) $this$single.get(Reflection.getOrCreateKotlinClass(ThemeMapper.class), null, null));
            }
            case 2: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                // This is the widest branch, with fifteen lookups, among them the Categorizer and
                // SharedPreferences. Because the arguments are evaluated in written order, a
                // failure on the last one, EventDaoProvider, happens only after the fourteen
                // before it have already been resolved.
                return new StyleController((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (BadgeCounter) $this$single.get(Reflection.getOrCreateKotlinClass(BadgeCounter.class), null, null),
                        (IconCache) $this$single.get(Reflection.getOrCreateKotlinClass(IconCache.class), null, null),
                        (RemoteConfigStore) $this$single.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null),
                        (ColorSettings) $this$single.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null),
                        (IconPackSource) $this$single.get(Reflection.getOrCreateKotlinClass(IconPackSource.class), null, null),
                        (SignOutAction) $this$single.get(Reflection.getOrCreateKotlinClass(SignOutAction.class), null, null),
                        (AppScope) $this$single.get(Reflection.getOrCreateKotlinClass(AppScope.class), null, null),
                        (ThemeStore) $this$single.get(Reflection.getOrCreateKotlinClass(ThemeStore.class), null, null),
                        (Categorizer) $this$single.get(Reflection.getOrCreateKotlinClass(Categorizer.class), null, null),
                        (SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (AppAction) $this$single.get(Reflection.getOrCreateKotlinClass(AppAction.class), null, null),
                        (ContactAction) $this$single.get(Reflection.getOrCreateKotlinClass(ContactAction.class), null, null),
                        (Navigator) $this$single.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null),
                        (EventDaoProvider) $this$single.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null));
            }
            case 3: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                // Builds BreakerSnapshotState from six lookups. Branch 4 asks the scope for a
                // BreakerSnapshotState, so UsageBreakerNotifier can only be built when the scope
                // can supply this type.
                return new BreakerSnapshotState((PermissionHolder) $this$single.get(Reflection.getOrCreateKotlinClass(PermissionHolder.class), null, null),
                        (SummaryNotifier) $this$single.get(Reflection.getOrCreateKotlinClass(SummaryNotifier.class), null, null),
                        (BreakerHost) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null),
                        (CardBuilder) $this$single.get(Reflection.getOrCreateKotlinClass(CardBuilder.class), null, null),
                        (AppScope) $this$single.get(Reflection.getOrCreateKotlinClass(AppScope.class), null, null),
                        (BreakerNotifier) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, null));
            }
            case 4: {
                // The locals carry different names here, but the branch follows the same steps as
                // the others. The receiver is cast to Scope, and the argument is cast and then
                // left unused.
                Scope scopeData = (Scope) receiver;
                ParametersHolder itemCollection = (ParametersHolder) argument;
                // Nine lookups run in argument order, from Context through SignOutAction. Marker6
                // is requested by its class like every other dependency, so the scope picks its
                // definition by that class alone.
                return new UsageBreakerNotifier((Context) scopeData.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (SummaryNotifier) scopeData.get(Reflection.getOrCreateKotlinClass(SummaryNotifier.class), null, null),
                        (IconPackCallback) scopeData.get(Reflection.getOrCreateKotlinClass(IconPackCallback.class), null, null),
                        (TimeFormatter) scopeData.get(Reflection.getOrCreateKotlinClass(TimeFormatter.class), null, null),
                        (BreakerSnapshotState) scopeData.get(Reflection.getOrCreateKotlinClass(BreakerSnapshotState.class), null, null),
                        (ProfileAppsPresenter) scopeData.get(Reflection.getOrCreateKotlinClass(ProfileAppsPresenter.class), null, null),
                        (Marker6) scopeData.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null),
                        (SettingsStore) scopeData.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null),
                        (SignOutAction) scopeData.get(Reflection.getOrCreateKotlinClass(SignOutAction.class), null, null));
            }
            case 5: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                // SurveySubmitter takes six lookups, including a kotlinx.serialization Json
                // instance. That instance is resolved from the scope rather than created here, so
                // its encoding settings come from the scope's Json definition.
                return new SurveySubmitter((BreakerHost) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null),
                        (CoroutineDispatchers) $this$single.get(Reflection.getOrCreateKotlinClass(CoroutineDispatchers.class), null, null),
                        (AnswerMapper) $this$single.get(Reflection.getOrCreateKotlinClass(AnswerMapper.class), null, null),
                        (Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (Json) $this$single.get(Reflection.getOrCreateKotlinClass(Json.class), null, null),
                        (ResponseUploader) $this$single.get(Reflection.getOrCreateKotlinClass(ResponseUploader.class), null, null));
            }
            case 6: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                // WellbeingSurveyOnboarding takes sixteen lookups. The SurveySubmitter it requests
                // is the type branch 5 builds, and branch 21 in turn requests
                // WellbeingSurveyOnboarding. These three definitions therefore depend on each
                // other through the scope, one after another.
                return new WellbeingSurveyOnboarding((RemoteConfigStore) $this$single.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null),
                        (BreakerNotifier) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, null),
                        (PrefsProvider) $this$single.get(Reflection.getOrCreateKotlinClass(PrefsProvider.class), null, null),
                        (CardBuilder) $this$single.get(Reflection.getOrCreateKotlinClass(CardBuilder.class), null, null),
                        (EventDaoProvider) $this$single.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null),
                        (AppScope) $this$single.get(Reflection.getOrCreateKotlinClass(AppScope.class), null, null),
                        (SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (SurveySubmitter) $this$single.get(Reflection.getOrCreateKotlinClass(SurveySubmitter.class), null, null),
                        (PermissionHolder2) $this$single.get(Reflection.getOrCreateKotlinClass(PermissionHolder.class), null, null),
                        (MarkerInterface2) $this$single.get(Reflection.getOrCreateKotlinClass(MarkerInterface2.class), null, null),
                        (ProfileAppsPresenter) $this$single.get(Reflection.getOrCreateKotlinClass(ProfileAppsPresenter.class), null, null),
                        (Marker6) $this$single.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null),
                        (UsageReportClient) $this$single.get(Reflection.getOrCreateKotlinClass(UsageReportClient.class), null, null),
                        (BreakerHost) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null),
                        (ResponseUploader) $this$single.get(Reflection.getOrCreateKotlinClass(ResponseUploader.class), null, null),
                        (SurveyStepFifteen) $this$single.get(Reflection.getOrCreateKotlinClass(SurveyStepFifteen.class), null, null));
            }
            case 7: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                // ObjectHolder takes six lookups. None of these six types is built by any branch
                // of this class, so every one must come from other definitions in the scope.
                return new ObjectHolder((ThemeProvider) $this$single.get(Reflection.getOrCreateKotlinClass(ThemeProvider.class), null, null),
                        (ProviderRegistry) $this$single.get(Reflection.getOrCreateKotlinClass(ProviderRegistry.class), null, null),
                        (SettingsHolder) $this$single.get(Reflection.getOrCreateKotlinClass(SettingsHolder.class), null, null),
                        (ProfileSource) $this$single.get(Reflection.getOrCreateKotlinClass(ProfileSource.class), null, null),
                        (PendingStore) $this$single.get(Reflection.getOrCreateKotlinClass(PendingStore.class), null, null),
                        (IconLoader) $this$single.get(Reflection.getOrCreateKotlinClass(IconLoader.class), null, null));
            }
            case 8: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                // ThemeResetTipPresenter takes twelve lookups. Among them are StyleController and
                // ThemeStore, the types that branches 2 and 9 build. Building this presenter can
                // therefore also involve those branches' own lookups, depending on how the scope
                // provides them.
                return new ThemeResetTipPresenter((Navigator) $this$single.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null),
                        (IconPackCallback) $this$single.get(Reflection.getOrCreateKotlinClass(IconPackCallback.class), null, null),
                        (AtAGlanceStyleStore) $this$single.get(Reflection.getOrCreateKotlinClass(AtAGlanceStyleStore.class), null, null),
                        (BadgeCounter) $this$single.get(Reflection.getOrCreateKotlinClass(BadgeCounter.class), null, null),
                        (StyleController) $this$single.get(Reflection.getOrCreateKotlinClass(StyleController.class), null, null),
                        (ColorSettings) $this$single.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null),
                        (BreakerNotifier) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, null),
                        (CardBuilder) $this$single.get(Reflection.getOrCreateKotlinClass(CardBuilder.class), null, null),
                        (BreakerHost) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null),
                        (SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
                        (BreakerStatus) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerStatus.class), null, null),
                        (ThemeStore) $this$single.get(Reflection.getOrCreateKotlinClass(ThemeStore.class), null, null));
            }
            case 9: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                // From here on, each dependency is stored in a named local before the constructor
                // call. The lookups still run top to bottom, in the same order as the inline form
                // used in the earlier branches.
                SharedPreferences sharedPrefs = (SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                // ThemeStore needs only SharedPreferences, which is the key requested most often
                // across the branches of this class.
                return new ThemeStore(sharedPrefs);
            }
            case 10: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                BreakerHost breakerHostDep = (BreakerHost) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null);
                // BreakerPresenter receives only the BreakerHost from the scope. A failing lookup
                // for that one key is the only way this branch can throw after the casts succeed.
                return new BreakerPresenter(breakerHostDep);
            }
            case 11: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                // No lookups run here. The scope is cast but never queried, and each call returns
                // a new AtAGlanceStyleRegistry, because this factory keeps no cached instance
                // between calls.
                return new AtAGlanceStyleRegistry();
            }
            case 12: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                // All five lookups still run before StatisticsLoader is created. A missing
                // definition for HttpClientHolder, Defaults, TokenFetcher, Json or
                // SharedPreferences therefore makes this branch throw, even though the object
                // built needs none of them.
                HttpClientHolder httpClientHolder = (HttpClientHolder) $this$single.get(Reflection.getOrCreateKotlinClass(HttpClientHolder.class), null, null);
                Defaults defaults = (Defaults) $this$single.get(Reflection.getOrCreateKotlinClass(Defaults.class), null, null);
                TokenFetcher tokenFetcher = (TokenFetcher) $this$single.get(Reflection.getOrCreateKotlinClass(TokenFetcher.class), null, null);
                Json jsonCodec = (Json) $this$single.get(Reflection.getOrCreateKotlinClass(Json.class), null, null);
                SharedPreferences sharedPreferences = (SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                // The resolved dependencies are not passed on; the instance takes none
                return new StatisticsLoader();
            }
            case 13: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                SharedPreferences sharedPreferences = (SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                ColorSettings colorSettings = (ColorSettings) $this$single.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null);
                EventDaoProvider eventDaoProvider = (EventDaoProvider) $this$single.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null);
                NetworkState networkState = (NetworkState) $this$single.get(Reflection.getOrCreateKotlinClass(NetworkState.class), null, null);
                AdapterState adapterState = (AdapterState) $this$single.get(Reflection.getOrCreateKotlinClass(AdapterState.class), null, null);
                DeviceStateProvider deviceStateProvider = (DeviceStateProvider) $this$single.get(Reflection.getOrCreateKotlinClass(DeviceStateProvider.class), null, null);
                PurchaseAction purchaseAction = (PurchaseAction) $this$single.get(Reflection.getOrCreateKotlinClass(PurchaseAction.class), null, null);
                // The seven locals are passed in the same order they were resolved.
                // PreferenceItemList is itself requested from the scope by branch 14 when it
                // builds CountryCache.
                return new PreferenceItemList(sharedPreferences, colorSettings, eventDaoProvider, networkState, adapterState, deviceStateProvider, purchaseAction);
            }
            case 14: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                SharedPreferences sharedPreferences = (SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                Analytics analytics = (Analytics) $this$single.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null);
                PreferenceItemList preferenceItemList = (PreferenceItemList) $this$single.get(Reflection.getOrCreateKotlinClass(PreferenceItemList.class), null, null);
                // CountryCache depends on PreferenceItemList, the type branch 13 builds. A request
                // for CountryCache can therefore also involve branch 13's seven lookups, depending
                // on how the scope provides that type.
                return new CountryCache(sharedPreferences, analytics, preferenceItemList);
            }
            case 15: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                SharedPreferences sharedPreferences = (SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                RemoteConfigStore remoteConfigStore = (RemoteConfigStore) $this$single.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null);
                // Two lookups, SharedPreferences and then RemoteConfigStore, passed to the
                // constructor in that order.
                return new TermsAcceptanceManager(sharedPreferences, remoteConfigStore);
            }
            case 16: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                Context context = (Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                SharedPreferences sharedPreferences = (SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                ColorSettings colorSettings = (ColorSettings) $this$single.get(Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null);
                BreakerStatus breakerStatus = (BreakerStatus) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerStatus.class), null, null);
                RemoteConfigStore remoteConfigStore = (RemoteConfigStore) $this$single.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null);
                SurveySettings surveySettings = (SurveySettings) $this$single.get(Reflection.getOrCreateKotlinClass(SurveySettings.class), null, null);
                BreakerHost breakerHost = (BreakerHost) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null);
                Analytics analytics = (Analytics) $this$single.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null);
                // The AppScope lookup is stored as coroutineScope and passed last, making nine
                // constructor arguments in all, in lookup order.
                AppScope coroutineScope = (AppScope) $this$single.get(Reflection.getOrCreateKotlinClass(AppScope.class), null, null);
                return new SettingsContext(context, sharedPreferences, colorSettings, breakerStatus, remoteConfigStore, surveySettings, breakerHost, analytics, coroutineScope);
            }
            case 17: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                ProfileSettings profileSettings = (ProfileSettings) $this$single.get(Reflection.getOrCreateKotlinClass(ProfileSettings.class), null, null);
                RefreshSource refreshSource = (RefreshSource) $this$single.get(Reflection.getOrCreateKotlinClass(RefreshSource.class), null, null);
                BreakerStatus breakerStatus = (BreakerStatus) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerStatus.class), null, null);
                MenuSource menuSource = (MenuSource) $this$single.get(Reflection.getOrCreateKotlinClass(MenuSource.class), null, null);
                // The SurveyAnswerSetter is held in a local named setter and passed as the fifth
                // and last constructor argument.
                SurveyAnswerSetter setter = (SurveyAnswerSetter) $this$single.get(Reflection.getOrCreateKotlinClass(SurveyAnswerSetter.class), null, null);
                return new ReminderPresenter(profileSettings, refreshSource, breakerStatus, menuSource, setter);
            }
            case 18: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                RemoteConfigStore remoteConfigStore = (RemoteConfigStore) $this$single.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null);
                SharedPreferences sharedPreferences = (SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                BreakerNotifier notifier = (BreakerNotifier) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerNotifier.class), null, null);
                SummaryTracker summaryTracker = (SummaryTracker) $this$single.get(Reflection.getOrCreateKotlinClass(SummaryTracker.class), null, null);
                // Four lookups, passed positionally as remote config, preferences, notifier and
                // summary tracker.
                return new NewYearStatistics(remoteConfigStore, sharedPreferences, notifier, summaryTracker);
            }
            case 19: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                Context context = (Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                GestureAction action = (GestureAction) $this$single.get(Reflection.getOrCreateKotlinClass(GestureAction.class), null, null);
                GestureSettings settings = (GestureSettings) $this$single.get(Reflection.getOrCreateKotlinClass(GestureSettings.class), null, null);
                Database db = (Database) $this$single.get(Reflection.getOrCreateKotlinClass(Database.class), null, null);
                LayoutAction layoutAction = (LayoutAction) $this$single.get(Reflection.getOrCreateKotlinClass(LayoutAction.class), null, null);
                AppAction appAction = (AppAction) $this$single.get(Reflection.getOrCreateKotlinClass(AppAction.class), null, null);
                ContactAction contactAction = (ContactAction) $this$single.get(Reflection.getOrCreateKotlinClass(ContactAction.class), null, null);
                // The Marker6 lookup is stored as usageTracker. The local name does not affect
                // which definition the scope returns, because the key is the Marker6 class.
                Marker6 usageTracker = (Marker6) $this$single.get(Reflection.getOrCreateKotlinClass(Marker6.class), null, null);
                return new GestureHandler(context, action, settings, db, layoutAction, appAction, contactAction, usageTracker);
            }
            case 20: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                BreakerHost breakerHost = (BreakerHost) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null);
                BreakerLogger logger = (BreakerLogger) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerLogger.class), null, null);
                // IconPackLoader gets the BreakerHost and BreakerLogger from the scope, in that
                // order.
                return new IconPackLoader(breakerHost, logger);
            }
            case 21: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                SharedPreferences sharedPreferences = (SharedPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                // WellbeingSurveyOnboarding is the type branch 6 builds. Resolving it here may in
                // turn run that branch's sixteen lookups, depending on how the scope provides the
                // type.
                WellbeingSurveyOnboarding onboarding = (WellbeingSurveyOnboarding) $this$single.get(Reflection.getOrCreateKotlinClass(WellbeingSurveyOnboarding.class), null, null);
                RemoteConfigStore remoteConfigStore = (RemoteConfigStore) $this$single.get(Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null);
                EventDaoProvider eventDaoProvider = (EventDaoProvider) $this$single.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null);
                PrefsProvider prefsProvider = (PrefsProvider) $this$single.get(Reflection.getOrCreateKotlinClass(PrefsProvider.class), null, null);
                PermissionHolder holder = (PermissionHolder) $this$single.get(Reflection.getOrCreateKotlinClass(PermissionHolder.class), null, null);
                AppDependencies appDeps = (AppDependencies) $this$single.get(Reflection.getOrCreateKotlinClass(AppDependencies.class), null, null);
                return new SettingsPresenter(sharedPreferences, onboarding, remoteConfigStore, eventDaoProvider, prefsProvider, holder, appDeps);
            }
            case 22: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                // DefaultSessionStore wraps the Context resolved from this scope.
                Context context = (Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                return new DefaultSessionStore(context);
            }
            case 23: {
                Scope $this$single_ = (Scope) receiver;
                ParametersHolder it_ = (ParametersHolder) argument;
                // As in branch 11, no dependency is requested, and a fresh SearchIndex is created
                // on every call.
                return new SearchIndex();
            }
            case 24: {
                Scope $this$eventDao = (Scope) receiver;
                ParametersHolder it_ = (ParametersHolder) argument;
                // The receiver local has a different name here but holds the same Scope. A single
                // EventDaoProvider lookup feeds ListenerBroadcaster.
                EventDaoProvider eventDaoProvider = (EventDaoProvider) $this$eventDao.get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null);
                return new ListenerBroadcaster(eventDaoProvider);
            }
            // Catches every index not listed above, such as 25 or -1, so an index outside 0..24
            // builds SupportPresenter instead of failing.
            default: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) argument;
                // SupportPresenter takes four lookups, including Defaults, which branch 12 also
                // requests.
                BreakerHost breakerHost = (BreakerHost) $this$single.get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null);
                SupportMailer supportMailer = (SupportMailer) $this$single.get(Reflection.getOrCreateKotlinClass(SupportMailer.class), null, null);
                ProfileSettings profileSettings = (ProfileSettings) $this$single.get(Reflection.getOrCreateKotlinClass(ProfileSettings.class), null, null);
                Defaults defaults = (Defaults) $this$single.get(Reflection.getOrCreateKotlinClass(Defaults.class), null, null);
                return new SupportPresenter(breakerHost, supportMailer, profileSettings, defaults);
            }
        }
    }
}
