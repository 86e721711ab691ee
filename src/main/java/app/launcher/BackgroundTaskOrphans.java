/*
 * Runs one of a fixed set of small jobs, picked by an integer opcode, with a single string as the
 * only parameter. For opcodes 0–5, 12, 15 and 18, invoke treats its receiver as an
 * SQLiteConnection. For 6–11, 13, 14 and 17 it treats it as a DialogBuilder, so the caller must
 * pass the receiver type that fits the opcode or get a ClassCastException. Queries bind the string
 * and map rows into Long, Integer, lists, PurchaseRecord or WallpaperEntity, while deletes and
 * dialog setup return Unit. Any other opcode, 16 included, simply returns the string.
 */
package app.launcher;

import common.DialogUtils;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.StyleSpan;

import dralalio.launcher.R;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/**
 * The opcodes of the shrinker-merged BackgroundTask that no live caller constructs (its callers
 * build opcode 16 only). Each case casts the receiver to the type it needs.
 */
public final class BackgroundTaskOrphans implements Function1 {
  /**
   * Chooses the switch branch in invoke. It is fixed at construction, so one instance always
   * performs the same job.
   */
  public final int opcode;

  /**
   * The single input for every branch: a bound SQL parameter, a dialog title, a format argument, a
   * message or a link, depending on the opcode. It is also the return value for any unmatched
   * opcode.
   */
  public final String argument;

  /**
   * The string comes first and the opcode second, the reverse of the field order.
   */
  public BackgroundTaskOrphans(String argument, int opcode) {
    this.opcode = opcode;

    this.argument = argument;
  }

