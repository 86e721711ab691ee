package dralalio.launcher.core

import app.launcher.AppContext
import app.launcher.AppInfoBuilder
import app.launcher.AppScope
import app.launcher.BatchStore
import app.launcher.BreakerNotifier
import app.launcher.CacheStore
import app.launcher.CheckHolder
import app.launcher.ActivityProvider
import app.launcher.ComponentHolder
import app.launcher.ComponentHost
import app.launcher.DefaultDeviceStateProvider
import app.launcher.DeviceStateProvider
import app.launcher.DispatcherProvider
import app.launcher.EventViewModelStore
import app.launcher.HomeEventViewModelStore
import app.launcher.EventDaoProvider
import app.launcher.HomeScrollPresenter
import app.launcher.IconCache
import app.launcher.ItemMapper
import app.launcher.LauncherConfig
import app.launcher.LauncherConfig2
import app.launcher.IconLoader4
import app.launcher.LauncherModel
import app.launcher.LazyValue2
import app.launcher.ListenerConfig
import app.launcher.ListenerConfigImpl
import app.launcher.Marker6
import app.launcher.MarkerInterface2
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
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import app.launcher.HomeBindings
import app.launcher.SettingsComponent
import app.launcher.LauncherRouter
import app.launcher.TermsRequest
import app.launcher.TermsMigrationHandler
import app.launcher.SurveyStepFifty
import app.launcher.VotingResultsController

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
    // stores take it as the CheckHolder.
    single { LauncherModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) } binds arrayOf(MarkerInterface2::class, CheckHolder::class)
    // The dependencies the navigator is handed together (ComponentHolder's dependency-group role):
    // the component host, the user profiles, the activity provider, the icon loader and the
    // product holder.
    single { ComponentHolder(get<ComponentHost>(), get<Marker6>(), get<ActivityProvider>(), get<IconLoader4>(), get<ProductHolder>()) }
    // The component host: the application, which owns the app's lazily built parts (Koin's).
    single<ComponentHost> { androidApplication() as ComponentHost }
    // The home screen's navigator, which the presenters, the review prompt and the activity's
    // lazy lookups (LazyInitializer 1) ask for.
    single { ScreenNavigator(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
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
            get(), get(), get(), get(), get(), get())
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
}
