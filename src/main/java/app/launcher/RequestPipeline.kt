/*
 * Loads an app item's icon on the default dispatcher and copies the item's enabled state onto it.
 */
package app.launcher

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class RequestPipeline(
    private val scheduler: ActivityRepository,
    private val source: LayoutAction,
    private val events: EventDispatcher,
    private val retryPolicy: IconRepository,
    private val logger: ContactAction,
    private val metrics: IconLoader3,
) {
    suspend fun execute(item: AppItem2, flag: Boolean): BitmapIcon? {
        // The events dispatcher is passed only if it is an IconPackManager, otherwise null, and a
        // null result skips setEnabled.
        return (withContext(
            Dispatchers.Default,
            AppIconLoader(item, events as? IconPackManager),
        ) as BitmapIcon?)
            ?.also { it.setEnabled(item.isEnabled()) }
    }
}
