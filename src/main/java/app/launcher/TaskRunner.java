/*
 * Runs one of several small functions on a single argument, chosen by the fixed integer kind. Each
 * call to invoke casts its argument to the type that kind expects and returns either a value or
 * Unit. The kinds pass a CharSequence through, run fixed animate sequences on an AnimationTarget,
 * filter zip entries by name, load a drawable from a Context, and read every Purchase row into
 * PurchaseRecord objects. Any other kind acts as a null test. Every failure, including a bad cast,
 * leaves through sneakyThrow as the original throwable.
 */
package app.launcher;

import android.content.Context;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import dralalio.launcher.R;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import okio.internal.ZipEntry;

/**
 * Holds several small one-argument functions; {@code kind} selects which one {@link #invoke} runs.
 */
public final class TaskRunner implements Function1 {
    /**
     * Set once at construction; any value without its own case falls to the default null test, so
     * kind 2 with a null argument returns true.
     */
    public final int kind;

    public TaskRunner(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            int kind = this.kind;
            // Holds the default branch's result for a null argument.
            boolean z = true;
            Unit unit = Unit.INSTANCE;
            switch (kind) {
                case 1:
                    // Only a cast, so an argument that is not a CharSequence throws
                    // ClassCastException, which is rethrown unchanged.
                    return (CharSequence) o;
                case 5:
                    {
                        AnimationTarget composer = (AnimationTarget) o;
                        // Both animate calls go to the same target in this order.
                        composer.animate(0.1F, 4, 0);
                        composer.animate(0.33F, 1, 10);
                        return unit;
                    }
                case 14:
                    {
                        AnimationTarget composer = (AnimationTarget) o;
                        composer.animate(0.2F, 2, 0);
                        return unit;
                    }
                case 24:
                    {
                        ZipEntry item = (ZipEntry) o;
                        // A jar's class files are not resources: every other entry is kept.
                        return !StringsKt.endsWith(item.getCanonicalPath().name(), ".class", true);
                    }
                case 27:
                    return ((Context) o).getDrawable(R.drawable.set_as_default_before_and_after_illustration);
                case 15:
                    {
                        SQLiteStatement statement = ((SQLiteConnection) o).prepare("SELECT * FROM Purchase");
                        ArrayList<PurchaseRecord> list;
                        try {
                            // All column indexes are resolved before the first step, so a missing
                            // column throws before any row is read, and the finally block still
                            // closes the statement.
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
                                // jwt is the only column checked for SQL NULL; the other columns
                                // are read directly.
                                String jwt = statement.isNull(jwtIndex) ? null
                                        : statement.getText(jwtIndex);
                                // The stored long is narrowed to int and its high bits are
                                // dropped, so 0x100000001 becomes 1.
                                int flags = (int) statement.getLong(flagsIndex);
                                list.add(new PurchaseRecord(token, sku, time, orderId, jwt, flags));
                            }
                        } finally {
                            statement.close();
                        }
                        // An empty table gives an empty list, not null.
                        return list;
                    }
                default:
                    // Returns a boxed true for a null argument and false for anything else.
                    return o != null ? false : z;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells Java's flow checks that this
            // branch ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at runtime, and the original throwable is
        // thrown with its own type.
        throw (T) thrown;
    }
}
