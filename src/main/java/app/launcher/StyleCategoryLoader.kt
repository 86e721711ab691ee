package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the details popup for a load request from the given source, settings and style.
 */
class StyleCategoryLoader(
    @JvmField val screenState: ScreenState,
    @JvmField val source: PopupSources,
    val settings: ScreenNavigator,
    val listener: MarkerInterface2,
    val style: HomeScrollPresenter
) : CoroutineImpl() {

    @JvmField val currentScreen = settings.currentScreen

    @JvmField var dirty: Boolean = false

    /** Set once the menu's explanation dialog was asked for, which is shown in the menu's place. */
    @JvmField var dialogPending: Boolean = false

    /** The popup the menu was opened from, shown again once the menu closes (next), if any. */
    fun currentDialog(): CoroutineImpl? = next

    /**
     * The persistable state is produced on the background dispatcher and checked before the popup
     * is built.
     */
    override suspend fun resolve(request: CoroutineScope2): Any {
        val persist = withContext(Dispatchers.Default) {
            PersistableState()
        }
        screenState.checkPersistable(persist)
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
