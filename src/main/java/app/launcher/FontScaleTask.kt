package app.launcher

import common.addItem
import dralalio.launcher.R
import dralalio.launcher.text.TextPreferences
import dralalio.launcher.text.TextPresenter
import kotlin.math.abs

/**
 * The font chooser's "Font size" dialog, shown on the screen host for the chooser's font size row
 * with the stored main font scale [scale]: one option a main font scale (FontScaleOptions), the
 * one nearest [scale] checked. A pick is stored as MAIN_FONT_SCALE by FontScaleSaver, and
 * FontManager, which watches that key, builds its text styles at the new size.
 */
class FontScaleTask(private val scale: Float, private val presenter: TextPresenter) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        val context = builder.context
        builder.setTitle(context.getText(R.string.dialog_font_scaling_title), null)
        for (option in FontScaleOptions.entries) {
            builder.addItem(2, option.scale, context.getText(option.labelRes), null, null, null, null, null,
                false, true, true, null, null, 0x20)
        }
        builder.setSelected(FontScaleOptions.entries.minBy { abs(it.scale - scale) }.scale)
        val saver = FontScaleSaver(scale, TextPreferences(presenter.fontManager.preferences))
        builder.onSelect = { dialog: Any?, result: Any?, values: Any? ->
            (values as List<*>).singleOrNull()?.let { saver.invoke(dialog, result, it) }
        }
    }
}
