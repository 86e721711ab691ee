package app.launcher

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * The app's bundled fonts (res/font).
 */
object TypefaceResources {
    /** The font resource's typeface; throws Resources.NotFoundException where it can't be had. */
    @JvmStatic
    @Throws(Resources.NotFoundException::class)
    fun load(context: Context, fontRes: Int): Typeface =
        ResourcesCompat.getFont(context, fontRes)
            ?: throw Resources.NotFoundException("font resource #0x" + Integer.toHexString(fontRes))
}
