package app.launcher

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/** A format argument shown in a typeface [style] (android.graphics.Typeface: 1 bold, 2 italic, 3 both). */
class HighlightedArg(@JvmField val style: Int, @JvmField val text: CharSequence)

object TextFormatting {
    /** The string resource [resId] formatted with [arg], the argument's text set in its style. */
    @JvmStatic
    fun format(context: Context, resId: Int, arg: HighlightedArg): CharSequence {
        val marker = "\u0000"
        val template = context.getString(resId, marker)
        val result = SpannableStringBuilder(template)
        val start = template.indexOf(marker)
        if (start >= 0) {
            result.replace(start, start + marker.length, arg.text)
            result.setSpan(StyleSpan(arg.style), start, start + arg.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return result
    }
}
