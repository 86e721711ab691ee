/*
 * Runs one of many single-argument callbacks, picked by kind, or one of two report callbacks when
 * an owner is bound. The kinds do several jobs: fill dialog builders (survey opt-out,
 * usage-breaker notice, category download failure, backup restore result and loading), read a
 * field off a holder, clear Feed rows through an SQLite connection, set a boolean flag, or drive
 * scale updates on an animation target. The owner field is set only by the second constructor and
 * is checked first on every invoke, so with an owner the kind is read against invokeReport's
 * switch instead.
 */
package app.launcher;

import kotlin.jvm.internal.Ref;

import androidx.sqlite.SQLiteConnection;
import common.DialogUtils;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The kinds of the shrinker-merged ActionFunction that no live caller constructs (its callers build
 * kinds 0 to 6), and its report callbacks, which nothing constructs; kind selects which one runs.
 */
public final class ActionFunctionOrphans implements Function1 {
    /**
     * Picks the branch: one of invoke's cases when there is no owner, or 0 versus any other value
     * in invokeReport when there is one.
     */
    public final int kind;

    /**
     * Builds a callback for invoke's own cases; owner is left null, so invoke goes to its own
     * switch.
     */
    public ActionFunctionOrphans(int kind) {
        this.kind = kind;
    }
    /** Set only for the report callbacks (the second constructor); then kind selects one of those. */
    public PendingReportController owner;

