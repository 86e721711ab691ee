/*
 * Runs a BackgroundTaskLambda over the repository on the Default dispatcher, then wraps the list
 * it returns, with the context, repository and api, in a BroadcastReceiverFlow.
 */
package app.launcher

import android.content.Context
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class ItemsLoader {

    suspend fun loadItems(
        context: Context,
        source: ItemRepository,
        api: WallpaperApi
    ): BroadcastReceiverFlow {
        val dispatcher = Dispatchers.Default
        val task = BackgroundTaskLambda(
            source,
            null,
            25
        )

        // Suspends until the task finishes; if the task returns null or anything other than a
        // List, this cast throws.
        val items: List<*> = withContext(
            dispatcher,
            task
        ) as List<*>

        val flow: BroadcastReceiverFlow = BroadcastReceiverFlow(context, source, api, items)

        return flow
    }

}
