/*
 * Runs one of three actions chosen by the integer kind fixed at construction. Kind 0 reads a Koin
 * scope and parameters holder and builds a WidgetPresenter from ten dependencies fetched from that
 * scope plus one LazyValue2 wrapper. Kind 4 and every other kind read their arguments as a help
 * settings screen and the clicked view, and open one of two web help articles through the screen's
 * activity, returning Unit.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import kotlin.Unit;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;

/**
 * The kinds of the shrinker-merged ActionDispatcher5 that no caller in the code constructs (its
 * callers build kinds 1, 2 and 3): the widget presenter's definition (0) and the two help-article
 * clicks of the wellbeing settings (4, 5).
 */
public final class ActionDispatcher5Orphans implements Function2 {
    /**
     * Selects the branch in invoke and is set only by the constructor; values other than 0 and 4
     * fall into the default branch.
     */
    public final int kind;

    public ActionDispatcher5Orphans(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (this.kind) {
            case 0:
                ParametersHolder parameters = (ParametersHolder) param2;
                // Each dependency is fetched by its Kotlin class with no qualifier and no
                // parameters. The eighth argument is not fetched here: a ScopeFunction over the
                // same scope with kind 9 is wrapped in LazyValue2 and passed instead.
                return new WidgetPresenter((Context) ((Scope) param1).get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (EventDaoProvider) ((Scope) param1).get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null), (ActivityProvider) ((Scope) param1).get(Reflection.getOrCreateKotlinClass(ActivityProvider.class), null, null), (FirstValue) ((Scope) param1).get(Reflection.getOrCreateKotlinClass(FirstValue.class), null, null), (IteratorState) ((Scope) param1).get(Reflection.getOrCreateKotlinClass(IteratorState.class), null, null), (BreakerHost) ((Scope) param1).get(Reflection.getOrCreateKotlinClass(BreakerHost.class), null, null), (BreakerStatus) ((Scope) param1).get(Reflection.getOrCreateKotlinClass(BreakerStatus.class), null, null), new LazyValue2(new ScopeFunction((Scope) param1, 9)), (ErrorHandlerHost) ((Scope) param1).get(Reflection.getOrCreateKotlinClass(ErrorHandlerHost.class), null, null), (WidgetRequestParams) ((Scope) param1).get(Reflection.getOrCreateKotlinClass(WidgetRequestParams.class), null, null), (BreakerLogger) ((Scope) param1).get(Reflection.getOrCreateKotlinClass(BreakerLogger.class), null, null));
            case 4:
                SettingsScreen screen = (HelpSettingsScreen) param1;
                View helpView = (View) param2;
                BaseActivity context = screen.activity;
                Uri parse = Uri.parse("https://help.homescreen.example/article/178-digital-wellbeing-results");
                // The third argument is null here, while other callers of this helper pass the
                // clicked view.
                AndroidCompat.startActivityOrShowError(new Intent("android.intent.action.VIEW", parse), context, null);
                break;
            // Reached by kind 5 and by any kind other than 0 and 4, so this article is the
            // fallback for unexpected kinds.
            default:
                SettingsScreen screen2 = (HelpSettingsScreen) param1;
                View helpView2 = (View) param2;
                BaseActivity context2 = screen2.activity;
                Uri parse2 = Uri.parse("https://help.homescreen.example/article/177-digital-wellbeing-initiative-what-changes");
                AndroidCompat.startActivityOrShowError(new Intent("android.intent.action.VIEW", parse2), context2, null);
                break;
        }
        // Only the two help-article branches reach this point, since kind 0 returns the presenter
        // directly.
        return Unit.INSTANCE;
    }
}
