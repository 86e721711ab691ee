package app.launcher;

import android.app.Activity;
import android.os.UserHandle;
import android.view.View;

import dralalio.launcher.themes.ThemesActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Dispatches on kind, so one class can carry several small callbacks; each kind fixes how
 * argument, v and v1 are cast, and a mismatched pairing fails with ClassCastException. The kinds
 * no live caller constructs stand in ViewActionLambdaOrphans (2 with them: only the copied
 * SignedFormatStructure, which nothing builds, makes it).
 */
public final class ViewActionLambda implements Function2 {
    public final int kind;
    public final Object argument;

    @Override
    public final Object invoke(Object v, Object v1) {
        kotlin.Pair result = null;
        switch (this.kind) {
            case 0: {
                SetAsDefaultPrompt prompt = (SetAsDefaultPrompt) this.argument;
                LaunchDefaults.launch$default(prompt.getScope(), null, null, new SuspendActionLambda(prompt, null, 7), 3, null);
                return Unit.INSTANCE;
            }
            case 7: {
                PromoText dialog = (PromoText) this.argument;
                View view = (View) v1;
                dialog.clickListener.onClick(view);
                return Unit.INSTANCE;
            }
            case 9: {
                ThemeResetTipPresenter presenter = (ThemeResetTipPresenter) this.argument;
                CoreUtils.findEntry(presenter.tipCallback, new ThemeResetAction(presenter, 1));
                return Unit.INSTANCE;
            }
            // Any kind not listed above, including 17 and beyond, falls here and expects a
            // WellbeingMigrationTipTrigger argument.
            default: {
                WellbeingMigrationTipTrigger trigger = (WellbeingMigrationTipTrigger) this.argument;
                LaunchDefaults.launch$default(trigger.settings, null, null, new SuspendActionLambda(trigger, null, 24), 3, null);
                return Unit.INSTANCE;
            }
        }
    }

    public ViewActionLambda(int i, Object obj) {
        this.kind = i;
        this.argument = obj;
    }
}
