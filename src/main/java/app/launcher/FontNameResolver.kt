package app.launcher

import android.content.Context

/**
 * Names fonts for display from their file name or catalogue id, as the first commit's
 * SharedCallbacks.getFontDisplayName (the shrinker merged it there) does: "sour_gummy" or
 * "SourGummy.ttf" both show as "Sour Gummy"; a missing name shows as the custom font.
 */
object FontNameResolver {
    @JvmStatic
    fun getFontDisplayName(context: Context, fileName: String?): String =
        SharedCallbacks.getFontDisplayName(context, fileName)
}
