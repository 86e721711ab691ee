/*
 * Runs one Kotlin single-argument function whose behaviour is chosen by taskId. Task 2 sets up a
 * DialogBuilder for the add-to-home-screen dialog, and task 19 reads the largest App id through a
 * SQLiteConnection. Every other id, 21 included, loads all App rows into a Track array. The
 * argument's expected type depends on taskId, so passing the wrong kind of object for a task fails
 * with a ClassCastException. Any throwable, checked or not, leaves invoke unchecked through
 * rethrow.
 */
package app.launcher;

import common.DialogUtils;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import dralalio.launcher.R;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionTask implements Function1 {
    /**
     * Set once at construction, it selects the switch branch that invoke runs.
     */
    public final int taskId;

    public ActionTask(int taskId) {
        this.taskId = taskId;
    }

    public ActionTask(ActivityRepository activityRepository, int i) {
        this.taskId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            boolean z = false;
            switch (this.taskId) {
                case 2:
                    DialogBuilder dialogBuilder = (DialogBuilder) obj;
                    dialogBuilder.setTitle(dialogBuilder.context.getText(R.string.app_options_add_to_home_screen));
                    DialogUtils.setAddToHome(dialogBuilder);
                    return Unit.INSTANCE;
                case 19: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT MAX(id) FROM App");
                    try {
                        // Returns null both when no row comes back and when MAX is NULL, as on an
                        // empty App table; otherwise the long id is narrowed to int.
                        return statement.step() && !statement.isNull(0)
                                ? Integer.valueOf((int) statement.getLong(0)) : null;
                    } finally {
                        // Closing in finally releases the statement even when step or getLong
                        // throws.
                        statement.close();
                    }
                }
                // Default shares case 21's block, so any unrecognised taskId runs the full table
                // load instead of failing.
                default:
                case 21: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("\n        SELECT id, package_name, class_name, user, flags, icon_color, version_code, install_date, added_to_db_date, last_updated_date, usage, store_cat, categories, label, normalized_label, section_label, custom_icon_id\n        FROM App\n        ");
                    try {
                        ArrayList<Track> list = new ArrayList<>();
                        while (statement.step()) {
                            // Column indexes follow the SELECT list order, so reordering the query
                            // means updating every index below.
                            int id = (int) statement.getLong(0);
                            String packageName = statement.getText(1);
                            String className = statement.getText(2);
                            long user = statement.getLong(3);
                            int flags = (int) statement.getLong(4);
                            int iconColor = (int) statement.getLong(5);
                            long versionCode = statement.getLong(6);
                            long installDate = statement.getLong(7);
                            long addedToDbDate = statement.getLong(8);
                            long lastUpdatedDate = statement.getLong(9);
                            int usage = (int) statement.getLong(10);
                            int storeCategory = (int) statement.getLong(11);
                            long categories = statement.getLong(12);
                            String label = statement.getText(13);
                            String normalizedLabelText = statement.getText(14);
                            // The stored normalized text is wrapped by WordBreakMarker.plain
                            // before it reaches Track.
                            CoverArt normalizedLabel = WordBreakMarker.plain(normalizedLabelText);
                            String sectionLabel = statement.getText(15);
                            // custom_icon_id may be NULL, so isNull is checked first and a NULL
                            // column becomes a null Long.
                            Long customIconId = statement.isNull(16) ? null : Long.valueOf(statement.getLong(16));
                            list.add(new Track(id, packageName, className, user, flags, iconColor, versionCode, installDate, addedToDbDate, lastUpdatedDate, usage, storeCategory, categories, label, normalizedLabel, sectionLabel, customIconId));
                        }
                        // An empty table yields an empty array, not null.
                        return list.toArray(new Track[0]);
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable throwable) {
            // Throwing rethrow's result tells the compiler this path ends here, although rethrow
            // itself always throws.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates with its own
        // type and stack trace.
        throw (T) thrown;
    }
}
