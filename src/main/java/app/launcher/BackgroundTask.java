/*
 * Answers a call with a query result or with its stored string, depending on the opcode. Opcode 16
 * treats the receiver as a database connection, selects the SimilarApp rows whose original package
 * equals the argument, and returns them as CategoryEntry objects ordered by similar_app_index. Any
 * other opcode returns the argument unchanged. Failures are rethrown as they are, with no
 * wrapping.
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
 * One Function1 whose behaviour is picked by opcode; each case casts the receiver to the type it
 * needs, so callers must pair each opcode with the matching receiver (SQLiteConnection, DialogBuilder or
 * DialogBuilder) or the cast fails.
 */
public final class BackgroundTask implements Function1 {
  /**
   * Only 16 runs the query; every other value falls to the default case.
   */
  public final int opcode;

  public final String argument;

  public BackgroundTask(String argument, int opcode) {
    this.opcode = opcode;

    this.argument = argument;
  }

  @Override
  public final Object invoke(Object receiver) {
    try {
      switch (opcode) {
        case 16: {
          // A receiver of another type throws ClassCastException here, which the catch rethrows.
          SQLiteConnection db = (SQLiteConnection) receiver;
          SQLiteStatement stmt = db.prepare("\n        SELECT *\n        FROM SimilarApp\n        WHERE original_app_package_name = (?)\n        ORDER BY similar_app_index\n        ");
          try {
            stmt.bindText(1, argument);
            // Indexes are looked up by column name once, before stepping, so the table's column
            // order does not matter.
            int columnIndex27 = SQLiteStatementUtil.getColumnIndex(stmt, "original_app_package_name");
            int columnIndex28 = SQLiteStatementUtil.getColumnIndex(stmt, "similar_app_package_name");
            int columnIndex29 = SQLiteStatementUtil.getColumnIndex(stmt, "similar_app_index");
            int columnIndex30 = SQLiteStatementUtil.getColumnIndex(stmt, "flags");
            int columnIndex31 = SQLiteStatementUtil.getColumnIndex(stmt, "timestamp");
            ArrayList arrayList = new ArrayList();
            while (stmt.step()) {
              String originalPackageName = stmt.getText(columnIndex27);
              String similarPackageName = stmt.getText(columnIndex28);
              // Index and flags are read as 64-bit values and narrowed to int, so values outside
              // int range wrap.
              int similarAppIndex = (int) stmt.getLong(columnIndex29);
              int flags = (int) stmt.getLong(columnIndex30);
              long timestamp = stmt.getLong(columnIndex31);
              CategoryEntry entry = new CategoryEntry(originalPackageName, similarPackageName, similarAppIndex, flags, timestamp);
              arrayList.add(entry);
            }
            // With no matching rows, this is an empty list.
            return arrayList;
          } finally {
            // The statement is closed even when binding or reading fails.
            stmt.close();
          }
        }

        default: {
          return argument;
        }
      }
    } catch (Throwable throwable) {
      // Checked exceptions from the statement calls are passed on unchanged.
      throw sneakyThrow(throwable);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
