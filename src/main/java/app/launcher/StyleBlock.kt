package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * A style card's click in the at-a-glance styles list: hands the card's style to the adapter's
 * [GlanceStylesAdapter.source], the screen's apply callback (LauncherSuspendLambda kind 8 logs the
 * choice and applies it).
 */
class StyleBlock(
    private val adapter: GlanceStylesAdapter,
    private val item: StyleCardItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (adapter.source as suspend (Any?) -> Any?).invoke(item.style)
    }
}
