package dralalio.launcher.core

import app.launcher.ActivityProvider
import app.launcher.BatchStore
import app.launcher.ComponentHolder
import app.launcher.ComponentHost
import app.launcher.DefaultDeviceStateProvider
import app.launcher.DeviceStateProvider
import app.launcher.DispatcherProvider
import app.launcher.EventDaoProvider
import app.launcher.HomeScrollPresenter
import app.launcher.IconLoader4
import app.launcher.LauncherModel
import app.launcher.LazyValue2
import app.launcher.ListenerConfig
import app.launcher.ListenerConfigImpl
import app.launcher.Marker6
import app.launcher.MarkerInterface2
import app.launcher.NodeDependencies
import app.launcher.ProductHolder
import app.launcher.ScreenNavigator
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin definitions of the types the launcher's parts look up that no module file defines: the
 * store of item feeds (looked up as BatchStore and as EventDaoProvider), the notification dots
 * (DeviceStateProvider), the notification listener's record settings, the launcher model, the
 * screen navigator, the home list's node dependencies and the coroutine dispatchers.
 * LauncherApplication loads it with the app's modules.
 */
@JvmField
val startModule = module {
    single { BatchStore(get(), get(), get()) } bind EventDaoProvider::class
    single { DefaultDeviceStateProvider(get(), get()) } bind DeviceStateProvider::class
    single<ListenerConfig> { ListenerConfigImpl(androidContext()) }
    // The launcher model (its items, slots and sorted cache), which every part asks for as
    // MarkerInterface2 and casts to LauncherModel.
    single { LauncherModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) } bind MarkerInterface2::class
    // The dependencies the navigator is handed together (ComponentHolder's dependency-group role):
    // the component host, the user profiles, the activity provider, the icon loader and the
    // product holder.
    single { ComponentHolder(get<ComponentHost>(), get<Marker6>(), get<ActivityProvider>(), get<IconLoader4>(), get<ProductHolder>()) }
    // The home screen's navigator, which the presenters, the review prompt and the activity's
    // lazy lookups (LazyInitializer 1) ask for.
    single { ScreenNavigator(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // What every screen of the home list is built with (CreditsScreen): the navigator and the home
    // scroll presenter, each resolved on first use.
    single {
        val scope = this
        NodeDependencies(
            LazyValue2 { scope.get<ScreenNavigator>() }, LazyValue2 { scope.get<HomeScrollPresenter>() },
            androidContext(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // The coroutine dispatchers the data sources are given (PrefsStore, DefinitionFactory).
    single { DispatcherProvider() }
}
