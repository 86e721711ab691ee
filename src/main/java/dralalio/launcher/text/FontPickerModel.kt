package dralalio.launcher.text

import app.launcher.FontLoader
import app.launcher.IconPackCallback
import app.launcher.LocalFontOption
import app.launcher.RemoteFontOption
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The font chooser's side that applies a pick (LauncherBackgroundTask 17): the font manager it
 * stores the chosen font with (FontManager, handed over as its IconPackCallback).
 */
abstract class FontPickerModel {
    abstract val fontManager: IconPackCallback

    /** What follows a font change: the rate prompt's offer (TextPresenter). */
    abstract fun onFontChanged()

    companion object {
        /**
         * Picks a downloaded font (font type 4): FontManager loads or downloads its file first,
         * then stores it, then [onFontChanged]; returns COROUTINE_SUSPENDED while that runs in [continuation].
         */
        @JvmStatic
        fun applyRemote(model: FontPickerModel, option: RemoteFontOption, continuation: Continuation<Any?>): Any? {
            val block: suspend () -> Any? = { (model.fontManager as FontManager).selectRemoteFont(option.font); model.onFontChanged() }
            return block.startCoroutineUninterceptedOrReturn(continuation)
        }

        /**
         * Picks an imported font file (font type 1, a Pro feature FontManager.useCustomFont checks), then [onFontChanged];
         * a file that no longer loads as a font (removed meanwhile) changes nothing (RemoteFontLoader.selectLocalFont).
         */
        @JvmStatic
        fun applyLocal(model: FontPickerModel, option: LocalFontOption) {
            val typeface = FontLoader.loadTypeface(option.file) ?: return
            (model.fontManager as FontManager).useCustomFont(option.file, typeface)
            model.onFontChanged()
        }
    }
}
