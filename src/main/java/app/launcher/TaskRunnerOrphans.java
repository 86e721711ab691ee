/*
 * Holds many small one-argument functions under one Function1, picked by kind: dialog setup,
 * haptic primitive queues, Room statements on the Purchase and notification channel tables,
 * boolean predicates and numeric helpers. The argument's type depends on the kind and is cast
 * inside each case. Cases return Unit unless they produce a value. Any throwable, checked or not,
 * propagates unchanged from invoke.
 */
package app.launcher;

import common.DialogUtils;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;

import dralalio.launcher.R;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The kinds of the shrinker-merged TaskRunner that no live caller constructs (TaskRunner keeps 1, 5,
 * 14, 15, 24, 27 and the null test); {@code kind} selects which one {@link #invoke} runs.
 */
public final class TaskRunnerOrphans implements Function1 {
    /**
     * Fixed at construction. Values with no case, such as 1, 5 or 14, reach the final return and
     * yield Unit without touching the argument.
     */
    public final int kind;

    public TaskRunnerOrphans(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        // Any Throwable from a case is rethrown unchanged through sneakyThrow, so checked
        // exceptions from the SQLite calls pass through invoke, which declares none.
        try {
            int kind = this.kind;
            boolean z = true;
            Unit unit = Unit.INSTANCE;
            switch (kind) {
                case 0:
                    {
                        DialogBuilder dialog = (DialogBuilder) o;
                        Context context = dialog.context;
                        // Sets the Google sign-in unavailable title and text, then a single
                        // button. The 6 and 62 are forwarded to DialogUtils unchanged.
                        DialogUtils.setMessage(dialog,
                                DialogTexts.setTitleAndGetText(context,
                                R.string.account_signin_with_google_unavailable_dialog_title, dialog,
                                R.string.account_signin_with_google_unavailable_dialog_text), 6);
                        DialogUtils.setTitleAndOptions(dialog,
                                context.getText(R.string.account_signin_with_google_unavailable_dialog_button), null,
                                false, false, null, 62);
                        return unit;
                    }
                case 2:
                    {
                        SQLiteStatement statement = ((SQLiteConnection) o)
                                .prepare("\n        DELETE FROM NotificationChannel\n        WHERE NOT EXISTS (\n            SELECT 1 FROM Notification WHERE channel_internal_id = internal_id\n        )\n        ");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 3:
                    {
                        IndexedMatch match = (IndexedMatch) o;
                        // Builds the text "position <n>: '" and passes it, with the match text and
                        // a quote character, to appendSeparated.
                        return Preconditions.appendSeparated(new StringBuilder("position ")
                                .append(match.position).append(": '"), (String) match.text.getValue(), '\'');
                    }
                case 4:
                    return ((Purchase) o).getToken();
                case 6:
                    {
                        // The haptic cases, 6 to 11 and 18, only queue primitives on the composer.
                        // Their intensity, primitive id and delay are passed through as given.
                        HapticComposer composer = (HapticComposer) o;
                        composer.addPrimitive(0.2F, 7, 0);
                        return unit;
                    }
                case 7:
                    {
                        HapticComposer composer = (HapticComposer) o;
                        composer.addPrimitive(0.1F, 3, 0);
                        return unit;
                    }
                case 8:
                    {
                        HapticComposer composer = (HapticComposer) o;
                        // Two primitives are queued in this order, the first with a delay of 100.
                        composer.addPrimitive(0.1F, 5, 100);
                        composer.addPrimitive(0.1F, 6, 0);
                        return unit;
                    }
                case 9:
                    {
                        HapticComposer composer = (HapticComposer) o;
                        composer.addPrimitive(0.3F, 7, 180);
                        return unit;
                    }
                case 10:
                    {
                        HapticComposer composer = (HapticComposer) o;
                        composer.addPrimitive(0.1F, 1, 10);
                        return unit;
                    }
                case 11:
                    {
                        HapticComposer composer = (HapticComposer) o;
                        composer.addPrimitive(0.1F, 3, 100);
                        return unit;
                    }
                case 12:
                    {
                        DialogBuilder dialog = (DialogBuilder) o;
                        Context context = dialog.context;
                        DialogUtils.setMessage(dialog,
                                DialogTexts.setTitleAndGetText(context, R.string.account_please_enter_email, dialog,
                                R.string.invite_provide_email), 6);
                        DialogUtils.setTitleAndOptions(dialog, context.getText(R.string.button_continue), null, false,
                                false, null, 62);
                        return unit;
                    }
                case 13:
                    {
                        DialogBuilder dialog = (DialogBuilder) o;
                        // Shows a loading title and spinner and makes the dialog blocking.
                        dialog.setTitle(dialog.context.getText(R.string.loading));
                        DialogUtils.showLoading(dialog);
                        dialog.setBlocking();
                        return unit;
                    }
                case 16:
                    {
                        SQLiteStatement statement = ((SQLiteConnection) o).prepare("SELECT * FROM Purchase");
                        ArrayList<Purchase> list;
                        try {
                            // Column indices are looked up once, before the loop.
                            // getColumnIndexOrThrow fails if any column is missing, and the
                            // finally block still closes the statement.
                            int tokenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "purchase_token");
                            int skuIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sku");
                            int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "purchase_time");
                            int orderIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "order_id");
                            int jwtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "jwt");
                            int flagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "flags");
                            list = new ArrayList<>();
                            while (statement.step()) {
                                String token = statement.getText(tokenIndex);
                                String sku = statement.getText(skuIndex);
                                long time = statement.getLong(timeIndex);
                                String orderId = statement.getText(orderIdIndex);
                                // The jwt column is the only one checked for SQL NULL. It becomes
                                // a Java null, while the other text columns are read directly.
                                String jwt = statement.isNull(jwtIndex) ? null
                                        : statement.getText(jwtIndex);
                                // Flags are stored as a long and narrowed to int, so only the low
                                // 32 bits are kept.
                                int flags = (int) statement.getLong(flagsIndex);
                                list.add(new Purchase(token, sku, time, orderId, jwt, flags));
                            }
                        } finally {
                            statement.close();
                        }
                        return list;
                    }
                case 17:
                    {
                        // Deletes every Purchase row with no condition.
                        SQLiteStatement statement = ((SQLiteConnection) o).prepare("DELETE FROM Purchase");
                        try {
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 18:
                    {
                        HapticComposer composer = (HapticComposer) o;
                        composer.addPrimitive(0.1F, 3, 0);
                        return unit;
                    }
                case 19:
                    {
                        DialogBuilder dialog = (DialogBuilder) o;
                        DialogUtils.setMessage(dialog,
                                DialogTexts.setTitleAndGetText(dialog.context,
                                R.string.invite_gift_redeeming_success_pro_dialog_title, dialog,
                                R.string.invite_gift_redeeming_success_pro_dialog_message), 6);
                        return unit;
                    }
                case 20:
                    // Returns Boolean true when the holder's value is at least 1.0. It returns
                    // false below that and for NaN, since NaN >= 1.0 is false.
                    return !(((Number) ((ValueHolder) o).value).doubleValue() >= 1.0) ? false : z;
                case 21:
                    // Computes 0.34·x^7 + 0.00128. For example, x = 1 gives 0.34128 and x = 0
                    // gives 0.00128.
                    return Math.pow((Double) o, 7) * 0.34 + 0.00128;
                case 22:
                    ((Action) o).perform();
                    return unit;
                case 23:
                    {
                        StateFlags state = (StateFlags) o;
                        // True only when the state is active and not yet finished.
                        return !state.isActive() || state.isFinished() ? false : z;
                    }
                case 25:
                    {
                        DialogBuilder dialog = (DialogBuilder) o;
                        Context context = dialog.context;
                        dialog.setTitle(context.getText(R.string.restricted_settings_title));
                        // Builds the restricted-settings dialog: an error icon, an article option
                        // carrying DialogAction(3, 6, null), and a primary confirm button.
                        DialogUtils.showError(dialog, R.drawable.ic_ip_act_lock, 6);
                        DialogUtils.setTitleAndOptions(dialog,
                                DialogTexts.setMessageAndGetText(context,
                                R.string.restricted_settings_message, dialog, 6, R.string.read_article), null, false, false,
                                new DialogAction(3, 6, null), 30);
                        DialogUtils.showPrimary(dialog, context.getText(R.string.i_read_the_article), null, 6);
                        return unit;
                    }
                case 26:
                    ((Options) o).enabled = true;
                    return unit;
                case 28:
                    // nextInt(2147418112) yields 0 to 2147418111. Adding 65536 gives a value from
                    // 65536 up to 2147483647, Integer.MAX_VALUE.
                    return RandomSource.DEFAULT.nextInt(2147418112) + 65536;
            }
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T does no check at run time, so the original throwable is
        // thrown as is and the declared RuntimeException return is never reached.
        throw (T) thrown;
    }
}
