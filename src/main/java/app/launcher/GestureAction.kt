package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * Records each opening of an item, which the most-used and smart sorts rank by.
 */
interface GestureAction {
    val coroutineScope: CoroutineScope

    suspend fun recordOpen(
        from: Destination,
        isAction: Boolean,
        isApp: Boolean,
        isWeather: Boolean,
        item: AppItem,
        time: Long
    )
}
