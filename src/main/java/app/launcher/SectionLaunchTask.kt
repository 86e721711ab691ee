package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * What the media section's permission card starts in the section's scope: asks for the
 * nearby-devices permission, with the card's flag. The continuation and kind of the call's
 * shape are kept as given; nothing reads them.
 */
class SectionLaunchTask(
    val section: HearingAidMediaSection,
    val eventFlag: Boolean,
    val continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        section.requestBluetoothPermission(eventFlag)
    }
}
