package dralalio.launcher.core

import app.launcher.AppContext
import app.launcher.BreakerScheduler
import app.launcher.TaskHandler
import dralalio.launcher.usage.stats.UsageSource
import app.launcher.BreakerParams
import app.launcher.UsageBreakerSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.days
import app.launcher.Badge
import app.launcher.ContentFactory
import app.launcher.UsageBreakerController
import app.launcher.BreakerStateListener
import app.launcher.SurveyStepTwentyNine
import app.launcher.SurveyStepThirtyNine
import app.launcher.BillingStore
import app.launcher.SurveyAnswerSetterSix
import app.launcher.PurchaseSheetArgs
import app.launcher.ProductInfo
import app.launcher.SubscriptionInfo
import app.launcher.PriceFormatter
import app.launcher.AccountInfo
import app.launcher.PlanInfo
import app.launcher.PurchaseCallbacks
import app.launcher.PackContext
import app.launcher.SettingsHolder
import core.ScreenMetrics
import android.graphics.Rect
import app.launcher.AppDataSource
import app.launcher.PurchaseScope
import app.launcher.WidgetSelector
import app.launcher.AppInfoBuilder
import app.launcher.AppScope
import app.launcher.BatchStore
import app.launcher.BreakerNotifier
import app.launcher.CacheStore
import app.launcher.CheckHolder
import app.launcher.CalendarCallbacks
import app.launcher.CalendarSettings
import app.launcher.ClockCallback
import app.launcher.ColorSettings
import app.launcher.WeatherPreferences
import app.launcher.ComponentHolder
import app.launcher.ComponentHost
import app.launcher.DefaultDeviceStateProvider
import app.launcher.DeviceStateProvider
import app.launcher.DispatcherProvider
import app.launcher.EventViewModelStore
import app.launcher.HomeEventViewModelStore
import app.launcher.EventDaoProvider
import app.launcher.HomeScrollPresenter
import app.launcher.ScrollState
import app.launcher.ClockSettings
import app.launcher.FolderSettings
import app.launcher.GridLayoutSpec
import app.launcher.ProOfferOpener
import app.launcher.ProOfferSource
import app.launcher.SurveyStepThirtyEight
import app.launcher.ThemeCache
import app.launcher.IconCache
import app.launcher.ItemMapper
import app.launcher.LauncherConfig
import app.launcher.LauncherConfig2
import app.launcher.IconLoader4
import app.launcher.LauncherModel
import app.launcher.placePinRequests
import app.launcher.LazyValue2
import app.launcher.LogAction
import app.launcher.ListenerConfig
import app.launcher.ListenerConfigImpl
import app.launcher.Marker6
import app.launcher.MarkerInterface2
import app.launcher.ProRepository
import app.launcher.RequestBundle
import app.launcher.PopupSources
import app.launcher.DetailsDeps
import app.launcher.ActionFactory
import app.launcher.NodeDependencies
import app.launcher.NodeStateListener
import app.launcher.ReminderFlow
import app.launcher.RemoteConfigCategoryListener
import app.launcher.ResourceLoader
import app.launcher.ResourceLoaderImpl
import app.launcher.ResourceLookup
import app.launcher.SetAsDefaultPrompt
import app.launcher.CountryChangeListener
import app.launcher.CountryDetector
import dralalio.launcher.analytics.RevenueEventLogger
import app.launcher.ScreenConfig
import app.launcher.ScreenHost
import app.launcher.ServiceHolder
import app.launcher.TouchHelperState
import app.launcher.TransitionFactory
import app.launcher.ProductHolder
import app.launcher.ScreenNavigator
import app.launcher.UserManager2
import app.launcher.UserProfileManager
import dralalio.launcher.categorization.CategorizationProvider
import dralalio.launcher.categorization.CategorizationTracker
import dralalio.launcher.categorization.Categorizer
import dralalio.launcher.categorization.CategoryRepository
import android.app.usage.UsageStatsManager
import app.launcher.ScopeTree
import app.launcher.UsageReportClient
import app.launcher.UsageSourceImpl
import androidx.lifecycle.ProcessLifecycleOwner
import app.launcher.AppConfig
import app.launcher.AppLauncher
import app.launcher.AppsModel
import app.launcher.ColorStore
import app.launcher.ConfigWrapper
import app.launcher.FontStore
import app.launcher.IconConfig
import app.launcher.IntegrationStateProvider
import app.launcher.LayoutStore
import app.launcher.LocaleStore
import app.launcher.SesameIntegration
import app.launcher.ShortcutLauncher
import app.launcher.TimeStore
import app.launcher.ActionConstants
import app.launcher.AppItemIconLoader
import app.launcher.BadgeProvider
import app.launcher.ContactsProvider
import app.launcher.IconCacheDependency
import app.launcher.IconState
import app.launcher.PackCache
import app.launcher.ProfileInfo
import app.launcher.ShortcutResolver
import app.launcher.SignOutAction
import app.launcher.SizeSpec
import app.launcher.ThemeMapper
import android.appwidget.AppWidgetManager
import app.launcher.GridDecorator
import app.launcher.WidgetHost
import app.launcher.WidgetHostState
import app.launcher.WidgetSettings
import app.launcher.WidgetStore
import app.launcher.WidgetValue
import app.launcher.BreakerConfig
import app.launcher.DeviceStateHolder
import app.launcher.ProviderKey
import app.launcher.ResponseUploader
import app.launcher.SurveyAnswerSetter
import app.launcher.SurveyAnswerSetterEight
import app.launcher.SurveySettings
import app.launcher.SurveyStepFifteen
import app.launcher.SurveyStopPrompt
import app.launcher.GestureSettings
import app.launcher.ItemFactory
import app.launcher.NotificationDotsPresenter
import app.launcher.ScaleSpec
import app.launcher.ScaleSpecImpl
import app.launcher.SearchState
import app.launcher.ShortcutPresenter
import app.launcher.AccountService
import app.launcher.AccountSource
import app.launcher.AppEventLogger
import app.launcher.DefaultAccountService
import app.launcher.EventLogger
import app.launcher.LastProgress
import app.launcher.MenuSource
import app.launcher.NiagaraCompanion
import app.launcher.ProductStore
import app.launcher.ProgressListener
import app.launcher.PurchaseChannel
import app.launcher.SupportMailer
import dralalio.launcher.niagarald.AccountApi
import app.launcher.ErrorState
import app.launcher.HideAppsPrompt
import app.launcher.HomeHideAppsPrompt
import app.launcher.ItemPair
import app.launcher.ItemSource
import app.launcher.MarkerInterface3
import app.launcher.OnboardingManager
import app.launcher.SurveyStepNine
import app.launcher.TileTouchListener
import app.launcher.ApiClient
import app.launcher.ContinuationSource
import app.launcher.LayoutProvider
import app.launcher.LocaleHolder
import app.launcher.SearchEnvironment
import app.launcher.SessionState
import app.launcher.SettingsReader
import app.launcher.NodeScope
import app.launcher.SurveyStepTwentyTwo
import app.launcher.ViewHandler
import app.launcher.ViewHandlerImpl
import app.launcher.AppComponents
import app.launcher.CalendarRepository
import app.launcher.ClockProvider
import app.launcher.ClockSource
import app.launcher.DateStateStore
import app.launcher.StepState
import app.launcher.SurveyAnswerSetterFive
import app.launcher.WeatherLocationRepository
import app.launcher.WidgetConfig
import org.koin.android.ext.koin.androidApplication
import app.launcher.DefaultErrorHandler
import app.launcher.ErrorReporter
import core.DefaultFontRegistry
import core.FontLoaderDependencies
import core.ThemePreviewRenderers
import core.TypefaceCache
import core.TypefaceCacheHolder
import dralalio.launcher.text.FontManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import app.launcher.ComponentFactory
import app.launcher.SurveyStepTwentyOne
import app.launcher.WidgetAdder
import app.launcher.ForecastSource
import app.launcher.CacheController
import app.launcher.ContentLoader
import app.launcher.SurveyStepTwentyFour
import app.launcher.ComponentFactory2
import app.launcher.ComponentBundle2
import app.launcher.HomeBindings
import app.launcher.SettingsComponent
import app.launcher.LauncherRouter
import app.launcher.TermsRequest
import app.launcher.TermsMigrationHandler
import app.launcher.SurveyStepFifty
import app.launcher.VotingResultsController
import app.launcher.TooltipProvider
import app.launcher.SortController
import app.launcher.SearchHistory
import app.launcher.WallpaperCache
import app.launcher.IteratorState
import app.launcher.WidgetHostManager
import app.launcher.AppDependencies
import app.launcher.ConfigFetcher
import app.launcher.DockAction
import app.launcher.IconLoader2
import app.launcher.ProviderRegistry
import app.launcher.ProfileSource
import app.launcher.PendingStore
import app.launcher.VotingNoticeController
import app.launcher.WellbeingMigrationTipTrigger
import app.launcher.DefaultLauncherReminder
import app.launcher.DiscoverySurveyPolicy
import app.launcher.SurveyAnswerSetterTwelve
import app.launcher.SurveyStepFortySix
import app.launcher.ActivityStarter
import app.launcher.BreakerHost
import app.launcher.IntentFactory
import app.launcher.PromptDialogs
import app.launcher.LauncherRoleManager
import app.launcher.ThemeSettings2
import app.launcher.SettingsScreen
import app.launcher.FeaturesPrefArgs
import app.launcher.LookPreferencesArgs
import app.launcher.CommunityPrefArgs
import app.launcher.AdvancedScreenArgs
import app.launcher.ExtraPrefArgs
import org.koin.androidx.viewmodel.dsl.viewModel
import app.launcher.SwipeSettings
import app.launcher.PrefScreenFactory
import app.launcher.GroupProvider
import app.launcher.StoreProvider
import app.launcher.AppNavigator
import app.launcher.SurveyAnswerSetterTwo
import app.launcher.SurveyStepTwentyFive
import app.launcher.WidgetCreator
import app.launcher.DarkTextProvider
import app.launcher.ColorModeSource

