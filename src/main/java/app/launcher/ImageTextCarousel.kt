/*
 * Loads a list of apps off the main thread, then loops through them, showing each app's label and
 * icon with fade-in and fade-out animations. Returns at once when the list is empty; otherwise it
 * loops until the calling coroutine is cancelled.
 */
package app.launcher

import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ImageTextCarousel(
    private val primary: TextView,
    private val secondary: ImageView,
    private val context: PackContext,
    private val host: SwitchProvider,
    private val temp: Map<*, *>
) {
    suspend fun run(scope: CoroutineScope) {
        val apps = withContext(Dispatchers.Default) {
            OnboardingCoroutine(context)
        }.apply { if (isEmpty()) return }

        var i = 0
        while (true) {
            // The modulo wraps the index, so with 3 apps, i = 4 shows apps[1].
            val app = apps[i % apps.size]

            // Load the next icon in the background while the pause runs
            val data = scope.async(Dispatchers.IO) { WidgetPreviewLoader(context, host, temp, app).load() }
            delay(600)
            val icon = data.await()

            primary.text = app.label
            secondary.setImageDrawable(icon)

            i++

            secondary.animate().alpha(1F).setInterpolator(AnimationInterpolators.enter).duration = 300
            primary.animate().alpha(1F).setInterpolator(AnimationInterpolators.enter).duration = 300

            // The fade-ins are not awaited, so this 1200 ms hold includes their 300 ms; each app
            // takes at least 600 + 1200 + 250 = 2050 ms.
            delay(1200)

            secondary.animate().alpha(0F).setInterpolator(AnimationInterpolators.exit).duration = 250
            val animation = primary.animate().alpha(0F).setInterpolator(AnimationInterpolators.exit)
            animation.duration = 250

            // Waits only for the label's fade-out, which has the same 250 ms length as the icon's.
            AnimationHelper.awaitEnd(animation)
        }
    }
}
