package dralalio.launcher.core

import app.launcher.BatchStore
import app.launcher.DefaultDeviceStateProvider
import app.launcher.DeviceStateProvider
import app.launcher.EventDaoProvider
import app.launcher.ListenerConfig
import app.launcher.ListenerConfigImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin definitions of the types the launcher's parts look up that no module file defines: the
 * store of item feeds (looked up as BatchStore and as EventDaoProvider), the notification dots
 * (DeviceStateProvider) and the notification listener's record settings. LauncherApplication
 * loads it with the app's modules.
 */
@JvmField
val startModule = module {
    single { BatchStore(get(), get(), get()) } bind EventDaoProvider::class
    single { DefaultDeviceStateProvider(get(), get()) } bind DeviceStateProvider::class
    single<ListenerConfig> { ListenerConfigImpl(androidContext()) }
}
