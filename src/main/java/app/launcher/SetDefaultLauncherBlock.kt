package app.launcher

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The set-default-launcher dialog's positive button (ViewActionCallback kind 0): runs the host's
 * set-as-default flow from [view] in the host's scope; the Boolean outcome is not used.
 * [completion] and [kind] are the launch site's compiled-lambda arguments and are not needed here.
 */
class SetDefaultLauncherBlock(
    private val host: ScreenHost,
    private val view: View?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.launchSetDefaultFlow(view, false)
    }
}
