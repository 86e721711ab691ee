package app.launcher

import android.view.View

// Shows through setShown when not shown yet, otherwise runs whenShown.
fun showToggle(
    shown: Boolean,
    setShown: suspend VisibilityScope.(Boolean) -> Unit,
    whenShown: (suspend VisibilityScope.() -> Unit)?,
): suspend VisibilityScope.(View) -> Unit = {
    if (!shown) {
        setShown(true)
    } else {
        // When already shown and whenShown is null, nothing happens; setShown is not called again.
        whenShown?.invoke(this)
    }
}

// Hides through setShown when shown, otherwise runs whenHidden.
fun hideToggle(
    shown: Boolean,
    setShown: suspend VisibilityScope.(Boolean) -> Unit,
    whenHidden: (suspend VisibilityScope.() -> Unit)?,
): suspend VisibilityScope.(View) -> Unit = {
    if (shown) {
        setShown(false)
    } else {
        // When already hidden and whenHidden is null, nothing happens; the shown flag is read
        // once, when the toggle is built.
        whenHidden?.invoke(this)
    }
}
