package app.launcher;

import kotlinx.serialization.json.Json;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.categorization.CategoryRepository;
import dralalio.launcher.niagarald.NiagaraDataSource;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;

import org.koin.android.ext.koin.ModuleExtKt;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;

/**
 * Two-argument callbacks, mostly Koin definition factories; dispatches on definitionIndex.
 */
public final class DefinitionFactory implements Function2 {

    public final int definitionIndex;

    /**
     * Any int is accepted. Values outside 0–28 select the Application2 factory.
     */
    public DefinitionFactory(int i) {
        this.definitionIndex = i;
    }

    /**
     * Dispatches on definitionIndex, and the meaning of both arguments depends on the index. Koin
     * cases take (Scope, ParametersHolder), and click handlers take (SettingsScreen or dialog
     * handle, View). Passing the wrong types fails with ClassCastException at the first cast.
     * Every index outside 0–28, negative ones included, falls to the default branch and builds an
     * Application2.
     */
    @Override
    public Object invoke(Object param1, Object param2) {
        Object result;

        switch (this.definitionIndex) {

            // Index 0: Resolves Application2 and BaseContinuation, then always throws ClassCastException
            case 0:
                Scope koinScope0 = (Scope) param1;
                ParametersHolder koinParams0 = (ParametersHolder) param2;
                Application2 app0 = (Application2) koinScope0.get(
                    Reflection.getOrCreateKotlinClass(Application2.class), null, null);
                koinScope0.get(
                    Reflection.getOrCreateKotlinClass(BaseContinuation.class), null, null);
                throw new ClassCastException();

            // Index 1: Returns DefaultProvider instance
            case 1:
                Scope koinScope1 = (Scope) param1;
                ParametersHolder koinParams1 = (ParametersHolder) param2;
                Application2 app1 = (Application2) koinScope1.get(
                    Reflection.getOrCreateKotlinClass(Application2.class), null, null);
                // The resolved Application2 is not passed on. The lookup only forces that binding
                // to exist before DefaultProvider is returned.
                return new DefaultProvider();

            // Index 2: Returns ConfigProvider instance
            case 2:
                Scope koinScope2 = (Scope) param1;
                ParametersHolder koinParams2 = (ParametersHolder) param2;
                ServiceHost svc2 = (ServiceHost) koinScope2.get(
                    Reflection.getOrCreateKotlinClass(ServiceHost.class), null, null);
                // The resolved ServiceHost is not used by ConfigProvider. The lookup still fails
                // the branch if no ServiceHost binding exists.
                return new ConfigProvider();

            // Index 3: Returns TaskHandler instance
            // 5 dependencies: SurveyStepTwentyFive, PrefsProvider,
            // SyncListener, EventBus, Application2
            case 3:
                Scope koinScope3 = (Scope) param1;
                ParametersHolder koinParams3 = (ParametersHolder) param2;
                SurveyStepTwentyFive dep0 = (SurveyStepTwentyFive) koinScope3.get(
                    Reflection.getOrCreateKotlinClass(SurveyStepTwentyFive.class), null, null);
                PrefsProvider dep1 = (PrefsProvider) koinScope3.get(
                    Reflection.getOrCreateKotlinClass(PrefsProvider.class), null, null);
                SyncListener dep2 = (SyncListener) koinScope3.get(
                    Reflection.getOrCreateKotlinClass(SyncListener.class), null, null);
                EventBus dep3 = (EventBus) koinScope3.get(
                    Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
                Application2 app3 = (Application2) koinScope3.get(
                    Reflection.getOrCreateKotlinClass(Application2.class), null, null);
                // The constructor order is SurveyStepTwentyFive, PrefsProvider, SyncListener,
                // EventBus, Application2, matching the lookups.
                return new TaskHandler(dep0, dep1, dep2, dep3, app3);

            // Index 4: Returns LauncherViewModelStore instance
            case 4:
                Scope koinScope4 = (Scope) param1;
                ParametersHolder koinParams4 = (ParametersHolder) param2;
                Application2 app4 = (Application2) koinScope4.get(
                    Reflection.getOrCreateKotlinClass(Application2.class), null, null);
                return new LauncherViewModelStore(app4);

            // Index 5: Returns HomeViewModel instance
            // 4 dependencies: IconLoader4, BreakerStatus,
            // CategoryRepository, Application2
            case 5:
                Scope koinScope5 = (Scope) param1;
                ParametersHolder koinParams5 = (ParametersHolder) param2;
                IconLoader4 loader5 = (IconLoader4) koinScope5.get(
                    Reflection.getOrCreateKotlinClass(IconLoader4.class), null, null);
                BreakerStatus status5 = (BreakerStatus) koinScope5.get(
                    Reflection.getOrCreateKotlinClass(BreakerStatus.class), null, null);
                CategoryRepository cat5 = (CategoryRepository) koinScope5.get(
                    Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, null);
                Application2 app5 = (Application2) koinScope5.get(
                    Reflection.getOrCreateKotlinClass(Application2.class), null, null);
                // The four arguments are positional and follow the lookups above in the same
                // order.
                return new HomeViewModel(loader5, status5, cat5, app5);

            // Index 6: Returns DataFeed instance
            // 6 dependencies: HomeScrollPresenter, ScaleSpec,
            // SettingsRepository, ThemeProvider, TextSource, ThemeRepository
            case 6:
                Scope koinScope6 = (Scope) param1;
                ParametersHolder koinParams6 = (ParametersHolder) param2;
                HomeScrollPresenter dep0_6 = (HomeScrollPresenter) koinScope6.get(
                    Reflection.getOrCreateKotlinClass(HomeScrollPresenter.class), null, null);
                ScaleSpec dep1_6 = (ScaleSpec) koinScope6.get(
                    Reflection.getOrCreateKotlinClass(ScaleSpec.class), null, null);
                SettingsRepository dep2_6 = (SettingsRepository) koinScope6.get(
                    Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);
                ThemeProvider dep3_6 = (ThemeProvider) koinScope6.get(
                    Reflection.getOrCreateKotlinClass(ThemeProvider.class), null, null);
                TextSource dep4_6 = (TextSource) koinScope6.get(
                    Reflection.getOrCreateKotlinClass(TextSource.class), null, null);
                ThemeRepository dep5_6 = (ThemeRepository) koinScope6.get(
                    Reflection.getOrCreateKotlinClass(ThemeRepository.class), null, null);
                // The six dependencies are passed in lookup order. ScaleSpec and
                // SettingsRepository are the same bindings that case 27 uses.
                return new DataFeed(dep0_6, dep1_6,
                    dep2_6, dep3_6, dep4_6, dep5_6);

            // Index 7: Click handler - opens VIEW_DOWNLOADS
            case 7:
                SettingsScreen host7 = (SettingsScreen) param1;
                View view7 = (View) param2;
                // The null third argument is passed through to startActivityOrShowError. The View
                // is not used, and the result is the same kotlin.Unit.INSTANCE that every handler
                // returns.
                AndroidCompat.startActivityOrShowError(
                    new Intent("android.intent.action.VIEW_DOWNLOADS"),
                    host7.context, null);
                return kotlin.Unit.INSTANCE;

            // Index 8: Throws param2 as IOException (never returns)
            case 8:
                File file8 = (File) param1;
                // The IOException leaves create() as itself, not wrapped, even though create()
                // declares no checked exceptions. The leading throw keeps the compiler's flow
                // analysis happy because sneakyThrow never returns. If param2 is not an
                // IOException, the cast throws ClassCastException instead. file8 is not used.
                throw sneakyThrow((IOException) param2);

            // Index 9: Returns kotlin.Unit.INSTANCE
            case 9:
                ItemHolder2 pane9 = (ItemHolder2) param1;
                ConfirmResult callback9 = (ConfirmResult) param2;
                // This is a no-op callback: both arguments are cast, which checks their types, and
                // then ignored.
                return kotlin.Unit.INSTANCE;

            // Index 10: Click handler - opens help URL
            case 10:
                SettingsScreen host10 = (SettingsScreen) param1;
                View view10 = (View) param2;
                // The host's context opens the link. The clicked View is ignored, as in case 11.
                ByteArrayFormatter.openUrl(host10.context,
                    "https://help.homescreen.example/article/102-launcher-not-staying-as-default");
                return kotlin.Unit.INSTANCE;

            // Index 11: Click handler - opens help URL
            case 11:
                SettingsScreen host11 = (SettingsScreen) param1;
                View view11 = (View) param2;
                ByteArrayFormatter.openUrl(host11.context,
                    "https://help.homescreen.example/article/136-severe-issues");
                return kotlin.Unit.INSTANCE;

            // Index 12: Returns kotlin.Unit.INSTANCE
            case 12:
                AlertDialogHandle clicker12 = (AlertDialogHandle) param1;
                View view12 = (View) param2;
                // This is a no-op click handler. The casts still throw if the arguments have other
                // types.
                return kotlin.Unit.INSTANCE;

            // Index 13: Returns ProviderHolder.repository
            case 13:
                Scope koinScope13 = (Scope) param1;
                ParametersHolder koinParams13 = (ParametersHolder) param2;
                ProviderHolder holder13 = (ProviderHolder) koinScope13.get(
                    Reflection.getOrCreateKotlinClass(ProviderHolder.class), null, null);
                // Cases 13, 14 and 16 each expose one field of the same ProviderHolder binding:
                // repository, settings or transport. Whatever the holder holds at resolution time
                // is returned.
                return holder13.repository;

            // Index 14: Returns ProviderHolder.settings
            case 14:
                Scope koinScope14 = (Scope) param1;
                ParametersHolder koinParams14 = (ParametersHolder) param2;
                ProviderHolder holder14 = (ProviderHolder) koinScope14.get(
                    Reflection.getOrCreateKotlinClass(ProviderHolder.class), null, null);
                return holder14.settings;

            // Index 15: the Json instance (kotlinx Json { } built by DialogActionDispatcher(27))
            case 15:
                Scope koinScope15 = (Scope) param1;
                ParametersHolder koinParams15 = (ParametersHolder) param2;
                // The scope and parameters are ignored. The result depends only on the fixed
                // argument 27 passed to DialogActionDispatcher.
                return kotlinx.serialization.json.JsonKt.Json(Json.Default,
                    new DialogActionDispatcher(27));

            // Index 16: Returns ProviderHolder.transport
            case 16:
                Scope koinScope16 = (Scope) param1;
                ParametersHolder koinParams16 = (ParametersHolder) param2;
                ProviderHolder holder16 = (ProviderHolder) koinScope16.get(
                    Reflection.getOrCreateKotlinClass(ProviderHolder.class), null, null);
                return holder16.transport;

            // Index 17: SharedPreferences of the Context from koin-android's androidContext()
            case 17:
                Scope koinScope17 = (Scope) param1;
                ParametersHolder koinParams17 = (ParametersHolder) param2;
                // koin-android's androidContext() resolves the Context and turns a failed lookup
                // into its "Can't resolve Context instance. Please use androidContext() function
                // in your KoinApplication configuration." error; the preferences are then never
                // opened.
                Context context17 = ModuleExtKt.androidContext(koinScope17);
                // Mode 0 is Context.MODE_PRIVATE. The fixed name means every resolution reads the
                // same preferences file, so SharedPreferences injected elsewhere all share this
                // store.
                result = context17.getSharedPreferences(
                    "dralalio.launcher_preferences", 0);
                return result;

            // Index 18: Returns context.getPackageManager()
            case 18:
                Scope koinScope18 = (Scope) param1;
                ParametersHolder koinParams18 = (ParametersHolder) param2;
                Context context18 = (Context) koinScope18.get(
                    Reflection.getOrCreateKotlinClass(Context.class), null, null);
                // A fresh Context lookup happens on every resolution. Whether the PackageManager
                // is shared is up to the Context.
                result = context18.getPackageManager();
                return result;

            // Index 19: Returns new PreferencesHolder(prefs, themeHost)
            case 19:
                Scope koinScope19 = (Scope) param1;
                ParametersHolder koinParams19 = (ParametersHolder) param2;
                SharedPreferences prefs19 = (SharedPreferences) koinScope19.get(
                    Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                ThemeHost theme19 = (ThemeHost) koinScope19.get(
                    Reflection.getOrCreateKotlinClass(ThemeHost.class), null, null);
                // Both the preferences and the ThemeHost come from the scope, so this holder sees
                // the same preferences file that case 17 opens whenever that case provides the
                // SharedPreferences binding.
                return new PreferencesHolder(prefs19, theme19);

            // Index 20: Returns new CacheStore(RateActivityHost.stateDispatcher)
            case 20:
                Scope koinScope20 = (Scope) param1;
                ParametersHolder koinParams20 = (ParametersHolder) param2;
                // The Logger2 instance is read as a RateActivityHost
                Logger2 analytics20 = (Logger2) koinScope20.get(
                    Reflection.getOrCreateKotlinClass(Logger2.class), null, null);
                // This assumes the Logger2 bound in the scope is a RateActivityHost. If it is not,
                // this line throws ClassCastException and no CacheStore is created.
                StateDispatcher dispatcher20 = ((RateActivityHost) analytics20).stateDispatcher;
                return new CacheStore(dispatcher20);

            // Index 21: new UserSource(context, destination, LazyValue2)
            // 3 dependencies: Context, DataSource, lazily resolved value
            case 21:
                Scope koinScope21 = (Scope) param1;
                ParametersHolder koinParams21 = (ParametersHolder) param2;
                Context dep0_21 = (Context) koinScope21.get(
                    Reflection.getOrCreateKotlinClass(Context.class), null, null);
                DataSource dep1_21 = (DataSource) koinScope21.get(
                    Reflection.getOrCreateKotlinClass(DataSource.class), null, null);
                // Nothing is resolved here. The ScopeFunction keeps the scope, and its index 1
                // selects what it yields, so the lookup waits until the LazyValue2 is first read.
                ScopeFunction lambda21 = new ScopeFunction(koinScope21, 1);
                LazyValue2 dep2_21 = new LazyValue2(lambda21);
                return new UserSource(dep0_21, dep1_21, dep2_21);

            // Index 22: new NiagaraDataSource(12 args)
            case 22:
                Scope koinScope22 = (Scope) param1;
                ParametersHolder koinParams22 = (ParametersHolder) param2;
                ProviderHolder holder22 = (ProviderHolder) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(ProviderHolder.class), null, null);
                DataSource source22 = (DataSource) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(DataSource.class), null, null);
                DispatcherProvider dispatcherProvider22 = (DispatcherProvider) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null);
                Json jsonMapper22 = (Json) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(Json.class), null, null);
                RemoteConfigStore remoteConfig22 = (RemoteConfigStore) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(RemoteConfigStore.class), null, null);
                Context context22 = (Context) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(Context.class), null, null);
                SharedPreferences prefs22 = (SharedPreferences) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                HttpClientHolder client22 = (HttpClientHolder) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(HttpClientHolder.class), null, null);
                TokenClient identityClient22 = (TokenClient) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(TokenClient.class), null, null);
                OnboardingManager premiumService22 = (OnboardingManager) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(OnboardingManager.class), null, null);
                AccountSource userRepository22 = (AccountSource) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(AccountSource.class), null, null);
                CountryChangeListener localDataSource22 = (CountryChangeListener) koinScope22.get(
                    Reflection.getOrCreateKotlinClass(CountryChangeListener.class), null, null);
                // The constructor takes the holder's service field, not the ProviderHolder itself.
                // The remaining eleven arguments follow the resolution order above.
                return new NiagaraDataSource(holder22.service, source22,
                    dispatcherProvider22, jsonMapper22, remoteConfig22,
                    context22, prefs22, client22, identityClient22,
                    premiumService22, userRepository22, localDataSource22);

            // Index 23: new ContextPreferencesStore(context, prefs, eventBus, LazyValue2)
            // 4 dependencies: Context, SharedPreferences, EventBus, lazily resolved value
            case 23:
                Scope koinScope23 = (Scope) param1;
                ParametersHolder koinParams23 = (ParametersHolder) param2;
                Context dep0_23 = (Context) koinScope23.get(
                    Reflection.getOrCreateKotlinClass(Context.class), null, null);
                SharedPreferences dep1_23 = (SharedPreferences) koinScope23.get(
                    Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                EventBus dep2_23 = (EventBus) koinScope23.get(
                    Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
                // Index 2 selects the deferred lookup. As in the other lazy cases, it runs only
                // when ContextPreferencesStore first reads the value, not while this store is
                // built.
                ScopeFunction lambda23 = new ScopeFunction(koinScope23, 2);
                LazyValue2 dep3_23 = new LazyValue2(lambda23);
                return new ContextPreferencesStore(dep0_23, dep1_23,
                    dep2_23, dep3_23);

            // Index 24: new PrefsStore(24 args)
            case 24:
                Scope koinScope24 = (Scope) param1;
                ParametersHolder koinParams24 = (ParametersHolder) param2;
                // Each lookup uses a null qualifier and null parameters, so it gets the single
                // unqualified binding of that class in the scope.
                DispatcherProvider dispatcherProvider24 = (DispatcherProvider) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null);
                SharedPreferences prefs24 = (SharedPreferences) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
                EventBus eventBus24 = (EventBus) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
                CheckHolder preferenceStorage24 = (CheckHolder) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(CheckHolder.class), null, null);
                IconDatabase iconPackRepository24 = (IconDatabase) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(IconDatabase.class), null, null);
                Logger2 analytics24 = (Logger2) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(Logger2.class), null, null);
                UserSettings userSettings24 = (UserSettings) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(UserSettings.class), null, null);
                IconRepository iconRepository24 = (IconRepository) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(IconRepository.class), null, null);
                IconLoader3 homeScreenWidgetProvider24 = (IconLoader3) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(IconLoader3.class), null, null);
                IntegrationStateProvider quickActionsSettingsProvider24 = (IntegrationStateProvider) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(IntegrationStateProvider.class), null, null);
                ColorSettings colorSettings24 = (ColorSettings) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null);
                ItemMapper preferenceStorage625 = (ItemMapper) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(ItemMapper.class), null, null);
                SessionStore visibilityStorage24 = (SessionStore) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(SessionStore.class), null, null);
                LocaleStore languageStorage24 = (LocaleStore) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(LocaleStore.class), null, null);
                FontStore fontStorage24 = (FontStore) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(FontStore.class), null, null);
                ColorStore colorStorage24 = (ColorStore) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(ColorStore.class), null, null);
                TimeStore iconPackStorage24 = (TimeStore) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(TimeStore.class), null, null);
                LayoutStore backpressStorage24 = (LayoutStore) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(LayoutStore.class), null, null);
                CacheRefresher mainHandler24 = (CacheRefresher) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(CacheRefresher.class), null, null);
                WidgetResolver widgetManager24 = (WidgetResolver) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(WidgetResolver.class), null, null);
                IconLoader bitmapManipulator24 = (IconLoader) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(IconLoader.class), null, null);
                BadgeCounter badgeService24 = (BadgeCounter) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(BadgeCounter.class), null, null);
                DataSource viewRepository24 = (DataSource) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(DataSource.class), null, null);
                WidgetSource widgetRepository24 = (WidgetSource) koinScope24.get(
                    Reflection.getOrCreateKotlinClass(WidgetSource.class), null, null);
                // All 24 arguments are positional. Several share broad types with other cases,
                // such as DataSource and CheckHolder, so keep this list aligned with the
                // PrefsStore constructor parameter by parameter.
                return new PrefsStore(dispatcherProvider24, prefs24,
                    eventBus24, preferenceStorage24, iconPackRepository24,
                    analytics24, userSettings24, iconRepository24,
                    homeScreenWidgetProvider24, quickActionsSettingsProvider24,
                    colorSettings24, preferenceStorage625,
                    visibilityStorage24, languageStorage24, fontStorage24,
                    colorStorage24, iconPackStorage24, backpressStorage24,
                    mainHandler24, widgetManager24, bitmapManipulator24,
                    badgeService24, viewRepository24, widgetRepository24);

            // Index 25: new AppsViewModel(7 args including a LazyValue2)
            case 25:
                Scope koinScope25 = (Scope) param1;
                ParametersHolder koinParams25 = (ParametersHolder) param2;
                EventBus dep0_25 = (EventBus) koinScope25.get(
                    Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
                ThemeHost dep1_25 = (ThemeHost) koinScope25.get(
                    Reflection.getOrCreateKotlinClass(ThemeHost.class), null, null);
                WidgetManager dep2_25 = (WidgetManager) koinScope25.get(
                    Reflection.getOrCreateKotlinClass(WidgetManager.class), null, null);
                WidgetHost dep3_25 = (WidgetHost) koinScope25.get(
                    Reflection.getOrCreateKotlinClass(WidgetHost.class), null, null);
                Logger2 dep4_25 = (Logger2) koinScope25.get(
                    Reflection.getOrCreateKotlinClass(Logger2.class), null, null);
                // Index 3 defers one dependency of AppsViewModel. Its position, sixth and between
                // Logger2 and HomeState, must match the constructor order.
                ScopeFunction lambda25 = new ScopeFunction(koinScope25, 3);
                LazyValue2 dep5_25 = new LazyValue2(lambda25);
                HomeState dep6_25 = (HomeState) koinScope25.get(
                    Reflection.getOrCreateKotlinClass(HomeState.class), null, null);
                return new AppsViewModel(dep0_25, dep1_25,
                    dep2_25, dep3_25, dep4_25, dep5_25, dep6_25);

            // Index 26: Returns FirebaseMessaging instance
            case 26:
                Scope koinScope26 = (Scope) param1;
                ParametersHolder koinParams26 = (ParametersHolder) param2;
                // The lock on the FirebaseMessaging class object is held while getInstance runs.
                // It is released when the return leaves the block, so concurrent callers of this
                // branch run getInstance one at a time.
                synchronized (FirebaseMessaging.class) {
                    return FirebaseMessaging.getInstance(FirebaseApp.getInstance());
                }

            // Index 27: Returns new ApiClient2 instance
            case 27:
                Scope koinScope27 = (Scope) param1;
                ParametersHolder koinParams27 = (ParametersHolder) param2;
                ThemeHost dep0_27 = (ThemeHost) koinScope27.get(
                    Reflection.getOrCreateKotlinClass(ThemeHost.class), null, null);
                ScaleSpec dep1_27 = (ScaleSpec) koinScope27.get(
                    Reflection.getOrCreateKotlinClass(ScaleSpec.class), null, null);
                SettingsRepository dep2_27 = (SettingsRepository) koinScope27.get(
                    Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);
                // Only three dependencies are needed. The ThemeHost, ScaleSpec and
                // SettingsRepository all come from the same scope as the caller.
                return new ApiClient2(dep0_27, dep1_27, dep2_27);

            // Index 28: Returns new MenuFactory instance
            case 28:
                Scope koinScope28 = (Scope) param1;
                ParametersHolder koinParams28 = (ParametersHolder) param2;
                ApiClient2 dep0_28 = (ApiClient2) koinScope28.get(
                    Reflection.getOrCreateKotlinClass(ApiClient2.class), null, null);
                ColorSettings dep1_28 = (ColorSettings) koinScope28.get(
                    Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null);
                // The ApiClient2 comes from the scope rather than from a new instance, so
                // MenuFactory shares whatever instance that binding provides.
                return new MenuFactory(dep0_28, dep1_28);

            // Default: Returns new Application2 instance
            // Most complex - 21 dependencies, two of them LazyValue2 wrappers
            default:
                Scope koinScope = (Scope) param1;
                ParametersHolder koinParams = (ParametersHolder) param2;

                // 21 dependencies
                Context context = (Context) koinScope.get(
                    Reflection.getOrCreateKotlinClass(Context.class), null, null);

                SharedPreferences prefs = (SharedPreferences) koinScope.get(
                    Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);

                // Indices 4 and 5 give two separate deferred lookups. Both are built before any
                // eager get() below, but neither resolves anything until it is read.
                ScopeFunction lambda4 = new ScopeFunction(koinScope, 4);
                LazyValue2 lazyUserSettings = new LazyValue2(lambda4);

                ScopeFunction lambda5 = new ScopeFunction(koinScope, 5);
                LazyValue2 lazyUserSettings5 = new LazyValue2(lambda5);

                SchedulerProvider schedulers = (SchedulerProvider) koinScope.get(
                    Reflection.getOrCreateKotlinClass(SchedulerProvider.class), null, null);

                EventBus eventBus = (EventBus) koinScope.get(
                    Reflection.getOrCreateKotlinClass(EventBus.class), null, null);

                ScaleSpec scaleSpec = (ScaleSpec) koinScope.get(
                    Reflection.getOrCreateKotlinClass(ScaleSpec.class), null, null);

                LogAction notificationUtils = (LogAction) koinScope.get(
                    Reflection.getOrCreateKotlinClass(LogAction.class), null, null);

                ActionConstants permissionRepository = (ActionConstants) koinScope.get(
                    Reflection.getOrCreateKotlinClass(ActionConstants.class), null, null);

                ColorSettings colorSettings = (ColorSettings) koinScope.get(
                    Reflection.getOrCreateKotlinClass(ColorSettings.class), null, null);

                AppActionProvider actionProvider = (AppActionProvider) koinScope.get(
                    Reflection.getOrCreateKotlinClass(AppActionProvider.class), null, null);

                ShortcutProvider shortcutProvider = (ShortcutProvider) koinScope.get(
                    Reflection.getOrCreateKotlinClass(ShortcutProvider.class), null, null);

                CheckHolder searchHelper = (CheckHolder) koinScope.get(
                    Reflection.getOrCreateKotlinClass(CheckHolder.class), null, null);

                ThemeHost themeProvider = (ThemeHost) koinScope.get(
                    Reflection.getOrCreateKotlinClass(ThemeHost.class), null, null);

                ReminderStore borderService = (ReminderStore) koinScope.get(
                    Reflection.getOrCreateKotlinClass(ReminderStore.class), null, null);

                ItemFactory ioProvider = (ItemFactory) koinScope.get(
                    Reflection.getOrCreateKotlinClass(ItemFactory.class), null, null);

                ProOfferSource premiumService = (ProOfferSource) koinScope.get(
                    Reflection.getOrCreateKotlinClass(ProOfferSource.class), null, null);

                FirstValue purchaseHelper = (FirstValue) koinScope.get(
                    Reflection.getOrCreateKotlinClass(FirstValue.class), null, null);

                DispatcherProvider dispatcherProvider = (DispatcherProvider) koinScope.get(
                    Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null);

                IconRepository iconRepository = (IconRepository) koinScope.get(
                    Reflection.getOrCreateKotlinClass(IconRepository.class), null, null);

                SettingsRepository localRepository = (SettingsRepository) koinScope.get(
                    Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);

                // Create Application2 with all 21 dependencies
                Application2 application = new Application2(
                    context, prefs,
                    lazyUserSettings,
                    lazyUserSettings5,
                    schedulers, eventBus, scaleSpec,
                    notificationUtils, permissionRepository, colorSettings, actionProvider,
                    shortcutProvider, searchHelper, themeProvider, borderService,
                    ioProvider, premiumService, purchaseHelper, dispatcherProvider,
                    iconRepository, localRepository);

                return application;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged.
        // Because T is inferred as an unchecked type at the call site, callers need no throws
        // clause. The declared RuntimeException return type is never produced; it only lets
        // callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