  /**
   * Returns a different type per opcode, so callers must cast the Object result to what their
   * opcode produces. Every Throwable from the body, including a ClassCastException from a wrong
   * receiver, is passed to sneakyThrow and leaves unwrapped.
   */
  @Override
  public final Object invoke(Object receiver) {
    try {
      switch (opcode) {
        case 0: {
          SQLiteConnection db = (SQLiteConnection) receiver;
          // Only the row with the lowest user value is read, because of ORDER BY user LIMIT 1. If
          // no App row has the package, the result is 0L rather than null.
          SQLiteStatement stmt = db.prepare("\n        SELECT categories FROM App\n        WHERE package_name = (?)\n        ORDER BY user\n        LIMIT 1\n        ");
          // Statement preparation sits outside the try, so the finally block only closes a
          // statement that was actually created. The same pattern repeats in every query branch.
          try {
            stmt.bindText(1, argument);
            if (stmt.step()) {
              return stmt.getLong(0);
            }
            return 0L;
          } finally {
            stmt.close();
          }
        }
        case 1: {
          SQLiteConnection db = (SQLiteConnection) receiver;
          // EXISTS always yields exactly one row holding 0 or 1. The mask 768 (256 + 512) requires
          // both of those bits to be clear in flags for a row to count.
          SQLiteStatement stmt = db.prepare("\n        SELECT EXISTS(\n            SELECT 1 FROM App\n            WHERE package_name = (?)\n                AND flags & 768 = 0\n        )\n        ");
          try {
            stmt.bindText(1, argument);
            if (stmt.step()) {
              // The 0/1 value is narrowed to int and boxed as an Integer, unlike the Long from
              // opcode 0.
              return (int) stmt.getLong(0);
            }
            return 0;
          } finally {
            stmt.close();
          }
        }
        case 2: {
          SQLiteConnection db = (SQLiteConnection) receiver;
          // The argument is used as a LIKE pattern, so any % or _ in it acts as a wildcard. Rows
          // with flag bit 1 set are excluded in both arms. The second arm also keeps rows whose
          // launcher_ippn starts with the fixed prefix and equals their own source_ippn, whatever
          // the argument is.
          SQLiteStatement stmt = db.prepare("\n        SELECT * FROM CustomIcon\n        WHERE flags & 1 == 0\n            AND (\n                    launcher_ippn LIKE (?)\n                    OR (launcher_ippn LIKE '~nld.%' AND source_ippn = launcher_ippn)\n                )\n        ORDER BY timestamp ASC\n        ");
          try {
            stmt.bindText(1, argument);
            // Column positions are resolved by name once, before the row loop, and reused for
            // every row, so the code does not depend on the column order that SELECT * returns.
            int columnIndex = SQLiteStatementUtil.getColumnIndex(stmt, "id");
            int columnIndex2 = SQLiteStatementUtil.getColumnIndex(stmt, "icon_resource_name");
            int columnIndex3 = SQLiteStatementUtil.getColumnIndex(stmt, "icon_package_name");
            int columnIndex4 = SQLiteStatementUtil.getColumnIndex(stmt, "icon_class_name");
            int columnIndex5 = SQLiteStatementUtil.getColumnIndex(stmt, "source_ippn");
            int columnIndex6 = SQLiteStatementUtil.getColumnIndex(stmt, "launcher_ippn");
            int columnIndex7 = SQLiteStatementUtil.getColumnIndex(stmt, "flags");
            int columnIndex8 = SQLiteStatementUtil.getColumnIndex(stmt, "timestamp");
            int columnIndex9 = SQLiteStatementUtil.getColumnIndex(stmt, "item_id");
            int columnIndex10 = SQLiteStatementUtil.getColumnIndex(stmt, "item_type");
            ArrayList arrayList = new ArrayList();
            while (stmt.step()) {
              long id = stmt.getLong(columnIndex);
              // Only the three icon_* columns are checked for NULL. The two ippn columns and the
              // numeric columns are read directly.
              String iconResourceName = stmt.isNull(columnIndex2) ? null : stmt.getText(columnIndex2);
              String iconPackageName = stmt.isNull(columnIndex3) ? null : stmt.getText(columnIndex3);
              String iconClassName = stmt.isNull(columnIndex4) ? null : stmt.getText(columnIndex4);
              String sourceIppn = stmt.getText(columnIndex5);
              String launcherIppn = stmt.getText(columnIndex6);
              int flags = (int) stmt.getLong(columnIndex7);
              long timestamp = stmt.getLong(columnIndex8);
              // item_id and item_type are narrowed from long to int, keeping only the low 32 bits,
              // and then paired into an ItemIdentity.
              int itemId = (int) stmt.getLong(columnIndex9);
              int itemType = (int) stmt.getLong(columnIndex10);
              ItemIdentity itemIdentity = new ItemIdentity(itemId, itemType);
              CustomIconInfo2 customIconInfo2 = new CustomIconInfo2(id, itemIdentity, iconResourceName, iconPackageName, iconClassName, sourceIppn, launcherIppn, flags, timestamp);
              arrayList.add(customIconInfo2);
            }
            // Rows come back in ascending timestamp order. The list is empty, never null, when
            // nothing matches.
            return arrayList;
          } finally {
            stmt.close();
          }
        }
        case 3: {
          SQLiteConnection db = (SQLiteConnection) receiver;
          // Removes every flagged row (bit 1 set) that belongs to any launcher_ippn other than the
          // argument. Rows for the argument itself are kept. step is called once, which is enough
          // to run a DELETE.
          SQLiteStatement stmt = db.prepare("\n        DELETE FROM CustomIcon\n        WHERE launcher_ippn != (?)\n            AND flags & 1 != 0\n        ");
          try {
            stmt.bindText(1, argument);
            stmt.step();
            return kotlin.Unit.INSTANCE;
          } finally {
            stmt.close();
          }
        }
        case 4: {
          SQLiteConnection db = (SQLiteConnection) receiver;
          // Same row mapping as opcode 2, but with an exact match on launcher_ippn instead of a
          // LIKE pattern and without the prefix branch.
          SQLiteStatement stmt = db.prepare("\n        SELECT * FROM CustomIcon\n        WHERE launcher_ippn = (?) AND flags & 1 == 0\n        ORDER BY timestamp ASC\n        ");
          try {
            stmt.bindText(1, argument);
            int columnIndex11 = SQLiteStatementUtil.getColumnIndex(stmt, "id");
            int columnIndex12 = SQLiteStatementUtil.getColumnIndex(stmt, "icon_resource_name");
            int columnIndex13 = SQLiteStatementUtil.getColumnIndex(stmt, "icon_package_name");
            int columnIndex14 = SQLiteStatementUtil.getColumnIndex(stmt, "icon_class_name");
            int columnIndex15 = SQLiteStatementUtil.getColumnIndex(stmt, "source_ippn");
            int columnIndex16 = SQLiteStatementUtil.getColumnIndex(stmt, "launcher_ippn");
            int columnIndex17 = SQLiteStatementUtil.getColumnIndex(stmt, "flags");
            int columnIndex18 = SQLiteStatementUtil.getColumnIndex(stmt, "timestamp");
            int columnIndex19 = SQLiteStatementUtil.getColumnIndex(stmt, "item_id");
            int columnIndex20 = SQLiteStatementUtil.getColumnIndex(stmt, "item_type");
            ArrayList arrayList = new ArrayList();
            while (stmt.step()) {
              long id = stmt.getLong(columnIndex11);
              String iconResourceName = stmt.isNull(columnIndex12) ? null : stmt.getText(columnIndex12);
              String iconPackageName = stmt.isNull(columnIndex13) ? null : stmt.getText(columnIndex13);
              String iconClassName = stmt.isNull(columnIndex14) ? null : stmt.getText(columnIndex14);
              String sourceIppn = stmt.getText(columnIndex15);
              String launcherIppn = stmt.getText(columnIndex16);
              int flags = (int) stmt.getLong(columnIndex17);
              long timestamp = stmt.getLong(columnIndex18);
              int itemId = (int) stmt.getLong(columnIndex19);
              int itemType = (int) stmt.getLong(columnIndex20);
              ItemIdentity itemIdentity = new ItemIdentity(itemId, itemType);
              CustomIconInfo2 customIconInfo2 = new CustomIconInfo2(id, itemIdentity, iconResourceName, iconPackageName, iconClassName, sourceIppn, launcherIppn, flags, timestamp);
              arrayList.add(customIconInfo2);
            }
            return arrayList;
          } finally {
            stmt.close();
          }
        }
        case 5: {
          SQLiteConnection db = (SQLiteConnection) receiver;
          // Finds icon resource names shared by more than one shortcut of type 3 among item_type 2
          // rows, listing the most shared first. For example, a name used by three such rows comes
          // before one used by two, and a name used once is dropped.
          SQLiteStatement stmt = db.prepare("\n        SELECT C.icon_resource_name FROM CustomIcon C\n        JOIN Shortcut S ON C.item_id = S.id\n        WHERE S.type = 3\n            AND C.item_type = 2\n            AND C.launcher_ippn = (?)\n            AND C.source_ippn = (?)\n            AND C.icon_resource_name IS NOT NULL\n        GROUP BY C.icon_resource_name\n        HAVING COUNT(*) > 1\n        ORDER BY COUNT(*) DESC\n        ");
          try {
            stmt.bindText(1, argument);
            // Both placeholders get the same argument, so only rows whose launcher_ippn and
            // source_ippn are both equal to it can match.
            stmt.bindText(2, argument);
            ArrayList arrayList = new ArrayList();
            while (stmt.step()) {
              String iconResourceName = stmt.getText(0);
              arrayList.add(iconResourceName);
            }
            return arrayList;
          } finally {
            stmt.close();
          }
        }
        case 6: {
          DialogBuilder dialogBuilder = (DialogBuilder) receiver;
          // The argument becomes the dialog title directly. The tag groups this dialog with the
          // other backup dialogs in cases 7–9.
          dialogBuilder.setTitle(argument);
          dialogBuilder.tag = "BACKUP";
          // The value returned by DialogTexts.setTextAndGet, which receives this builder, is what
          // setTitleAndOptions gets as its text. Opcode 7 is identical apart from the string
          // resource it names.
          CharSequence textChild = DialogTexts.setTextAndGet(dialogBuilder.context, R.string.backup_restore_failed_cause_invalid_file, dialogBuilder, 6, R.string.button_okay);
          DialogUtils.setTitleAndOptions(
              dialogBuilder, textChild, null, false, false, null, 62);
          return kotlin.Unit.INSTANCE;
        }
        case 7: {
          DialogBuilder dialogBuilder = (DialogBuilder) receiver;
          dialogBuilder.setTitle(argument);
          dialogBuilder.tag = "BACKUP";
          CharSequence textChild = DialogTexts.setTextAndGet(dialogBuilder.context, R.string.backup_restore_failed_cause_invalid_user, dialogBuilder, 6, R.string.button_okay);
          DialogUtils.setTitleAndOptions(
              dialogBuilder, textChild, null, false, false, null, 62);
          return kotlin.Unit.INSTANCE;
        }
        case 8: {
          DialogBuilder dialogBuilder = (DialogBuilder) receiver;
          Context context = dialogBuilder.context;
          dialogBuilder.setTitle(context.getText(R.string.backup_restore_failed));
          dialogBuilder.tag = "BACKUP";
          // Builds the message from two format arguments, the supplied string and the literal
          // ".nlb", in that order.
          CharSequence textChild = StringFormatterExtKt.formatString(context, R.string.backup_restore_failed_cause_invalid_extension, new FormatArg(2, argument), new FormatArg(2, ".nlb"));
          DialogUtils.setMessage(dialogBuilder, textChild, 6);
          DialogUtils.setTitleAndOptions(
              dialogBuilder, context.getText(R.string.button_okay), null, false, false, null, 62);
          return kotlin.Unit.INSTANCE;
        }
        case 9: {
          DialogBuilder dialogBuilder = (DialogBuilder) receiver;
          Context context = dialogBuilder.context;
          // This is the only setTitle call here that passes a second argument, null.
          dialogBuilder.setTitle(context.getText(R.string.restore_backup), null);
          dialogBuilder.tag = "BACKUP";
          CharSequence message = StringFormatterExtKt.formatString(context, R.string.restore_backup_confirmation_prompt, new FormatArg(2, argument));
          // The prompt, which embeds the argument, is added before the fixed override description,
          // followed by the confirm button and then a cancel button.
          DialogUtils.addMessage(dialogBuilder, message, false, 14);
          DialogUtils.addMessage(dialogBuilder, context.getText(R.string.backup_restore_dialog_item_override_description), false, 14);
          DialogUtils.addTextAndButtons(dialogBuilder, context.getText(R.string.button_confirm), null, 6);
          DialogUtils.addCancelButton(dialogBuilder);
          return kotlin.Unit.INSTANCE;
        }
        case 10: {
          DialogBuilder dialogBuilder = (DialogBuilder) receiver;
          // The argument is passed twice: into the preview view and as the content binder's own
          // second value.
          ListPreviewContent binder = new ListPreviewContent(new ShortcutPreviewView(argument, null, 0), argument);
          dialogBuilder.setContent(R.layout.dialog_content_shortcut_preview, binder);
          Context context = dialogBuilder.context;
          CharSequence buttonText = context.getText(R.string.button_great);
          dialogBuilder.setTitle(context.getText(R.string.account_login_success_dialog_title));
          dialogBuilder.tag = "USER_EMAIL_CHANGED";
          // Unlike the other single-button dialogs, this call passes true for the first boolean
          // and 50 as the last integer.
          DialogUtils.setTitleAndOptions(dialogBuilder, buttonText, null, true, false, null, 50);
          return kotlin.Unit.INSTANCE;
        }
        case 11: {
          DialogBuilder dialogBuilder = (DialogBuilder) receiver;
          Context context = dialogBuilder.context;
          CharSequence textChild = context.getText(R.string.button_okay);
          dialogBuilder.setTitle(context.getText(R.string.error_unknown));
          // The argument is shown as the message verbatim beneath a generic unknown-error title.
          DialogUtils.setMessage(dialogBuilder, argument, 6);
          DialogUtils.setTitleAndOptions(
              dialogBuilder, textChild, null, false, false, null, 62);
          return kotlin.Unit.INSTANCE;
        }
        case 12: {
          SQLiteConnection db = (SQLiteConnection) receiver;
          // Reads only the first matching row. The result is null when the token is absent, and
          // jwt is the only column that may be null.
          SQLiteStatement stmt = db.prepare("SELECT * FROM Purchase WHERE purchase_token = ?");
          try {
            stmt.bindText(1, argument);
            int columnIndex21 = SQLiteStatementUtil.getColumnIndex(stmt, "purchase_token");
            int columnIndex22 = SQLiteStatementUtil.getColumnIndex(stmt, "sku");
            int columnIndex23 = SQLiteStatementUtil.getColumnIndex(stmt, "purchase_time");
            int columnIndex24 = SQLiteStatementUtil.getColumnIndex(stmt, "order_id");
            int columnIndex25 = SQLiteStatementUtil.getColumnIndex(stmt, "jwt");
            int columnIndex26 = SQLiteStatementUtil.getColumnIndex(stmt, "flags");
            if (stmt.step()) {
              String purchaseToken = stmt.getText(columnIndex21);
              String sku = stmt.getText(columnIndex22);
              long purchaseTime = stmt.getLong(columnIndex23);
              String orderId = stmt.getText(columnIndex24);
              String jwt = stmt.isNull(columnIndex25) ? null : stmt.getText(columnIndex25);
              int flags = (int) stmt.getLong(columnIndex26);
              return new PurchaseRecord(purchaseToken, sku, purchaseTime, orderId, jwt, flags);
            }
            return null;
          } finally {
            stmt.close();
          }
        }
        case 13: {
          DialogBuilder dialogState = (DialogBuilder) receiver;
          Context context = dialogState.context;
          // The argument is inserted into a placeholder string, and that whole string is then
          // styled bold, since StyleSpan(1) uses Typeface.BOLD.
          String temp = context.getString(R.string.invite_reward_placeholder, argument);
          SpannableString reward = SpannableString.valueOf(temp);
          Object boldStyleSpan = new StyleSpan(1);
          // The span covers from 0 to the end of the string, so every character of the reward text
          // is bold.
          reward.setSpan(boldStyleSpan, 0, reward.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

          SpannableStringBuilder message = new SpannableStringBuilder();
          // formatSpannable receives the styled reward, so the bold span is applied inside the
          // surrounding message text. It is appended to a builder and then wrapped as a
          // SpannedString when passed to setMessage.
          CharSequence messageText = StringFormatterExtKt.formatSpannable(
              context, R.string.invite_gift_dialog_message, reward);
          message.append(messageText);

          CharSequence confirmButton = context.getText(R.string.invite_gift_dialog_confirm);
          CharSequence dismissButton = context.getText(R.string.button_maybe_later);
          String title = context.getString(R.string.invite_gift_dialog_title);

          dialogState.setTitle(title);
          // Sets the gift drawable on the dialog before its message and buttons are added.
          DialogUtils.showError(dialogState, R.drawable.ic_ip_act_ic_fluent_gift, 2);
          DialogUtils.setMessage(dialogState, new SpannedString(message), 6);
          DialogUtils.setTitleAndOptions(
              dialogState, confirmButton, null, false, false, null, 62);
          // The confirm text goes through setTitleAndOptions and the dismiss text through
          // showPrimary, so the two buttons are configured by different helpers.
          DialogUtils.showPrimary(dialogState, dismissButton, null, 6);
          return kotlin.Unit.INSTANCE;
        }
        case 14: {
          DialogBuilder dialogState = (DialogBuilder) receiver;
          CharSequence textChild = dialogState.context.getText(R.string.button_okay);
          dialogState.setTitle(dialogState.context.getText(R.string.error_unknown));
          // The argument is substituted into the error message format, not shown on its own as in
          // case 11.
          DialogUtils.setMessage(dialogState, dialogState.context.getString(R.string.secret_command_dialog_error_message, argument), 6);
          DialogUtils.setTitleAndOptions(
              dialogState, textChild, null, false, false, null, 62);
          return kotlin.Unit.INSTANCE;
        }
        case 15: {
          SQLiteConnection db = (SQLiteConnection) receiver;
          // Deletes every SimilarApp row for the given package. It returns Unit even when no rows
          // match.
          SQLiteStatement stmt = db.prepare("\n        DELETE FROM SimilarApp\n        WHERE original_app_package_name = (?)\n        ");
          try {
            stmt.bindText(1, argument);
            stmt.step();
            return kotlin.Unit.INSTANCE;
          } finally {
            stmt.close();
          }
        }
        case 17: {
          DialogBuilder dialogState = (DialogBuilder) receiver;
          dialogState.setTitle(dialogState.context.getText(R.string.analytics_request_data_successful_title));
          CharSequence textChild = DialogTexts.setTextAndGet(dialogState.context, R.string.analytics_request_data_successful_summary, dialogState, 6, R.string.button_open_link);
          DialogUtils.setTitleAndOptions(
              dialogState, textChild, null, false, false, new OpenLinkAction(argument, null, 1), 30);
          // Clears any listener on the builder only after the options have been configured.
          dialogState.setListener(null);
          return kotlin.Unit.INSTANCE;
        }
        case 18: {
          SQLiteConnection db = (SQLiteConnection) receiver;
          // The lookup compares the argument against the text id column, not the integer
          // entity_id.
          SQLiteStatement stmt = db.prepare("SELECT * FROM wallpaper WHERE id = ?");
          try {
            stmt.bindText(1, argument);
            int columnIndex32 = SQLiteStatementUtil.getColumnIndex(stmt, "entity_id");
            int columnIndex33 = SQLiteStatementUtil.getColumnIndex(stmt, "id");
            int columnIndex34 = SQLiteStatementUtil.getColumnIndex(stmt, "type");
            int columnIndex35 = SQLiteStatementUtil.getColumnIndex(stmt, "data");
            int columnIndex36 = SQLiteStatementUtil.getColumnIndex(stmt, "resource_id");
            int columnIndex37 = SQLiteStatementUtil.getColumnIndex(stmt, "crop");
            if (stmt.step()) {
              int entityId = (int) stmt.getLong(columnIndex32);
              String id = stmt.getText(columnIndex33);
              String type = stmt.getText(columnIndex34);
              String data = stmt.getText(columnIndex35);
              int resourceId = (int) stmt.getLong(columnIndex36);
              String crop = stmt.isNull(columnIndex37) ? null : stmt.getText(columnIndex37);
              // crop is the only nullable column. The result is null when no wallpaper has this
              // id.
              return new WallpaperEntity(entityId, id, type, data, resourceId, crop);
            }
            return null;
          } finally {
            stmt.close();
          }
        }
        default: {
          // Covers opcode 16 and any other value not listed, including negatives. It returns the
          // argument unchanged without touching the receiver.
          return argument;
        }
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * The unchecked cast to T is erased, so the same Throwable, checked or not, is thrown without
   * wrapping and without a throws clause on invoke. The RuntimeException return type only lets the
   * caller write throw. The method itself always throws, so that throw statement never runs.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
