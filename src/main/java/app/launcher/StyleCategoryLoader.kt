package app.launcher

import kotlinx.coroutines.Dispatchers

/**
 * Builds the details popup for a load request from the given source, settings and style.
 */
class StyleCategoryLoader(
    val provider: PersistenceChecker,
    val source: PopupSources,
    val settings: PopupSettings,
    val listener: PopupListener,
    val style: PopupStyle
) : ScreenLoader() {

    val interpolator = settings.currentScreen

    var dirty: Boolean = false

    /**
     * The persistable state is produced on the background dispatcher and checked before the popup
     * is built.
     */
    override suspend fun invokeSuspend(request: LoadRequest): Any {
        val persist = BackgroundTasks.steadyBackground(Dispatchers.Default) {
            PersistableState()
        }
        provider.checkPersistable(persist)
        val achievement = source
        return DetailsPopup(
            request,
            this,
            style,
            settings,
            achievement.client,
            achievement.cacheKey,
            achievement.timestamp,
            achievement.extraClockScale
        )
    }
}
