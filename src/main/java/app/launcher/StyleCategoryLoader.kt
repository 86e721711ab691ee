package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the details popup for a load request from the given source, settings and style.
 */
class StyleCategoryLoader(
    val provider: PersistenceChecker,
    val source: PopupSources,
    val settings: ScreenNavigator,
    val listener: MarkerInterface2,
    val style: HomeScrollPresenter
) : CoroutineImpl() {

    val currentScreen = settings.currentScreen

    var dirty: Boolean = false

    /**
     * The persistable state is produced on the background dispatcher and checked before the popup
     * is built.
     */
    override suspend fun resolve(request: CoroutineScope2): Any {
        val persist = withContext(Dispatchers.Default) {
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
