package app.launcher;

import dralalio.launcher.text.FontFileImport;
import dralalio.launcher.text.FontOptionsDialog;
import dralalio.launcher.text.TextPresenter;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The font chooser's pick (DialogStepRunner 28's onSelect, given the sheet, its result and the
 * checked rows' values): the chosen font is the one checked row that is not the current font. A
 * built-in font, the downloaded font or an imported file is stored by LauncherBackgroundTask 17
 * (Pro's font type 3 by FontReloadTask 2, the pending SelectionAction's FontApplyTask 2; without
 * Pro it opens the Pro screen), in the chooser's scope; the current font again, or a
 * closed sheet, changes nothing; the font size row shows the font size dialog (FontScaleTask), the
 * add font row imports a picked font file (FontFileImport, Pro), "See all" under the user's fonts
 * lists them all (FontListDialog), "See all" under the built-in fonts lists the fonts to download
 * (RemoteFontListDialog; a downloaded font without Pro opens the Pro screen too). The selected
 * imported font's row acts as in the pending SelectionAction, whose types stand nowhere yet.
 */
public final class FontPickAction implements Function3 {
    public final TextPresenter presenter;
    public final FontOption current;
    /** The selected imported file (null: none) and the chooser's other imported files, for "See all". */
    public final File customFont;
    public final List otherFonts;

    public FontPickAction(FontOptionsDialog presenter, FontOption current, File customFont, List otherFonts) {
        this.presenter = (TextPresenter) presenter;
        this.current = current;
        this.customFont = customFont;
        this.otherFonts = otherFonts;
    }

    @Override
    public final Object invoke(Object dialog, Object result, Object values) {
        FontOption picked = null;
        for (Object value : (List) values) {
            if (!value.equals(this.current)) {
                picked = (FontOption) value;
            }
        }
        boolean proFont = picked instanceof StandardFontOption && ((StandardFontOption) picked).fontType == 3;
        if ((proFont && !this.presenter.getFontManager().isFontTypeSupported(3))
                || (picked instanceof RemoteFontOption && !this.presenter.activityProvider.isEnabled())
                || (picked instanceof LocalFontOption && !this.presenter.getFontManager().isFontTypeSupported(1))) {
            // The Pro font (marked Pro by FontOptionsDialog.addOption), a downloaded font and an imported
            // one are kept only with Pro (a downloaded one also as a theme's font): picked without it, the Pro
            // screen opens instead of storing a font type the manager would not keep (useCustomFont requires Pro).
            // A downloaded font is picked only with Pro, a theme applied or not (the pending RemoteFontLoader.selectRemoteFont).
            ((ProPresenter) this.presenter.breakerStatus).openProScreen(null, ProOpenSource.FEATURE_PREVIEW);
        } else if (proFont) {
            BuildersKt.launch(this.presenter.fontSource, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new FontReloadTask(this.presenter, 2).run(continuation));
        } else if (picked instanceof StandardFontOption || picked instanceof RemoteFontOption || picked instanceof LocalFontOption) {
            // A downloaded font whose file cannot be fetched (backend unreachable) says so, as a failed wallpaper download does.
            android.content.Context context = ((DialogBuilder) dialog).context;
            kotlin.coroutines.CoroutineContext onFailure = !(picked instanceof RemoteFontOption) ? EmptyCoroutineContext.INSTANCE
                    : kotlinx.coroutines.CoroutineExceptionHandlerKt.CoroutineExceptionHandler((coroutineContext, error) -> {
                        android.widget.Toast.makeText(context, dralalio.launcher.R.string.error_unknown, android.widget.Toast.LENGTH_SHORT).show();
                        return Unit.INSTANCE;
                    });
            BuildersKt.launch(this.presenter.fontSource, onFailure, CoroutineStart.DEFAULT,
                    (Function2) new LauncherBackgroundTask(picked, this.presenter, null, 17));
        } else if (picked == FontScaleItem.INSTANCE) {
            this.presenter.breakerHost.runOnCodeExecution(new FontScaleTask(this.presenter.getFontManager().getMainFontScale(), this.presenter));
        } else if (picked == BuiltInFontsExpand.INSTANCE) {
            this.presenter.breakerHost.runOnCodeExecution(new RemoteFontListDialog(this.presenter));
        } else if (picked == CustomFontsExpand.INSTANCE) {
            this.presenter.breakerHost.runOnCodeExecution(new FontListDialog(this.customFont != null, this.presenter, this.otherFonts));
        } else if (picked == AddFontItem.INSTANCE) {
            BuildersKt.launch(this.presenter.fontSource, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> FontFileImport.pickFontFile(this.presenter, continuation));
        }
        return Unit.INSTANCE;
    }
}
