package app.launcher

/**
 * Holder of the launcher settings as the Koin modules bind it: parts that follow setting changes
 * add themselves to observers.
 */
interface SettingsRepository {
    val observers: CallbackList
}
