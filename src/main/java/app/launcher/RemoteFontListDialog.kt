package app.launcher

import dralalio.launcher.R
import dralalio.launcher.text.FontManager
import dralalio.launcher.text.FontOptionsDialog
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.text.TextPresenter

/**
 * The font chooser's "See all" under the built-in fonts (the pending SelectionAction's
 * LauncherSuspendLambda4 20, whose remote font list stands nowhere): a row for each font the app
 * offers to download, the fonts whose licences the licences screen lists (FontCatalog, none of
 * them bundled), in its regular variant (Molle, italic only, in its italic). A pick goes through FontPickAction as the chooser's does:
 * FontManager downloads the font and stores it as the downloaded font (font type 4, Pro).
 */
class RemoteFontListDialog(private val chooser: TextPresenter) : (DialogBuilder) -> Unit {
    override fun invoke(dialog: DialogBuilder) {
        val context = dialog.context
        dialog.setTitle(context.getText(R.string.dialog_font_header_built_in_fonts), null)
        dialog.tag = "FONT_CHOOSER"
        for (entry in FontCatalog.fonts) {
            entry as FontEntry
            // The backend's id of the font is its licence key in words joined by '-' ("big-shoulders"), as the themes and
            // clock styles download it; its regular variant, but Molle's, which comes in italic only (BasicStyles' molle|italic).
            FontOptionsDialog.addOption(chooser, dialog, RemoteFontOption(RemoteFont(entry.key.replace('_', '-'), if (entry.key == "molle") "italic" else "regular"), null),
                context.getText(entry.titleRes), null, null, null, false, 0x6C)
        }
        val manager = chooser.fontManager as FontManager
        val selected: FontOption? = if (manager.getFontType() == 4) {
            manager.preferences.getString("dralalio.launcher.key.REMOTE_FONT_ID", null)
                ?.let { RemoteFontOption(RemoteFont.parse(it), null) }
        } else {
            null
        }
        selected?.let { dialog.setContent(it) }
        dialog.onSelect = FontPickAction(chooser, selected, null, emptyList<Any>())
        dialog.cancelable = true
    }
}
