package app.launcher

import android.content.Context

/**
 * Names fonts for display from their file name or catalogue id: "sour-gummy" or
 * "Sour_Gummy.ttf" both show as "Sour Gummy".
 */
object FontNameResolver {
    @JvmStatic
    fun getFontDisplayName(context: Context, fileName: String?): String {
        if (fileName.isNullOrBlank()) {
            return context.getString(dralalio.launcher.R.string.font_name_system)
        }
        return fileName.substringBeforeLast('.')
            .split('-', '_', ' ')
            .filter { it.isNotEmpty() }
            .joinToString(" ") { word -> word.replaceFirstChar { it.titlecase() } }
    }
}
