@file:JvmName("HomeScrollEvents")

package dralalio.launcher.ui

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.launcher.HomeScreen.AppRow
import app.launcher.HomeScrollPresenter
import app.launcher.RateActivityHost
import app.launcher.ScreenNavigator
import app.launcher.ScrollEvent
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

/**
 * While [activity] lives, the home scroll presenter's requests reach the home [list]: an item
 * asked for (HomeScrollPresenter.scrollToItem: a shortcut the popup added to the app list) is
 * taken off the presenter and, while its screen shows, the list scrolls to its row there (its own
 * row of the app list, under the favourites and suggestions), once the rows are built again;
 * SCROLL_TO_TOP takes the list to its top.
 */
fun followScrollEvents(activity: HomeActivity, list: RecyclerView, presenter: HomeScrollPresenter, navigator: ScreenNavigator) {
    activity.lifecycleScope.launch {
        // A request made while no home followed them (a shortcut pinned as the launcher started) is followed by the home made next.
        (presenter.host as RateActivityHost).scrollEvents.flow.onSubscription { if (presenter.pendingItem != null) emit(ScrollEvent.SCROLL_TO_ITEM_INFO) }.collect { event ->
            if (event == ScrollEvent.SCROLL_TO_TOP) {
                list.scrollToPosition(0)
            } else if (event == ScrollEvent.SCROLL_TO_ITEM_INFO) {
                val item = presenter.pendingItem ?: return@collect
                val screen = presenter.pendingTarget ?: return@collect
                presenter.pendingItem = null
                presenter.pendingTarget = null
                // The model's change rebuilds the rows in a post to the main thread; this one runs after it.
                list.post {
                    val row = navigator.screenStore.items.indexOfLast { it is AppRow && it.app == item }
                    if (screen === navigator.currentScreen && row >= 0) list.scrollToPosition(row)
                }
            }
        }
    }
}
