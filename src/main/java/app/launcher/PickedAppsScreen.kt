package app.launcher

import android.content.Intent
import dralalio.launcher.settings.SettingsActivity
import org.koin.java.KoinJavaComponent

/**
 * The app selection screen of a features page row: the music apps ([BatchStore.mediaItems], the
 * media section's apps; LaunchAction 3) or the hidden apps ([BatchStore.blacklist]; OpenScreenAction
 * 0), under their [category]. Every installed app but the private space's may be picked, the [suggested] ones first.
 * Opened from a settings row ([fromSettings]), back takes the user to the settings again, as the
 * usage breaker's leisure-app screen does (UsageBreakerFragment.onBackPressed).
 */
class PickedAppsScreen @JvmOverloads constructor(
    selection: FeedList,
    category: CategoryItem,
    private val suggested: (AppItem) -> Boolean,
    host: NodeDependencies,
    private val fromSettings: Boolean = false,
) : AppOrderController(selection, 1, host) {

    override fun onBackPressed(): Boolean {
        if (!fromSettings) return super.onBackPressed()
        SettingsActivity.openSettings(context, null)
        store.reset()
        return true
    }

    override val categories = listOf(category)

    // Not the private space's apps, which their popup neither hides nor makes favourites or the music app (AppOptionsBuilder.addOptions).
    override fun shouldBlock(item: AppItem) = item is AppItem2 && !item.isPrivateSpace

    override suspend fun filterBlockedApps(apps: ArrayList<AppItem>): List<AppItem> = apps.filter(suggested)

    companion object {
        /**
         * Opens the screen on the home screen's list and brings the home screen to the front, as
         * the community page's credits row does (CreditsClickListener 0).
         */
        @JvmStatic
        fun open(screen: FeaturesPrefScreen, state: ButtonState, selection: FeedList, titleRes: Int, descriptionRes: Int, suggested: (AppItem) -> Boolean): Boolean {
            val host = KoinJavaComponent.get<TaskHandler>(TaskHandler::class.java).usageEnabled
            screen.navigator.setScreen(PickedAppsScreen(selection, CategoryItem(screen.context, titleRes, descriptionRes), suggested, host, true))
            val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(screen.context.packageName)
                // The launcher brings its home back itself (as BaseActivity.launchHome marks it): no set-as-default prompt.
                .putExtra("dralalio.launcher.launchedItself", true)
            AndroidCompat.startActivityOrShowError(home, screen.context, state.view)
            return true
        }
    }
}