/**
 * Koin definitions of the types the launcher's parts look up that no module file defines: the
 * store of item feeds (looked up as BatchStore and as EventDaoProvider), the notification dots
 * (DeviceStateProvider), the notification listener's record settings, the launcher model, the
 * screen navigator, the home list's node dependencies and the coroutine dispatchers.
 * LauncherApplication loads it with the app's modules.
 */
@JvmField
val startModule = module {
    // The launcher model on first use: the hidden apps' feed reads it only when its sorted items
    // are asked for, and the model is built (through the icon pipeline, the apps wrapper, the
    // shortcut store, the set-as-default flow and the navigator) with this store.
    single {
        val scope = this
        BatchStore(get(), lazy { scope.get<MarkerInterface2>() }, get())
    } bind EventDaoProvider::class
    single { DefaultDeviceStateProvider(get(), get()) } bind DeviceStateProvider::class
    single<ListenerConfig> { ListenerConfigImpl(androidContext()) }
    // The launcher model (its items, slots and sorted cache), which every part asks for as
    // MarkerInterface2 and casts to LauncherModel; the settings state, the widget manager and the
    // stores take it as the CheckHolder. Other apps' pin requests are placed in it while the app runs (placePinRequests).
    // Once built, it gives the store's static feeds their stored items (BatchStore.loadStoredFeeds).
    single {
        LauncherModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
            .also { get<BatchStore>().loadStoredFeeds(get(), it) }
            .also { model -> get<CoroutineScope>().launch(Dispatchers.IO) { placePinRequests(model) } }
    } binds arrayOf(MarkerInterface2::class, CheckHolder::class)
    // The dependencies the navigator is handed together (ComponentHolder's dependency-group role):
    // the component host, the user profiles, the pro status (ColorSettings), the icon loader and
    // the product holder.
    single { ComponentHolder(get<ComponentHost>(), get<Marker6>(), get<ColorSettings>(), get<IconLoader4>(), get<ProductHolder>()) }
    // The component host: the application, which owns the app's lazily built parts (Koin's).
    single<ComponentHost> { androidApplication() as ComponentHost }
    // The home screen's navigator, which the presenters, the review prompt and the activity's
    // lazy lookups (LazyInitializer 1) ask for.
    // Each minute's tick of the clock runs its check of the notification previews' relative times (evictExpired).
    // A new zone or time set (and a new day) makes them count again at once: each keeps its count until the next
    // change it foresaw, the old zone's midnight for a count of days.
    single { ScreenNavigator(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        .also { nav -> get<app.launcher.AppConfigProvider>().timeListeners.add(app.launcher.Action { nav.evictExpired() }) }
        .also { nav -> get<app.launcher.AppConfigProvider>().broadcaster.add(app.launcher.Action {
            for (item in nav.screenStore.items) (item as? app.launcher.ViewNodeItem)?.listener?.content?.timeFormatter?.nextUpdateTime = Long.MIN_VALUE
            nav.evictExpired()
        }) } }
    // What the navigator wraps its root screen in a search toolbar controller with (its six
    // collaborators, the node dependencies first).
    single { ServiceHolder(get(), get(), get(), get(), get(), get()) }
    // What the navigator builds an app's detail screen with: of its collaborators DetailScreen
    // reads only the repository, the node dependencies every home list screen is built from; no
    // reader uses the others.
    single { ScreenConfig("home", get<NodeDependencies>(), null, null, null, null, null, null, null, null) }
    // The transitions of the home screen's screens and sheets.
    single { TransitionFactory() }
    // The launcher config the navigator binds the focused row with (ListItem3.bind); the rows
    // read none of it, so it is the config's default instance.
    single { LauncherConfig.getDefaultInstance() }
    // Whether the home list's rows may be dragged now (the navigator's list touch helper).
    single { TouchHelperState() }
    // The home screen's view-model store (its root state builds the favorites edit screen).
    single<EventViewModelStore> { HomeEventViewModelStore(get()) }
    // What every screen of the home list is built with (CreditsScreen): the navigator and the home
    // scroll presenter, each resolved on first use; so is the listener told when a screen committed
    // its rows (the home scroll presenter, bound as NodeStateListener), as it is built with the
    // navigator.
    single {
        val scope = this
        NodeDependencies(
            LazyValue2 { scope.get<ScreenNavigator>() }, LazyValue2 { scope.get<HomeScrollPresenter>() },
            androidContext(), get(), NodeStateListener { node -> scope.get<NodeStateListener>().commit(node) },
            get(), get(), LazyValue2 { scope.get<LogAction>() }, get(), get(), get())
    }
    // The screens of the home list whose scope is live (NodeDependencies hands it to each
    // ScopedNode, which adds itself when attached and removes itself when detached).
    single { ScopeTree() }
    // The usage source the wellbeing parts read usage windows through (MeteredCheck,
    // WellbeingSurveyOnboarding, AppDependencies2 ask for it as their UsageReportClient), over the
    // system's usage stats service as UsageStatsFactory gets it.
    single {
        UsageSourceImpl(androidContext().getSystemService("usagestats") as UsageStatsManager, get())
    } bind UsageReportClient::class
    // The coroutine dispatchers the data sources are given (PrefsStore, DefinitionFactory).
    single { DispatcherProvider() }
    // What the launcher model turns stored app rows into app items with: the items' dependencies
    // and the pipeline their icons load through.
    single { LauncherConfig2(get(), get()) }
    // What every launcher item needs from the app (AppInfoBuilder.get() reads it from here); the
    // icon cache on first use, as its definition resolves the item feeds' store (BatchStore),
    // which is built with the launcher model.
    single {
        val scope = this
        AppInfoBuilder(androidContext(), lazy { scope.get<IconCache>() }, get(), get(), get(), get(), get())
    }
    // The launcher's event channel (CoreUtils casts it to ResourceLoaderImpl).
    single { ResourceLoaderImpl() } bind ResourceLoader::class
    // The launcher model's mapper of stored shortcut rows to shortcut items.
    single { ItemMapper(get(), get(), get()) }
    // The user the launcher runs as.
    single { UserManager2() }
    // The application context with the models' background executor.
    single { AppContext(androidContext()) }
    // The user profiles (the Marker6 definition builds the UserProfileManager).
    single { get<Marker6>() as UserProfileManager }
    // The tip registry (the BreakerNotifier definition builds the CacheStore).
    single { get<BreakerNotifier>() as CacheStore }
    // The set-as-default flow and its card: ScreenHost is the ReminderFlow the shortcut store,
    // the apps wrapper and the reminder scheduler are handed.
    single {
        ScreenHost(androidContext(), get(), get(), get<AppScope>(), get(), get(), get(), get<RevenueEventLogger>())
    } bind ReminderFlow::class
    // The category database the remote config names, and the Categorizer that loads it.
    single { RemoteConfigCategoryListener(get()) }
    single { Categorizer(get()) }
    // Keeps the apps' categories in step with that database in the app's scope: the
    // CategorizationProvider the app's start resolves and the CategoryRepository the similar-apps
    // repository and the wallpaper syncer are handed.
    single {
        CategorizationTracker(get(), get(), get())
    } binds arrayOf(CategorizationProvider::class, CategoryRepository::class)
    // The resource lookup the drawer presenter is handed (it looks resources up by name through
    // ResourceLookup's own static call).
    single<ResourceLookup> { object : ResourceLookup {} }
    // The set-as-default prompts the drawer presenter shows.
    single { SetAsDefaultPrompt(get(), get(), get(), get(), get(), get()) }
    // The user's country (the revenue logger and Niagara's data source read it) and the revenue
    // logger the set-as-default flow logs its analytics with.
    single { CountryDetector(get(), androidContext(), get(), get()) } bind CountryChangeListener::class
    single { RevenueEventLogger(get(), get()) }
    // ---- GROUP K1 ----
    // The Sesame integration: the IntegrationStateProvider PrefsStore, the search parts, the
    // drawer controller and the private space settings are handed (they cast it back to
    // SesameIntegration); it follows the process lifecycle to connect only in the foreground.
    single {
        SesameIntegration(ProcessLifecycleOwner.get().lifecycle, get(), get(), get(), get(), androidContext(), get(), get(), get(), get())
    } bind IntegrationStateProvider::class
    // The apps model and the app launcher SesameIntegration is built with: only held.
    single<AppsModel> { object : AppsModel {} }
    single<AppLauncher> { object : AppLauncher {} }
    // The icon size and shape SesameIntegration draws its shortcut items with.
    single { IconConfig(get()) }
    // The locale, font, color, time and layout stores PrefsStore is built with: only held.
    single<LocaleStore> { object : LocaleStore {} }
    single<FontStore> { object : FontStore {} }
    single<ColorStore> { object : ColorStore {} }
    single<TimeStore> { object : TimeStore {} }
    single<LayoutStore> { object : LayoutStore {} }
    // The app configuration the launcher apps wrapper (LauncherAppsWrapper) holds in its
    // ConfigWrapper: only held.
    single<AppConfig> { object : AppConfig {} }
    single { ConfigWrapper(get()) }
    // ---- GROUP K5 ----
    // The shortcut resolver the apps wrapper and the shortcut repository hold.
    single { ShortcutResolver() }
    // The section shortcut items that open inside the launcher (folders) are listed under, which
    // the item mapper builds them with: the default section, outside the alphabet.
    single { IconState(SizeSpec.defaultSize) }
    // What ProfileAppsPresenter builds an app item straight from a package's application info
    // with: the item dependencies and no item flags.
    single { ProfileInfo(get(), 0) }
    // Starts platform shortcuts through the launcher apps service: the ActionConstants the theme
    // selector, the app options and the private space settings are handed (CheckItem casts it to
    // ShortcutLauncher).
    single { ShortcutLauncher(get()) } bind ActionConstants::class
    // The app icon loader (SignOutAction) the usage breaker's notification, the style controller
    // and the launcher's components are handed.
    single { AppItemIconLoader() } bind SignOutAction::class
    // Only held: the icon loader's pack cache (IconLoaderImpl).
    single<PackCache> { object : PackCache {} }
    // Only resolved: the icon cache dependency the IconCache definition looks up and discards.
    single<IconCacheDependency> { object : IconCacheDependency {} }
    // Only held: the settings state's contacts provider (SettingsState).
    single<ContactsProvider> { object : ContactsProvider {} }
    // Only held: the wallpaper syncer's badge provider (WallpaperSync).
    single<BadgeProvider> { object : BadgeProvider {} }
    // Only held: the theme selector's theme mapper (ThemeSelector).
    single<ThemeMapper> { object : ThemeMapper {} }
    // ---- GROUP K2 ----
    // The system's widget manager (the text presenter's and the settings' chains, WidgetHost).
    single { AppWidgetManager.getInstance(androidContext()) }
    // The home screen's widget host (the purchase handler and scope, the review prompt's chain):
    // the widget manager and the repository of the widgets placed, the launcher model (its
    // loadSection is what the host's widget operations run through).
    single { WidgetHost(get(), get<LauncherModel>()) }
    // The widget store the widget manager is handed; only held.
    single<WidgetStore> { object : WidgetStore {} }
    // The widget host's state (the widget manager, the add-item screen) and the value it holds;
    // the value is only held.
    single<WidgetValue> { object : WidgetValue {} }
    single { WidgetHostState(get()) }
    // The home-widget settings the icon loader, the home component, the calculator screen and the
    // empty state are built with; only held (the lookups that need WorkManager ask for it).
    single<WidgetSettings> { object : WidgetSettings {} }
    // The grid decorator the app list presenter is built with; only held.
    single<GridDecorator> { object : GridDecorator {} }
    // ---- GROUP K4 ----
    // The pause the wellbeing survey onboarding takes between its steps.
    single { SurveyStepFifteen() }
    // What the wellbeing onboarding and the survey submitter ask when a survey dialog was left
    // unanswered (ResponseUploader): the stop-surveys prompt.
    single { SurveyStopPrompt(get(), get()) } bind ResponseUploader::class
    // The survey settings the settings context is built with; it is only held.
    single<SurveySettings> { object : SurveySettings {} }
    // The Pro screen's common questions (its help links' dispatcher); the search handler is built
    // with it as the survey answer store and only holds it.
    single { app.launcher.ProDialog(get(), app.launcher.HelpDialogHelper(get())) } bind SurveyAnswerSetterEight::class
    // The survey answer setter the reminder presenter is built with; it is only held.
    single<SurveyAnswerSetter> { object : SurveyAnswerSetter {} }
    // The provider key the reminder scheduler (and the glance constants) resolve; it is only held.
    single<ProviderKey> { object : ProviderKey {} }
    // The breaker config the promotion state is built with; it is only held.
    single<BreakerConfig> { object : BreakerConfig {} }
    // The device state holder the sign-in holder is built with; it is only held.
    single<DeviceStateHolder> { object : DeviceStateHolder {} }
    // ---- GROUP K6 ----
    // Where the search screen's rows start (the home screen presenter asks): the app's context and
    // the toolbar's offset from the scale spec, as PreferencesListener builds it.
    single { SearchState(androidContext(), (get<ScaleSpec>() as ScaleSpecImpl).scrollOffset) }
    // The notification-dots presenter the home screen presenter holds and the tip card starts.
    single<ShortcutPresenter> { NotificationDotsPresenter(androidContext()) }
    // The list-item factory: only held (ActionTracker, the empty state, the search environment).
    single<ItemFactory> { object : ItemFactory {} }
    // The gesture settings: only held by the gesture handler.
    single<GestureSettings> { object : GestureSettings {} }
    // ---- GROUP K3 ----
    // The account calls' backend access (HTTP client and account token), and the account service
    // over it that the invite presenter verifies the account's email with.
    single { AccountApi(get(), get()) }
    single { DefaultAccountService(get()) } bind AccountService::class
    // Niagara's data source only holds the account source.
    single<AccountSource> { object : AccountSource {} }
    // The support mail the sign-in holder sends (its pro address only while the licence is valid: its pro
    // checker is the licence checker, which launchEmailIntent reads).
    single { SupportMailer(get<dralalio.launcher.niagarald.LicenseChecker>(), get()) }
    // The pro presenter only holds its product repository and its analytics companion.
    single<ProductStore> { object : ProductStore {} }
    single<NiagaraCompanion> { object : NiagaraCompanion {} }
    // The event logger the pro presenter is handed: the app's log.
    single { AppEventLogger() } bind EventLogger::class
    // The reminder presenter only holds the menu source.
    single<MenuSource> { object : MenuSource {} }
    // The progress listener the session manager is handed.
    single { LastProgress() } bind ProgressListener::class
    // The channel the purchase state hands its posted status on to (nothing posted yet).
    single { PurchaseChannel(null) }
    // ---- GROUP K7 ----
    // The navigator's host, the hide-apps prompt: the item feeds' store (its hidden apps), the
    // selection going back is dispatched with (the app as component host, no item source), the
    // onboarding progress it marks (the OnboardingManager the navigator casts it to) and the scope
    // its dialog is shown in; the navigator it goes back on is taken on first use, as it is built
    // with this prompt.
    single<HideAppsPrompt> {
        val scope = this
        HomeHideAppsPrompt(get(), ItemPair(get<ComponentHost>(), object : ItemSource {}), get<OnboardingManager>(), get(),
            lazy { scope.get<ScreenNavigator>() })
    }
    // The home tiles' touch listener (the navigator hands it to LinkScreenOwner and TileFactory).
    single<SurveyStepNine> { TileTouchListener() }
    // The error the home list would show in place of its content; LinkScreenOwner only holds it.
    single { ErrorState(androidContext(), null, Runnable {}) }
    // The home list's activity visibility (LinkScreenOwner); only held.
    single<MarkerInterface3> { object : MarkerInterface3 {} }
    // ---- GROUP AI ----
    // What the start (AppInitializer) builds the home controller with; no part is set yet.
    single { HomeBindings() }
    // The settings part the start builds eagerly; only held.
    single<SettingsComponent> { object : SettingsComponent {} }
    // The launcher's router the start starts (at once, or once pending terms are accepted).
    single { LauncherRouter() }
    // What the start hands the terms acceptance flow when newer terms must be accepted.
    single { TermsRequest(androidContext(), get(), get(), get()) }
    // The terms migration dialog and the prompt the start registers for TERMS_MIGRATION.
    single { TermsMigrationHandler(get(), get()) }
    single { SurveyStepFifty(get(), get(), get(), get()) }
    // The voting results tip the start registers for ANYCON_VOTING_RESULTS.
    single { VotingResultsController(get(), get()) }
    // ---- GROUP W2 ----
    // What the search toolbar screen hands its result presenter (ServiceHolder's third service):
    // the app's collaborators, resolved once and kept together.
    single {
        SearchEnvironment(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // Only held: the search presenter's continuation source, layout settings, settings reader and
    // locale source (the search environment).
    single<ContinuationSource> { object : ContinuationSource {} }
    single<LayoutProvider> { object : LayoutProvider {} }
    single<SettingsReader> { object : SettingsReader {} }
    single<LocaleHolder> { object : LocaleHolder {} }
    // The app's API client the search environment holds (nothing is called on it there).
    single { ApiClient() }
    // The analytics session kept in the app's preferences (the search environment, the text
    // presenter, the purchase scope and the pro presenter's chain).
    single { SessionState(get()) }
    // ---- GROUP W3 ----
    // The search screen's router (the home screen presenter, the search toolbar's ServiceHolder and
    // the features settings hold it): the toolbar built last sets itself here for the button to clear.
    single { SurveyStepTwentyTwo() }
    // The handler of the view the home list's screens are shown in (NodeDependencies; ScopedNode
    // binds it to the hosting view as ViewHandlerImpl).
    single<ViewHandler> { ViewHandlerImpl() }
    // The scope the home list's screens start their own scopes in (NodeDependencies): the app's
    // scope's context (the main thread, a supervisor job).
    single<NodeScope> {
        val app = get<AppScope>()
        object : NodeScope {
            override val coroutineContext get() = app.coroutineContext
        }
    }
    // ---- GROUP W1 ----
    // The weather repository: the survey answer setter (SurveyAnswerSetterFive) the launcher view
    // model, the home screen presenter and the clock widget's weather tracker are handed (the
    // weather refresh casts it back to WeatherLocationRepository).
    single {
        WeatherLocationRepository(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    } bind SurveyAnswerSetterFive::class
    // What the clock widget (CalendarWidget) builds its weather tracker with.
    single { AppComponents(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // What the clock widget builds its calendar line (CalendarObserver) with; the theme module asks for it too.
    single { WidgetConfig(get(), get(), androidContext(), get(), get(), get(), get(), get(), get(), get()) }
    // The current day the calendar line follows (moved on by the app's clock), and the calendar
    // provider it reads the events from.
    single { DateStateStore(get()) }
    single { CalendarRepository(androidContext()) }
    // The clock widget's calendar dialog state (its dialog host, onboarding flags, permissions, calendar
    // settings, and what the agenda's adapter is handed: the weather settings are WeatherPreferences).
    single { StepState(get(), get(), get(), get(), get()) }
    single { CalendarCallbacks(get(), get(), get(), get(), get(), get<WeatherPreferences>(), get(), get(), get(), get()) }
    // Only held: the clock callback of the agenda's weather strip.
    single<ClockCallback> { object : ClockCallback {} }
    // Only held: the launcher view model's clock provider.
    single<ClockProvider> { object : ClockProvider {} }
    // Only held: the search environment's clock (the search presenter and toolbar hand it on).
    single<ClockSource> { object : ClockSource {} }
    // ---- GROUP X1 ----
    // The home list's shared scrolling state (scrollbar shown, the floating button waiting to come
    // back) the home scroll presenter is handed.
    single { ScrollState() }
    // Only held: the screen layout's grid spec.
    single<GridLayoutSpec> { object : GridLayoutSpec {} }
    // Only held: the home screen presenter's folder settings.
    single<FolderSettings> { object : FolderSettings {} }
    // Only held: the home component's theme cache.
    single<ThemeCache> { object : ThemeCache {} }
    // Only held: the empty-state singleton's clock settings and survey step (ComponentFactory case 0).
    single<ClockSettings> { object : ClockSettings {} }
    single<SurveyStepThirtyEight> { object : SurveyStepThirtyEight {} }
    // What shows an item's pro offer (the empty state, the private space settings, the app options
    // and details): the pro presenter's pro screen.
    single { ProOfferOpener(get()) } bind ProOfferSource::class
    // ---- GROUP X5 ----
    // Only held: the app list presenter's tooltip provider, sort controller, search history and
    // wallpaper cache.
    single<TooltipProvider> { object : TooltipProvider {} }
    single<SortController> { object : SortController {} }
    single<SearchHistory> { object : SearchHistory {} }
    single<WallpaperCache> { object : WallpaperCache {} }
    // The launcher's home widgets (the app list presenter's IteratorState; the widget stack's view
    // holders look it up; the details popup, its item actions and the widget adapters cast it back),
    // with the restorer of the widgets whose id lost its provider: it keeps them in the home widgets
    // and asks the user through the shown activity (RateActivityHost).
    single {
        WidgetHostManager(androidContext()).apply {
            val system = shared.AppWidgetSystem(androidContext(), this, this)
            backupHelper = dralalio.launcher.backup.widgets.WidgetRestorer(androidContext(), get(),
                get<app.launcher.RateActivityHost>(), this, system, this, get(), system)
        }
    } bind IteratorState::class
    // The app's collaborators the app list presenter is handed, kept together; its activityProvider
    // is the pro status (ColorSettings), as for the other askers.
    single {
        AppDependencies(get(), get(), get(), get(), get(), get(), androidContext(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get())
    }
    // Only held: the app dependencies' remote config fetcher.
    single<ConfigFetcher> { object : ConfigFetcher {} }
    // The floating button's dock action (IconLoader2 over the category repository; the app dependencies).
    single { IconLoader2(get()) } bind DockAction::class
    // ---- GROUP X7 ----
    // Only held: the home screen presenter's widget selector and badge.
    single<WidgetSelector> { object : WidgetSelector {} }
    single<Badge> { object : Badge {} }
    // Only held: the settings presenter's app data source.
    single<AppDataSource> { object : AppDataSource {} }
    // The home screen presenter's content factory (hands its parts to each new screen coordinator).
    single { ContentFactory(get(), get(), get(), get()) }
    // The usage breaker: the home screen presenter's breaker state listener (the feature settings
    // cast it back to the controller).
    single {
        UsageBreakerController(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get())
    } bind BreakerStateListener::class
    // What the usage breaker starts each session with: the app's scope on the default dispatcher,
    // the usage source, the leisure use of the last day (no earlier bound), a fresh progress and
    // the metered check.
    single { BreakerParams(get(), Dispatchers.Default, get(), 1.days, 0L, UsageBreakerSession.Status(), get()) }
    // Only held: the usage breaker's scheduler.
    single<BreakerScheduler> { object : BreakerScheduler {} }
    // What the usage breaker builds its leisure-app screen with.
    single { TaskHandler(get(), get(), get(), get(), get()) }
    // The usage stats source the leisure-app screen reads (UsageWatcher): the app's usage source.
    single<UsageSource> { get<UsageSourceImpl>() }
    // The icon assistant (the home component, the look settings and the tip cards reach it), as the
    // module's ComponentFactory case 28 builds it; its activityProvider is the pro status (ColorSettings).
    single {
        PurchaseScope(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), androidContext())
    }
    // The icon assistant's icon source: the installed apps' icons for the user profiles.
    single { SurveyStepTwentyNine(androidContext(), get()) }
    // Only held: the icon assistant's survey step, billing store and survey answer store.
    single<SurveyStepThirtyNine> { object : SurveyStepThirtyNine {} }
    single<BillingStore> { object : BillingStore {} }
    single<SurveyAnswerSetterSix> { object : SurveyAnswerSetterSix {} }
    // The icon assistant's purchase sheet inputs; each part is only held.
    single { PurchaseSheetArgs(get(), get(), get(), get(), get(), get()) }
    single<ProductInfo> { object : ProductInfo {} }
    single<SubscriptionInfo> { object : SubscriptionInfo {} }
    single<PriceFormatter> { object : PriceFormatter {} }
    single<AccountInfo> { object : AccountInfo {} }
    single<PlanInfo> { object : PlanInfo {} }
    single<PurchaseCallbacks> { object : PurchaseCallbacks {} }
    // The icon assistant's anycons dialog context: the theme manager and the licence (the pro
    // checks' SettingsHolder); no preview layout or cancel action of its own.
    single { PackContext(get(), get<SettingsHolder>(), 0, null) }
    // The icon assistant's screen size: the display's, without insets (as ScreenMetricsUtils
    // without a window).
    single { androidContext().resources.displayMetrics.let { ScreenMetrics(it.widthPixels, it.heightPixels, Rect()) } }
    // ---- GROUP X3 ----
    // Only held: what the icon loader's listener (ObjectHolder kind 0, the singleton the start
    // builds) keeps second and fourth, and the store its state config is made over.
    single<ProviderRegistry> { object : ProviderRegistry {} }
    single<ProfileSource> { object : ProfileSource {} }
    single<PendingStore> { object : PendingStore {} }
    // The tips the start registers: the icon voting notice (ANYCON_VOTING_NOTICE), the wellbeing
    // migration tip, the set-as-default reminder and the discovery channel survey.
    single { VotingNoticeController(get(), get(), get(), get(), get(), get(), get()) }
    single { WellbeingMigrationTipTrigger(get(), get(), get(), get()) }
    single { DefaultLauncherReminder(get(), get(), get(), get(), get(), get(), get()) }
    single { DiscoverySurveyPolicy(get(), get(), get(), get(), get()) }
    // Only held: the wellbeing migration tip's host and the discovery survey's step (the voting
    // notice's answer setter, SurveyAnswerSetterSix, is the one above).
    single<SurveyAnswerSetterTwelve> { object : SurveyAnswerSetterTwelve {} }
    single<SurveyStepFortySix> { object : SurveyStepFortySix {} }
    // The screen the set-as-default reminder asks its keep question from: the question is shown
    // in the breaker host and its answer read as the set-as-default prompts read theirs.
    single<ActivityStarter> {
        val host = get<BreakerHost>()
        object : ActivityStarter(androidContext()) {
            override suspend fun launchForResult(factory: IntentFactory) = PromptDialogs.awaitAnswer(host, factory)
        }
    }
    // Which variant of the keep question the reminder asks (remote config).
    single { LauncherRoleManager(get()) }
    // ---- GROUP J6 ----
    // The launcher's source of fonts (the at-a-glance styles screen, the home lists, the look
    // settings): the font manager.
    single<app.launcher.TextSource> { get<dralalio.launcher.text.FontManager>() }
    // ---- GROUP J10B ----
    // The batched-notifications screen's view model (ServiceProvider case 2), which makes the batch
    // of held notifications, and the presenter that shows the loaded batch through the screen host.
    factory { app.launcher.SystemNotifications() }
    factory { app.launcher.NotificationPresenterImpl(get<BreakerHost>()) }
    // What the batch's notification rows are built with, ComponentBundle2, stands in GROUP DEFS.
    // ---- GROUP J23 ----
    // The settings activity's view model (SettingsProviderLambda 0 asks Koin's view-model factory
    // for it): the root settings page, built anew for each view model.
    viewModel { ThemeSettings2(get<SettingsScreen>()) }
    // The root settings page (its mode-1 constructor) and the argument bundles it builds the
    // features, look, community, advanced and extra pages from.
    factory { SettingsScreen(get(), get(), get<FeaturesPrefArgs>(), get<LookPreferencesArgs>(), get<CommunityPrefArgs>(), get<AdvancedScreenArgs>(), get<ExtraPrefArgs>(), get()) }
    factory {
        FeaturesPrefArgs(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get())
    }
    // The look page's theme context is the colour mode source (its summaries read the modes'
    // labels and the theme manager from it), not the base module's language source.
    factory { LookPreferencesArgs(get(), get(), get(), get(), get(), get(), get<ColorModeSource>(), get(), get(), get(), get(), get()) }
    factory { CommunityPrefArgs(get(), get(), get(), get(), get(), get()) }
    factory { AdvancedScreenArgs(get(), get(), get(), get(), get(), get(), get()) }
    // The extra page's controller stands nowhere in these sources (ExtraPrefScreen only holds it).
    factory { ExtraPrefArgs(get(), null) }
    // The lock-screen action setting (double tap on the side scrollbar) the features page switches.
    single { SwipeSettings(get()) }
    // What adds widgets to the home screen (the features page, the add-item screen, the widget
    // actions): the widget host manager creates them.
    single { WidgetCreator(androidContext(), get(), get()) }
    // The digital wellbeing initiative the advanced page and the tip card reach.
    single { SurveyStepTwentyFive(get(), get()) }
    // The look page's text and background colour modes (ThemeManager's) and the host of their dialog.
    single { ColorModeSource(androidContext(), get(), get()) }
    // What the look page's theme colour row works with: the picker's host and the theme state.
    single { DarkTextProvider(get(), get()) }
    // Only held: the features page's group and store providers and app navigator, the community
    // page's dependency and the advanced page's survey answer setter.
    single<GroupProvider> { object : GroupProvider {} }
    single<StoreProvider> { object : StoreProvider {} }
    single<AppNavigator> { object : AppNavigator {} }
    single<PrefScreenFactory> { object : PrefScreenFactory {} }
    single<SurveyAnswerSetterTwo> { object : SurveyAnswerSetterTwo {} }
    // ---- GROUP J23B ----
    // The yearly usage stats screen the root settings' "Your year in review" row (TrackedId) and the
    // year-in-review card put on the home navigator: the home list's node dependencies, the yearly
    // usage-statistics engine and the screen time tracker (FeatureFlags' binding).
    factory {
        app.launcher.UsageEstimatesViewModel(get(), app.launcher.RepositoryProvider { get<app.launcher.TranslationHolder>() }, get())
    }
    // ---- GROUP J11 ----
    // What the themes gallery (ThemesActivity) builds its font loader with: the loaders alive, a
    // typeface cache of its own (emptied when the gallery goes away) and the app's font manager,
    // which fetches the remote fonts.
    single { DefaultFontRegistry() }
    factory { FontLoaderDependencies(get(), TypefaceCacheHolder(TypefaceCache()), get<FontManager>()) }
    // The renderers of the gallery's theme previews.
    single { ThemePreviewRenderers.dependencies(androidContext()) }
    // The error reporter the gallery reports a failed wallpaper or font with: the app's error dialog.
    single<ErrorReporter> { get<DefaultErrorHandler>() }
    // ---- GROUP J1 ----
    // The side alphabet scroller's tick as the finger moves onto another section (its double tap
    // setting, SwipeSettings, stands in GROUP J23).
    single<app.launcher.SectionLayoutHelper> { app.launcher.SectionLayoutHelperImpl(get()) }
    // ---- The details popup (an item's long-press menu) ----
    // Starts the details popups (HomeActivity gets it): the details requests sent on the event
    // channel are built with the request bundle and shown by the breaker host.
    single { ProRepository(get(), get(), get(), get()) }
    single { RequestBundle(get(), get(), get(), get()) }
    // The popup's sources: the API client, the icon/name editor, the item type's scope holder
    // (CoroutineScopeHolder, GROUP J2C; the popup only holds it, no row reads it) and its details.
    single { PopupSources(get(), get(), get(), get()) }
    // What the popup's options builder takes. The widget request parameters (WidgetRequestParams) and
    // the action parameters (ActionParams) are null: nothing in the code constructs them for it, and no row
    // reads them (the widget rows go through the widget host, IteratorState; the edit pop-up row's
    // editor, PopUpEditor, takes the action parameters without reading them).
    single {
        DetailsDeps(get(), get(), get(), get(), getOrNull(), get(), get(), get(), get(), get(), get(), get(),
            androidContext(), get(), get(), get(), getOrNull(), get(), get(), get(), get(), get(),
            get(), get(), get())
    }
    // Makes the popup's rows from string resources.
    single { ActionFactory(androidContext()) }
    // ---- GROUP J2B ----
    // What opens the launcher's items and runs the popup's options (AppItem2.onLaunch, the details
    // popup's handler reads its breaker host): the app module's ComponentFactory case 25, one for
    // the app (the home screen sets its view models on it).
    single { ComponentFactory(25).invoke(this, it) as app.launcher.PrivateSpaceSettings }
    // Where the private space's visibility goes when the settings apply it: the broadcast to the
    // launcher and the home screen's state, both the one visibility holder.
    single { app.launcher.PrivateSpaceVisibility() }
    single<app.launcher.UiState> { get<app.launcher.PrivateSpaceVisibility>() }
    single<app.launcher.StateBroadcaster> { get<app.launcher.PrivateSpaceVisibility>() }
    // Told of each app the user opens or picks.
    single<app.launcher.SurveyStepNineteen> { app.launcher.AppPickRecorder() }
    // Only held: the private space settings' change listener (a LiveData observer it never
    // registers).
    single<app.launcher.ChangeListener> { object : app.launcher.ChangeListener { override fun onChanged(value: Any?) {} } }
    // The large-screen layout settings the popup's options builder takes: ServiceFactory case 8.
    single { app.launcher.ServiceFactory(8).invoke(this, it) as app.launcher.SurveyStepEight }
    // Only held by the popup: its icon/name editor, the options builder's item source, screen
    // provider, scheduler host and list store.
    single<app.launcher.ItemEditor> { object : app.launcher.ItemEditor {} }
    single<app.launcher.ItemSource> { object : app.launcher.ItemSource {} }
    single<app.launcher.ScreenProvider> { object : app.launcher.ScreenProvider {} }
    single<app.launcher.SchedulerHost> { object : app.launcher.SchedulerHost {} }
    single<app.launcher.ListStore> { object : app.launcher.ListStore {} }
    // ---- GROUP DEFS ----
    // The home-widget settings (clock, calendar, weather, battery, media player, notifications) the
    // settings actions and coroutines look up (PlayerAction, LaunchAction, SettingsAction2,
    // LauncherCoroutine 11): the app module's ComponentFactory case 26, a view-model definition
    // (built anew for each asker, as Koin builds view models).
    factory { ComponentFactory(26).invoke(this, it) as SurveyStepTwentyOne }
    // What the home-widget settings add widgets with: the widget creator.
    single<WidgetAdder> { get<WidgetCreator>() }
    // The clock's calendar-events settings, which the Pro calendar tip's button opens.
    single<CacheController> { get<CalendarSettings>() }
    // Only held: the home-widget settings' forecast source and content loader, and the survey step
    // their definition resolves without handing it on.
    single<ForecastSource> { object : ForecastSource {} }
    single<ContentLoader> { object : ContentLoader {} }
    single<SurveyStepTwentyFour> { object : SurveyStepTwentyFour {} }
    // What the batched notifications' rows are built with (LoaderCallbacks, the summary's list of
    // held notifications): the app module's ComponentFactory2 case 8.
    single { ComponentFactory2(8).invoke(this, it) as ComponentBundle2 }
    // ---- GROUP J9B ----
    // The player card's widget store (the dialog host its long-press sheet is shown by), as the
    // details popup builds it (AppOptionsBuilder.getItemStore).
    factory { app.launcher.ItemStore(get(), get(), get(), get()) }
    // ---- GROUP J2C ----
    // The app icon changer's holder the details popup keeps (PopupSources): ComponentFactory's default
    // case, the first commit's definition of it; the pro status stands for the ActivityProvider it asked
    // for. The service bundle it takes (analytics, cache, launcher repository, error reporter, support
    // mail) has no definition in the code: it is made of the five services its constructor names.
    single { app.launcher.ServiceBundle(get(), get(), get(), get(), get()) }
    single { ComponentFactory(29).invoke(this, it) as app.launcher.CoroutineScopeHolder }
    // ---- GROUP J16 ----
    // Backup and restore (the advanced settings' row, IndexedCallback; the access-denied screen's
    // "save a copy of my data"): the controller, over the backup engine that packs the launcher's
    // database, preferences and fonts; its work is launched in the app's scope.
    single { app.launcher.BackupRunner(androidContext(), get(), get(), get(), get()) }
    single { app.launcher.BackupController(androidContext(), get(), get()) }
    // ---- GROUP J15 ----
    // Adding widgets (the add-item screen's widget pin requests, the home-widget settings' "add
    // widget"): the widget controller places them in the home widget's stack (the widget creator's,
    // which the favourites hold as the active stack). Stacks are allowed in that place; no
    // placeholder is shown while a widget is added, so there is none to clear. Its requests to pick
    // a widget go to the system's picker from the activity in front (WidgetPickHost); the request's
    // parameters are made here for it alone (the popup's stay null, GROUP J1).
    single { app.launcher.FavoritesState().apply { activeStack = get<WidgetCreator>().widgetConfig } }
    single<app.launcher.WidgetNavigator> {
        object : app.launcher.WidgetNavigator {
            override fun settings() = app.launcher.WidgetNavigator.Settings(true)
        }
    }
    single<app.launcher.PlaceholderManager> {
        object : app.launcher.PlaceholderManager {
            override fun clearPlaceholder() {}
        }
    }
    single<app.launcher.WidgetSlotProvider> { object : app.launcher.WidgetSlotProvider {} }
    single<app.launcher.InFlightClaimLedger> { object : app.launcher.InFlightClaimLedger {} }
    single<app.launcher.ActivityStatesHolder> { app.launcher.WidgetPickHost(get(), get()) }
    single {
        val scope = this
        app.launcher.WidgetController(
            androidContext(), get(), get(), get(), get(), get(), get(), get(), get(),
            app.launcher.WidgetRequestParams(androidContext(), lazy { scope.get<app.launcher.ActivityStatesHolder>() },
                kotlinx.coroutines.Dispatchers.IO, null, null, null, null),
            get()
        )
    }
}
