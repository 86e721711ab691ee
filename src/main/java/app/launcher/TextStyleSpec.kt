package app.launcher

import android.graphics.Typeface

/**
 * A text style the font settings hand out: the typeface and the factor the text size is scaled by
 * (1 leaves the size unchanged).
 */
data class TextStyleSpec @JvmOverloads constructor(
    @JvmField val typeface: Typeface,
    @JvmField val scale: Float = 1f,
)
