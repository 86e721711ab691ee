package app.launcher

/**
 * The settings holder the base module binds (also as [SettingsMarker]): the parts that follow
 * setting changes (IconPackManager, as a [Reloadable]) add themselves to [observers].
 */
class PurchaseSource : SettingsMarker, SettingsRepository {
    override val observers = CallbackList()
}
