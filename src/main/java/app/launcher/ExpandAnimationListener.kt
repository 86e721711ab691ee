package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

/**
 * End of the expanded wallpaper's animation: kind 0 (grown out of its card) runs [action]; kind 1
 * (shrunk back into it) hides the view and drops its clip first, then runs [action].
 */
class ExpandAnimationListener(
    private val kind: Int,
    private val view: View,
    private val action: () -> Any?,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // A wallpaper tapped while this one shrank grows in the same view (the back callback is on again): it stays shown.
        if (kind == 1 && !(view.context as WallpaperCollectionActivity).backPressCallback.isEnabled) {
            view.visibility = View.INVISIBLE
            view.clipBounds = null
        }
        action()
    }
}
