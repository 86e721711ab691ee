package app.launcher

import common.addMessage
import common.showPositiveDialog
import dralalio.launcher.R
import dralalio.launcher.text.TextPresenter
import java.io.File

/**
 * The font chooser's "See all" under the user's fonts, as the pending ConfigDialogAction 1 builds it
 * (its other cases' types stand nowhere): the selected imported font's row when [showSelected], a row
 * for each of [fonts] (the chooser's imported files, the selected one left out) and "Add font"; a
 * pick goes through FontPickAction as the chooser's does.
 */
class FontListDialog(private val showSelected: Boolean, private val chooser: TextPresenter, private val fonts: List<File>) :
    (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        val context = dialog.context
        dialog.setTitle(context.getText(R.string.dialog_font_header_your_fonts), null)
        dialog.tag = "FONT_CHOOSER"
        dialog.addMessage(context.getText(R.string.font_remove_hint), false, 14)
        if (showSelected) {
            chooser.addResetOption(dialog)
        }
        for (font in fonts) {
            chooser.addFontFile(dialog, font)
        }
        showPositiveDialog(dialog, AddFontItem, context.getText(R.string.dialog_font_add_font), null,
            dialog.getDrawable(R.drawable.ic_ip_act_add), null, 500)
        val selected: FontOption? = if (showSelected) CustomFontFileOption else null
        selected?.let { dialog.setContent(it) }
        dialog.onSelect = FontPickAction(chooser, selected, null, fonts)
        dialog.cancelable = true
    }
}