    /**
     * Binds the report controller that invokeReport acts on; with it set, kind 0 means the report
     * and any other value means the launch.
     */
    public ActionFunction(PendingReportController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object t) {
        // The owner test comes before the kind switch because the two switches read the same kind
        // field with different meanings.
        if (this.owner != null) {
            return invokeReport(t);
        }
        switch (this.kind) {
            case 7: {
                DialogBuilder showInstructionDialog = (DialogBuilder) t;
                Context context = showInstructionDialog.context;
                // The survey opt-out title and message resources go through
                // DialogTexts.setTextCheck, whose result becomes the message; a single confirm
                // button follows.
                CharSequence message = DialogTexts.setTextCheck(context, R.string.wi_survey_stop_receiving_surveys_title, showInstructionDialog, R.string.wi_survey_stop_receiving_surveys_message);
                DialogUtils.setMessage(showInstructionDialog, message, 6);
                DialogUtils.setTitleAndOptions(showInstructionDialog, context.getText(R.string.button_confirm), null, false, false, null, 62);
                showInstructionDialog.setResult(null);
                return Unit.INSTANCE;
            }
            case 9: {
                DialogBuilder showInstructionDialog = (DialogBuilder) t;
                Context context = showInstructionDialog.context;
                // The title is built by ErrorLogger.joinStrings from the concatenation_space,
                // usage_breaker and state_enabled resources, then an icon and a single okay button
                // are added.
                showInstructionDialog.setTitle(ErrorLogger.joinStrings(context, R.string.concatenation_space, R.string.usage_breaker, R.string.state_enabled, null, null, 24));
                DialogUtils.showError(showInstructionDialog, R.drawable.ic_ip_act_timer, 2);
                DialogUtils.setTitleAndOptions(showInstructionDialog, showInstructionDialog.context.getText(R.string.button_okay), null, false, false, null, 62);
                return Unit.INSTANCE;
            }
            case 10: {
                DialogBuilder showErrorDialog = (DialogBuilder) t;
                showErrorDialog.setTitle(showErrorDialog.context.getText(R.string.download_anycon_categories_failed_title));
                Context context = showErrorDialog.context;
                CharSequence textAndGet = DialogTexts.setTextAndGet(context, R.string.download_anycon_categories_failed_niagara_button_message, showErrorDialog, 6, R.string.button_okay);
                DialogUtils.setTitleAndOptions(showErrorDialog, textAndGet, null, false, false, null, 62);
                return Unit.INSTANCE;
            }
            case 11: {
                // Kinds 11 and 12 are field getters: each returns one field of its argument
                // unchanged.
                ValueHolder holder = (ValueHolder) t;
                return holder.value;
            }
            case 12: {
                IdHolder holder = (IdHolder) t;
                return holder.id;
            }
            case 13: {
                SQLiteConnection deleteFeedPackage = (SQLiteConnection) t;
                // Deletes only the Feed rows whose type column equals 3; the statement is closed
                // in the finally block even when step throws.
                SQLiteStatement stmt = deleteFeedPackage.prepare("DELETE FROM Feed WHERE type = (?)");
                try {
                    long type = 3;
                    stmt.bindLong(1, type);
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 14: {
                SQLiteConnection deleteAllFeed = (SQLiteConnection) t;
                // Unlike kind 13 this has no WHERE clause and no bound parameter, so every Feed
                // row is removed.
                SQLiteStatement stmt = deleteAllFeed.prepare("DELETE FROM Feed");
                try {
                    stmt.step();
                    return Unit.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 15: {
                AppItem2 item = (AppItem2) t;
                // Returns the item's hidden state as a boxed Boolean, so the callback can serve as
                // a predicate.
                return item.isHidden();
            }
            case 16: {
                DialogBuilder showInstructionDialog = (DialogBuilder) t;
                Context context = showInstructionDialog.context;
                CharSequence message = DialogTexts.setTextCheck(context, R.string.backup_restore_successful, showInstructionDialog, R.string.restart_launcher_to_apply_changes);
                DialogUtils.setMessage(showInstructionDialog, message, 6);
                DialogUtils.setTitleAndOptions(showInstructionDialog, context.getText(R.string.button_okay), null, false, false, null, 62);
                // Set after the okay button is added, so the restore-success dialog is built with
                // cancelable false.
                showInstructionDialog.cancelable = false;
                return Unit.INSTANCE;
            }
            case 17: {
                // Kinds 17 and 20 differ only in the title resource: each shows the loading
                // content, calls execute, then turns cancelable off.
                DialogBuilder loadingDialog = (DialogBuilder) t;
                loadingDialog.setTitle(loadingDialog.context.getText(R.string.create_backup_loading_dialog_title));
                DialogUtils.showLoading(loadingDialog);
                loadingDialog.execute();
                loadingDialog.cancelable = false;
                return Unit.INSTANCE;
            }
            case 19: {
                DialogBuilder showErrorDialog = (DialogBuilder) t;
                Context context = showErrorDialog.context;
                showErrorDialog.setTitle(context.getText(R.string.backup_restore_failed));
                // mode is set to BACKUP before the invalid-file cause and the single okay button
                // are added.
                showErrorDialog.mode = "BACKUP";
                CharSequence cause = DialogTexts.setTextAndGet(context, R.string.backup_restore_failed_cause_invalid_file, showErrorDialog, 6, R.string.button_okay);
                DialogUtils.setTitleAndOptions(showErrorDialog, cause, null, false, false, null, 62);
                return Unit.INSTANCE;
            }
            case 20: {
                DialogBuilder loadingDialog = (DialogBuilder) t;
                loadingDialog.setTitle(loadingDialog.context.getText(R.string.restore_backup_loading_dialog_title));
                DialogUtils.showLoading(loadingDialog);
                loadingDialog.execute();
                loadingDialog.cancelable = false;
                return Unit.INSTANCE;
            }
            case 21: {
                Ref.BooleanRef holder = (Ref.BooleanRef) t;
                // Sets the captured flag to true, so a caller holding the same Ref.BooleanRef can
                // see that the callback ran.
                holder.element = true;
                return Unit.INSTANCE;
            }
            case 22: {
                // Kinds 22, 23, 25 and 26 each make one updateScale call with differing first and
                // second arguments and 0 last; kinds 24 and 27 make two calls, the second with 10
                // or 500 as the last argument.
                AnimationTarget stutterUp = (AnimationTarget) t;
                stutterUp.updateScale(0.2f, 3, 0);
                return Unit.INSTANCE;
            }
            case 23: {
                AnimationTarget growFrom = (AnimationTarget) t;
                growFrom.updateScale(0.3f, 7, 0);
                return Unit.INSTANCE;
            }
            case 24: {
                AnimationTarget mosey = (AnimationTarget) t;
                mosey.updateScale(0.2f, 5, 0);
                mosey.updateScale(0.2f, 2, 10);
                return Unit.INSTANCE;
            }
            case 25: {
                AnimationTarget stutterDown = (AnimationTarget) t;
                stutterDown.updateScale(0.1f, 3, 0);
                return Unit.INSTANCE;
            }
            case 26: {
                AnimationTarget rotate = (AnimationTarget) t;
                rotate.updateScale(0.25f, 8, 0);
                return Unit.INSTANCE;
            }
            case 27: {
                AnimationTarget instinct = (AnimationTarget) t;
                instinct.updateScale(0.1f, 3, 0);
                instinct.updateScale(0.1f, 3, 500);
                return Unit.INSTANCE;
            }
            default:
                // Any kind without a case, such as 8 or 18, returns the Long 400 instead of
                // Unit.INSTANCE.
                return 400L;
        }
    }

    public final Object invokeReport(Object obj) {
        switch (this.kind) {
            case 0:
                PendingReportController target = this.owner;
                // pendingInfo is read before pending is cleared, and the report then goes to
                // errorReporter under the owner's key with that info.
                ReportInfo info = target.pendingInfo;
                target.pending = null;
                target.errorReporter.report(target.key, info);
                break;
            default:
                PendingReportController launchTarget = this.owner;
                // Any other report kind starts ResumableLambdaOrphans kind 3, bound to the same
                // controller, through LaunchDefaults.launch$default with the owner's eventLogger.
                LaunchDefaults.launch$default(launchTarget.eventLogger, null, null, new ResumableLambdaOrphans(launchTarget, null, 3), 3, null);
                break;
        }
        // Both branches return kotlin.Unit.INSTANCE.
        return kotlin.Unit.INSTANCE;
    }
}
