package app.launcher

import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Checks the drawer rows up to ten times, 200 ms apart; once the rows have changed and one of them
 * holds [item], scrolls the list to that row.
 */
class ScrollToMatchJob(
    private val drawerSource: ScopedNode,
    private val scroller: SectionFastScroller,
    private val item: AppItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var previous: List<*> = emptyList<Any?>()
        var attempt = 0
        // After ten checks, about two seconds, the job gives up silently without scrolling.
        while (attempt < 10) {
            val current = drawerSource.getChildren()
            // Rows are searched only when the list differs from the last check, so an unchanged
            // list costs no scan.
            if (current != previous) {
                val index = current.indexOfFirst {
                    it is BaseAppListItem && it.app == item
                }

                if (index >= 0) {
                    // Scrolling happens only with a LinearLayoutManager; otherwise the match is
                    // found but nothing moves.
                    val manager = scroller.recyclerHost.recyclerView.layoutManager as? LinearLayoutManager
                    manager?.scrollToPositionWithOffset(index, scroller.scrollOffset)
                    return
                }
            }
            previous = current
            delay(200L)
            attempt++
        }
    }
}
