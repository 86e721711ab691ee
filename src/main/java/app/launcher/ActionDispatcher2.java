package app.launcher;

import kotlin.jvm.internal.Ref;

import common.DialogUtils;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * A single Function1 that runs one of many actions, picked by opcode, with two captured values and
 * the receiver given to invoke. The meaning and expected type of primary, secondary and the
 * receiver depend on opcode. A value of the wrong type fails with a ClassCastException at the cast
 * inside the matching case.
 */
public final class ActionDispatcher2 implements Function1 {
    public final int opcode;
    public final Object primary;
    public final Object secondary;

    /**
     * Nothing is checked here. A bad opcode or mismatched argument types only surface when invoke
     * runs.
     */
    public ActionDispatcher2(int opcode, Object primary, Object secondary) {
        this.opcode = opcode;
        this.primary = primary;
        this.secondary = secondary;
    }

    // Runs the action selected by opcode against the given receiver.
    @Override
    public final Object invoke(Object receiver) {
        // Every throwable, checked or not, is passed on unchanged through rethrowUnchecked.
        // Callers see the original exception, not a wrapper.
        try {
            int opcode = this.opcode;
            // Starts as null and is returned as is by opcode 19 when no row matches. Opcode 7 uses
            // it as a success flag for its second query.
            Object result = null;
            Unit unit = Unit.INSTANCE;
            Object obj = secondary;
            Object self = primary;
            switch (opcode) {
                case 4: {
                    // Opcode 4: "outdated app" prompt. The positive button goes to the update
                    // action on host, and onCancel runs when the dialog is cancelled.
                    Function2 onCancel = (Function2) self;
                    ScreenHost host = (ScreenHost) obj;
                    DialogBuilder dialog = (DialogBuilder) receiver;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.update_prompt_outdated_title));
                    DialogUtils.setMessage(dialog,
                            ErrorLogger.joinStrings(dialog.context, R.string.concatenation_space,
                            R.string.update_prompt_outdated_description, R.string.update_prompt_outdated_note, null,
                            null, 24), 6);
                    DialogUtils.setTitleAndOptions(dialog, context.getText(R.string.update_prompt_positive), null,
                            false, false, new LauncherActionContinuation(host, null, 9), 30);
                    dialog.setOnDismiss(null);
                    dialog.setOnCancel(onCancel);
                    return unit;
                }
                case 8: {
                    // Opcode 8: formats the text with the dialog's context. The clicked view is
                    // not used.
                    DialogBuilder dialog = (DialogBuilder) self;
                    String text = (String) obj;
                    View view = (View) receiver;
                    ByteArrayFormatter.formatText(dialog.context, text);
                    return unit;
                }
                default: {
                    // Callers build only the opcodes above; the others stand in ActionDispatcher2Orphans.
                    throw new IllegalArgumentException("No case " + opcode);
                }
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
