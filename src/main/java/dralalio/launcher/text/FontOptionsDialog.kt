package dralalio.launcher.text

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TypefaceSpan
import app.launcher.CustomFontFileOption
import app.launcher.DialogBuilder
import app.launcher.DialogStepRunner
import app.launcher.LocalFontOption
import app.launcher.FontLoader
import app.launcher.FontNameResolver
import app.launcher.FontOption
import app.launcher.IconPackCallback
import app.launcher.StandardFontOption
import app.launcher.TextStyleSpec
import common.addItem
import java.io.File

/**
 * The font chooser's rows (DialogStepRunner 28 fills its sheet through these): each font is an
 * option of one exclusive group whose value is its FontOption, its title drawn in the font itself.
 * [manager] is the FontManager (handed over by Koin as its IconPackCallback), [context] the one the
 * bundled preview fonts load in.
 */
abstract class FontOptionsDialog(@JvmField val manager: IconPackCallback, @JvmField val context: Context) : FontPickerModel() {

    /** The presenter that owns the sheet, whose context the preview fonts load in: the chooser itself. */
    @JvmField val owner: FontOptionsDialog = this

    /** The selected imported font (font type 1) as the option the sheet marks for it. */
    fun addResetOption(builder: DialogBuilder) {
        val fontManager = manager as FontManager
        val fileName = fontManager.preferences.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null)
        val file = fileName?.let { name -> fontManager.customFontFiles().firstOrNull { it.name == name } }
        val typeface = file?.let { FontLoader.loadTypeface(it) }
        addOption(this, builder, CustomFontFileOption, fontManager.fontName, null,
            typeface?.let { TextStyleSpec(it) }, null, false, 0x6C)
    }

    /** One imported font file, named from its file name; a file that does not load as a font is left out (RemoteFontLoader.reportFontFile). */
    fun addFontFile(builder: DialogBuilder, file: File) {
        val typeface = FontLoader.loadTypeface(file) ?: return
        val name = FontNameResolver.getFontDisplayName(context, file.name)
        // A long press asks to remove the font (the first commit's row action, DialogLambda 7: DialogStepRunner 26, whose OK deletes it).
        addOption(this, builder, LocalFontOption(file), name, null, TextStyleSpec(typeface), null, false, 0x6C) {
            (this as TextPresenter).breakerHost.runOnCodeExecution(DialogStepRunner(26, name, file)); true
        }
    }

    companion object {
        /**
         * Adds a font row: [option] is its value, [title] is drawn in [spec]'s typeface, [subtitle]
         * names the font's parts. [requiresPro] marks a font only Pro users keep (FontManager falls
         * back to the default font type without Pro). Bit 0x4 of [mask] drops the subtitle, bit 0x8
         * the trailing [icon], bit 0x40 the Pro mark. [onLongPress] runs on a long press on the row.
         */
        @JvmStatic
        @JvmOverloads
        fun addOption(
            dialog: FontOptionsDialog,
            builder: DialogBuilder,
            option: FontOption,
            title: CharSequence,
            subtitle: CharSequence?,
            spec: TextStyleSpec?,
            icon: Any?,
            requiresPro: Boolean,
            mask: Int,
            onLongPress: ((Any?) -> Any?)? = null,
        ) {
            val subtitleToUse = if ((mask and 0x4) != 0) null else subtitle
            val iconToUse = if ((mask and 0x8) != 0) null else icon
            val proMark = (mask and 0x40) == 0 && requiresPro &&
                option is StandardFontOption && !(dialog.manager as FontManager).isFontTypeSupported(option.fontType)
            val text = if (proMark && subtitleToUse != null) {
                builder.context.getString(dralalio.launcher.R.string.concatenation_middot, subtitleToUse,
                    builder.context.getString(dralalio.launcher.R.string.niagara_pro))
            } else if (proMark) {
                builder.context.getString(dralalio.launcher.R.string.niagara_pro)
            } else {
                subtitleToUse
            }
            builder.addItem(2, option, styled(title, spec?.typeface), text, iconToUse, null, null, null,
                false, true, true, null, onLongPress, 0x20)
        }

        private fun styled(title: CharSequence, typeface: Typeface?): CharSequence {
            if (typeface == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return title
            }
            val text = SpannableString(title)
            text.setSpan(TypefaceSpan(typeface), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return text
        }

    }
}
