package app.launcher

import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * A style card's click in the at-a-glance styles list: hands the card's style to the adapter's
 * [GlanceStylesAdapter.source], the screen's apply callback (LauncherSuspendLambda kind 8 logs the
 * choice and applies it). As the first commit's pick (kind 9, LauncherSuspendLambdaOrphans) checks,
 * a premium style (its one flag, [AtAGlanceStyle.isClockStyle]: any style but the system clock and
 * the no-clock card) without Pro opens the Pro screen instead, and the style stays as it was.
 */
class StyleBlock(
    private val adapter: GlanceStylesAdapter,
    private val item: StyleCardItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (item.style.isClockStyle() && !KoinJavaComponent.get<ColorSettings>(ColorSettings::class.java).license.isPro) {
            (KoinJavaComponent.get<BreakerStatus>(BreakerStatus::class.java) as ProPresenter).openProScreen(null, ProOpenSource.FEATURE_PREVIEW)
            return
        }
        @Suppress("UNCHECKED_CAST")
        (adapter.source as suspend (Any?) -> Any?).invoke(item.style)
    }
}
