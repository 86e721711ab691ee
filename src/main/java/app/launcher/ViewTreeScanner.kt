package app.launcher

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

internal class ViewTreeScanner(
    private val view: View,
) {
    // The view itself first, then every view below it.
    fun scan(): Sequence<View> = sequence {
        yield(view)
        // Only a ViewGroup has children, so a plain view yields just itself.
        if (view is ViewGroup) {
            yieldAll(view.descendants)
        }
    }
}
