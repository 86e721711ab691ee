package app.launcher

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands the binder's content to the action owner's holder and, when the
 * binder has a view model block, runs it with the action owner and [view].
 */
suspend fun ViewHost.setupViewModel(binder: ViewBinder, view: View) {
    val bundle = actionOwner
    bundle.holder.storedView = binder.content
    // Without a view model block, the stored content stays set and nothing else runs.
    val block = binder.viewModel ?: return
    block(bundle, view)
}

/**
 * Runs [setupViewModel] on the UI dispatcher, then loads the screen.
 */
suspend fun ViewHost.setupView(binder: ViewBinder, view: View) {
    // The screen is loaded only after the view model setup on the UI dispatcher has finished.
    withContext(Dispatchers.Main) { setupViewModel(binder, view) }
    config.getScreen()
}
