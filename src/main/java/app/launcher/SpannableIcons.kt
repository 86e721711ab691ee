package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder

/**
 * Appends [drawable] as an inline icon centred on the text, followed by a space; a [tintAttr]
 * theme colour attribute (0: none) tints it. A [small] icon is drawn at 1.2 times the text size,
 * else at 1.8 times. No drawable adds nothing.
 */
fun SpannableStringBuilder.append(
    context: Context,
    drawable: Drawable?,
    tintAttr: Int = 0,
    small: Boolean = false
): SpannableStringBuilder {
    if (drawable == null) return this
    val icon = drawable.mutate()
    if (tintAttr != 0) icon.setTint(ThemeAttrs.resolveColor(context, tintAttr))
    SpanUtils.appendSpan(this, CenteredImageSpan(icon, if (small) 1.2f else 1.8f, true))
    append(' ')
    return this
}
