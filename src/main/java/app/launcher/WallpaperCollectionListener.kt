/*
 * Applies system bar insets to the wallpaper collection screen. The header is pushed below the top
 * bar, the bottom guideline and list padding clear the bottom bar, and the insets are returned
 * unconsumed.
 */
package app.launcher

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import dralalio.launcher.R
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

class WallpaperCollectionListener(val activity: WallpaperCollectionActivity) : ActivityResultCallback<Uri?>, OnApplyWindowInsetsListener {

    override fun onActivityResult(uri: Uri?) {
        activity.javaClass
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val bottom = insets.bottom

        // Push the header below the status bar
        val header = activity.headerTextView!!
        val params = header.layoutParams as ViewGroup.MarginLayoutParams
        // Rebuilt from the material36 dimension on each dispatch rather than added to the current
        // margin, so repeated inset passes do not accumulate.
        params.topMargin = ErrorLogger.getDimensionPixelSize(activity, R.dimen.material36) + insets.top
        header.layoutParams = params

        // These !! reads throw if the activity has not yet assigned its views, so the listener
        // must be installed after they exist.
        val guidelineEnd = activity.guidelineBottom!!
        guidelineEnd.setGuidelineEnd(bottom)

        val recyclerView = activity.recyclerView!!
        // Only the bottom padding changes, again from a fixed base plus the bottom inset.
        recyclerView.setPadding(recyclerView.paddingLeft, recyclerView.paddingTop, recyclerView.paddingRight, ErrorLogger.getDimensionPixelSize(activity, R.dimen.material8) + bottom)
        return windowInsets
    }
}
