package app.launcher

import android.graphics.Typeface
import dralalio.launcher.text.RemoteFont
import java.io.File

/**
 * A remote font on the device: its file, the typeface loaded from it and the scales that match it
 * to the launcher's reference font.
 */
data class FontDownloadResult(
    val font: RemoteFont,
    val typefaceFile: File,
    val typeface: Typeface,
    val scale: CustomFontScale,
)
