/*
 * Cycles a TextView forever through the launcher's name and then the labels loaded on the IO
 * dispatcher. Each title is faded in, typed out with a cursor, held, faded out and cleared.
 */
package app.launcher

import android.view.animation.Interpolator
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.text.TextRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TitleTypewriter(
	private val item: ItemHolder2,
	private val view: TextView,
	private val interpolator: Interpolator,
	private val repository: TextRepository,
) {
	suspend operator fun invoke(scope: CoroutineScope) {
		val titles = mutableListOf<String>()
		titles += item.context.getString(R.string.niagara_launcher)
		titles += withContext(Dispatchers.IO) {
			ItemLoader(repository).load()
		}.map { it.label }

		var index = 0

		while (true) {
			delay(600L)

			// The fade-in is not awaited, so typing starts while the view is still becoming
			// visible.
			view.animate()
				.alpha(1f)
				.setInterpolator(AnimationInterpolators.enter)
				.setDuration(300L)

			// The launcher name is always added, so the list is never empty and the modulo wraps
			// back to it after the last label.
			val title = titles[index % titles.size]
			val titleLength = title.length

			// Types the title one character at a time, with a trailing "l" as the cursor.
			for (i in 0..titleLength) {
				// Each character waits the interpolated fraction of 60 ms; an interpolation of 0.5
				// gives 30 ms.
				delay((interpolator.getInterpolation(i / titleLength.toFloat()) * 60).toLong())

				view.text = title.substring(0, i) + if (i != titleLength) "l" else ""
			}

			index++

			delay(1200L)

			// awaitEnd makes the text clear only once the view is fully transparent.
			view.animate()
				.alpha(0f)
				.setInterpolator(AnimationInterpolators.exit)
				.setDuration(250L)
				.awaitEnd()

			view.text = ""
		}
	}
}
