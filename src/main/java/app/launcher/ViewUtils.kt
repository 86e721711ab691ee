package app.launcher

import android.graphics.Rect
import android.view.View
import androidx.core.view.doOnLayout
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * View helpers the shrinker merged under one name: a view's bounds on the screen, and waiting for
 * a view's layout.
 */
object ViewUtils {
    /** Where [view] is on the screen, for example as the source bounds of an activity it starts. */
    @JvmStatic
    fun locationOf(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    /** Suspends until [view] is laid out (at once when it already is). */
    @JvmStatic
    suspend fun awaitLayout(view: View) {
        suspendCancellableCoroutine { continuation -> view.doOnLayout { continuation.resume(Unit) } }
    }
}
