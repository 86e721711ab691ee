package app.launcher

import android.content.Context
import android.graphics.Typeface

/**
 * The device's own typefaces (the system sans-serif family and its weights).
 */
class FontResolverImpl(val context: Context) {
    val defaultTypeface: Typeface = Typeface.DEFAULT

    fun defaultTypeface(): Typeface = defaultTypeface

    fun systemTypeface(): Typeface = Typeface.create("sans-serif", Typeface.NORMAL)

    fun lightTypeface(): Typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)

    fun mediumTypeface(): Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
}
