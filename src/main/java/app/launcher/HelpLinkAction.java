/*
 * Runs one of ten help-dialog actions, chosen by caseIndex, as a three-argument suspend lambda.
 * invoke builds a fresh action carrying the same index, stores the DialogBuilder given as its
 * first argument in host, and runs invokeSuspend on it directly with Unit, so the work is done
 * before invoke returns Unit. Indexes 0 to 3 open a help article through
 * ByteArrayFormatter.openUrl on the host's activity; the others log an Analytics event, then start
 * a VIEW intent through AndroidCompat.startActivityOrShowError with the host's context cast to
 * BaseActivity.
 */
package app.launcher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;

public final class HelpLinkAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke on the fresh copy before invokeSuspend reads it; an action run with host still
     * null throws NullPointerException on the first field access.
     */
    public DialogBuilder host;
    // Selects which help link or feedback page this action opens.
    public final int caseIndex;

    /**
     * caseIndex selects the page invokeSuspend opens.
     */
    public HelpLinkAction(int arity, int caseIndex, Continuation completion) {
        // invoke passes 3 as arity, matching the three arguments Function3 takes.
        super(arity, completion);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object screen, Object view0, Object completion) {
        // This instance's index only decides which index the new action gets; the branches differ
        // in nothing else.
        int i = caseIndex;
        DialogBuilder screen0 = (DialogBuilder) screen;
        View view = (View) view0;
        Continuation continuation = (Continuation) completion;
        switch (i) {
            case 0: {
                // A new instance is made per call, so host is set on the copy and this instance's
                // own host field is left as it was.
                HelpLinkAction action = new HelpLinkAction(3, 0, continuation);
                action.host = screen0;
                Unit unit = Unit.INSTANCE;
                // invokeSuspend returns Unit in every branch, so dropping its result loses
                // nothing.
                action.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                HelpLinkAction action = new HelpLinkAction(3, 1, continuation);
                action.host = screen0;
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                HelpLinkAction action = new HelpLinkAction(3, 2, continuation);
                action.host = screen0;
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                HelpLinkAction action = new HelpLinkAction(3, 3, continuation);
                action.host = screen0;
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                HelpLinkAction action = new HelpLinkAction(3, 4, continuation);
                action.host = screen0;
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                HelpLinkAction action = new HelpLinkAction(3, 5, continuation);
                action.host = screen0;
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                HelpLinkAction action = new HelpLinkAction(3, 6, continuation);
                action.host = screen0;
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                HelpLinkAction action = new HelpLinkAction(3, 7, continuation);
                action.host = screen0;
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                HelpLinkAction action = new HelpLinkAction(3, 8, continuation);
                action.host = screen0;
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            // Any index outside 0 to 8, negative ones included, becomes 9, which invokeSuspend
            // handles in its default branch.
            default: {
                HelpLinkAction action = new HelpLinkAction(3, 9, continuation);
                action.host = screen0;
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Branches 0 and 1 open the same article, and branch 8 and the default open the same page
        // while logging different events.
        switch (caseIndex) {
            case 0: {
                DialogBuilder owner = host;
                // Rethrows the exception if result holds a failed Result; with the Unit that
                // invoke passes it does nothing.
                ResultKt.throwOnFailure(result);
                // Uses the builder's activity field, unlike branches 4 onward, which use its
                // context field cast to BaseActivity.
                ByteArrayFormatter.openUrl(owner.activity,
                        "https://help.vendor.example/article/147-app-categorization");
                return Unit.INSTANCE;
            }
            case 1: {
                DialogBuilder owner = host;
                ResultKt.throwOnFailure(result);
                ByteArrayFormatter.openUrl(owner.activity,
                        "https://help.vendor.example/article/147-app-categorization");
                return Unit.INSTANCE;
            }
            case 2: {
                DialogBuilder owner = host;
                ResultKt.throwOnFailure(result);
                ByteArrayFormatter.openUrl(owner.activity,
                        "https://help.vendor.example/article/179-backup-restore");
                return Unit.INSTANCE;
            }
            case 3: {
                DialogBuilder owner = host;
                ResultKt.throwOnFailure(result);
                ByteArrayFormatter.openUrl(owner.activity,
                        "https://help.vendor.example/article/115-pop-ups");
                return Unit.INSTANCE;
            }
            case 4: {
                DialogBuilder owner = host;
                ResultKt.throwOnFailure(result);
                // The event is logged before the start attempt, so it is logged whether or not the
                // intent can be started.
                Analytics.logEvent("help_dialog_request_feature_show_all");
                // Throws ClassCastException if the builder's context is not a BaseActivity.
                BaseActivity activity = (BaseActivity) owner.context;
                // A VIEW intent on a parsed Uri lets the system pick any app that handles the
                // link; null is passed as the third argument.
                AndroidCompat.startActivityOrShowError(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://feedback.vendor.example/?b=67caf0f063e0bd23b433f20a")), activity, null);
                return Unit.INSTANCE;
            }
            case 5: {
                DialogBuilder owner = host;
                ResultKt.throwOnFailure(result);
                // Branches 5 through the default repeat this pattern with their own event names
                // and pages.
                Analytics.logEvent("help_dialog_request_feature_open_issue");
                BaseActivity activity = (BaseActivity) owner.context;
                AndroidCompat.startActivityOrShowError(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://help.vendor.example/article/44-feature-requests")), activity, null);
                return Unit.INSTANCE;
            }
            case 6: {
                DialogBuilder owner = host;
                ResultKt.throwOnFailure(result);
                Analytics.logEvent("help_dialog_how_to_more");
                BaseActivity activity = (BaseActivity) owner.context;
                AndroidCompat.startActivityOrShowError(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://help.vendor.example/category/22-how-tos")), activity, null);
                return Unit.INSTANCE;
            }
            case 7: {
                DialogBuilder owner = host;
                ResultKt.throwOnFailure(result);
                Analytics.logEvent("help_dialog_pro_more");
                BaseActivity activity = (BaseActivity) owner.context;
                AndroidCompat.startActivityOrShowError(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://help.vendor.example/category/87-pro")), activity, null);
                return Unit.INSTANCE;
            }
            case 8: {
                DialogBuilder owner = host;
                ResultKt.throwOnFailure(result);
                Analytics.logEvent("help_dialog_report_show_all");
                BaseActivity activity = (BaseActivity) owner.context;
                AndroidCompat.startActivityOrShowError(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://feedback.vendor.example/?b=67caf1aac392daef53b12d76")), activity, null);
                return Unit.INSTANCE;
            }
            // Reached for index 9 and for every index that invoke's default branch maps to 9.
            default: {
                DialogBuilder owner = host;
                ResultKt.throwOnFailure(result);
                Analytics.logEvent("help_dialog_report_bug_open_issue");
                BaseActivity activity = (BaseActivity) owner.context;
                AndroidCompat.startActivityOrShowError(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://feedback.vendor.example/?b=67caf1aac392daef53b12d76")), activity, null);
                return Unit.INSTANCE;
            }
        }
    }
}
