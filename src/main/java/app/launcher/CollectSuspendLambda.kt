package app.launcher

import dralalio.launcher.categorization.CategorizationTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/**
 * Collects the tracker's event flow (kind 1, AppInitializer): while it runs, [tracker] (the
 * CategorizationTracker) follows the category database versions the remote config names.
 */
class CollectSuspendLambda(
    private val tracker: Any,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (tracker as CategorizationTracker).eventFlow.collect {
            // A database loaded: an Anycons style's icons, drawn while the apps' categories could not be had yet
            // (the unknown-app glyph), are drawn again by them (the home screen's icon pack listener).
            val packs = KoinJavaComponent.get<IconPackManager>(IconPackManager::class.java)
            if (AnyconsIconPack.isAnyconsPack(packs.getSelectedIconPackPackage())) packs.reloadIconPacks()
        }
    }
}
