/*
 * Runs one of many unrelated small jobs, chosen by the opcode fixed at construction, each time
 * invoke is called with a single argument. The jobs are reading and deleting rows of the Shortcut
 * and SimilarApp tables through androidx.sqlite connections, filling dialog builders, building a
 * themed preview drawable, formatting short strings and testing fields of feed lists. invoke casts
 * its argument to whatever its opcode expects, so a caller must pair each opcode with the matching
 * argument type. The opcode is the only state; it is final, so one instance always runs the same
 * job. Each branch that prepares its own statement closes it in a finally block, while the default
 * branch and the runStatement branch step a statement the caller passed in and leave it open. Any
 * Throwable raised inside invoke reaches the caller unchanged.
 */
package app.launcher;

import common.DialogUtils;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.EntityException;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * A Kotlin Function1 whose behaviour is picked by the opcode field, so one class can back many
 * different lambdas; opcode is read only in the switch in invoke and never changes after
 * construction.
 */
public final class OpcodeFunction implements Function1 { public final int opcode;

/**
 * Stores the opcode; values 0 to 28 each have their own branch, and any other value falls to the
 * default branch, which reads ids from a statement.
 */
public OpcodeFunction(int opcode) {
        this.opcode = opcode;
    }

    /**
     * Used by opcode 23; the argument must be an AnimationTarget, and the call passes 0.5f, 7 and
     * 0, where opcode 4 passes 0.1f, 3 and 0 to the same method.
     */
    private final Object playEntranceAnimation(Object p0) {
        AnimationTarget target = (AnimationTarget)p0;
        target.animate(0.5f, 7, 0);
        return Unit.INSTANCE;
    }

    /**
     * Used only by opcode 28. It steps the caller's statement once and returns the boolean result
     * boxed, true when a row is available. It does not close the statement, so the caller keeps
     * ownership of it.
     */
    private final Object runStatement(Object p0) {
        SQLiteStatement statement = (SQLiteStatement)p0;
        return statement.step();
    }

    /**
     * Used by opcode 15: deletes every SimilarApp row through the given connection and returns
     * Unit. Stepping once is enough because a DELETE produces no rows.
     */
    private final Object deleteSimilarApps(Object p0) throws Exception {
        SQLiteStatement sqlStatement = ((SQLiteConnection)p0).prepare("DELETE FROM SimilarApp");
        try {
            sqlStatement.step();
        } finally {
            // Closing in finally releases the prepared statement even when step throws, so a
            // failed delete does not leave the statement open on the connection.
            sqlStatement.close();
        }
        return Unit.INSTANCE;
    }

    /**
     * Used by opcode 11: returns a new ArrayList with one ShortcutInfo2 per Shortcut row of type
     * 0, and an empty list when there is none.
     */
    private final Object loadTypeZeroShortcuts(Object p0) throws Exception {
        ArrayList shortcuts;
        SQLiteConnection provider = (SQLiteConnection) p0;
        // The getters below read by position, so the order of the six selected columns must stay
        // in step with the indexes 0 to 5 used in the loop.
        SQLiteStatement sqlStatement = provider.prepare("\n        SELECT id, shortcut_id, time_stamp, package_name, user, flags FROM Shortcut\n        WHERE type = 0\n        ");
        try {
            shortcuts = new ArrayList();
            while (sqlStatement.step()) {
                sqlStatement.getLong(0);
                String shortcutId = sqlStatement.getText(1);
                long timeStamp = sqlStatement.getLong(2);
                String packageName = sqlStatement.getText(3);
                long user = sqlStatement.getLong(4);
                // The stored flags are read as a long and narrowed to int, so only the low 32 bits
                // survive the cast.
                int flags = (int)sqlStatement.getLong(5);
                // The constructor takes its values in a different order than the SELECT lists them
                // (flags, time stamp, user, shortcut id, package name), so reordering either side
                // needs care.
                shortcuts.add(new ShortcutInfo2(flags, timeStamp, user, shortcutId, packageName));
            }
        } finally {
            sqlStatement.close();
        }
        // The list is returned only after the finally block has closed the statement.
        return shortcuts;
    }

    /**
     * Dispatches on opcode. Every branch except opcode 28 returns from inside the switch. Opcode
     * 28 has an empty case label, so control leaves the switch and reaches runStatement after it.
     * All exceptions are caught at the bottom and rethrown unchanged.
     */
    @Override
    public final Object invoke(Object p0) {
        try {
            switch (opcode) {
                // Any opcode without its own case label lands here, including negative values and
                // values above 28; it needs a statement that the caller has already prepared and
                // bound.
                default: {
                    SQLiteStatement sqlStatement = (SQLiteStatement)p0;
                    // A set builder drops repeated ids, so rows with ids 3, 5, 3 give a set of two
                    // elements, 3 and 5.
                    kotlin.collections.builders.SetBuilder ids = new kotlin.collections.builders.SetBuilder();
                    while (sqlStatement.step()) {
                        // Only the first column of each row is read and narrowed to int; the
                        // statement is never closed here, so the caller stays responsible for it.
                        ids.add((int)sqlStatement.getLong(0));
                    }
                    // build turns the builder into a read-only set, and an empty result gives an
                    // empty set.
                    return kotlin.collections.SetsKt.build(ids); }
                case 0: {
                    // Builds the preview drawable: the composite's base layer is swapped for a
                    // dark or light version to match the current theme, then the two overlay
                    // layers are tinted with theme colours.
                    Context context = (Context)p0;
                    LayerDrawable layerDrawable = (LayerDrawable)context.getDrawable(R.drawable.set_as_default_system_prompt_preview_composite);
                    // The dark base is chosen when ThemeAttrs.isDarkTheme reports a dark theme,
                    // otherwise the light base; setDrawableByLayerId replaces the drawable held by
                    // the layer with id base_layer.
                    layerDrawable.setDrawableByLayerId(R.id.base_layer, ThemeAttrs.isDarkTheme(context) ? context.getDrawable(R.drawable.set_as_default_system_prompt_preview_base_dark) : context.getDrawable(R.drawable.set_as_default_system_prompt_preview_base_light));
                    // roundToInt(127.5) rounds half up to 128, which on Android's 0 to 255 alpha
                    // scale makes the base layer about half transparent.
                    layerDrawable.findDrawableByLayerId(R.id.base_layer).setAlpha(kotlin.math.MathKt.roundToInt(127.5));
                    // The attribute array order fixes the indexes used below: 0 is
                    // backgroundColorSecondary and 1 is primaryColorThin, so the two lists must
                    // change together.
                    TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.backgroundColorSecondary, R.attr.primaryColorThin});
                    try {
                        // mutate gives this layer its own drawable state, so the tint applied next
                        // stays off other drawables loaded from the same resource.
                        Drawable drawable = layerDrawable.findDrawableByLayerId(R.id.overlay_fill).mutate();
                        ColorAttrUtils.requireColor(typedArray, 0);
                        // The fill layer takes the colour at index 0; the 0 passed to getColor is
                        // the fallback when the attribute holds no colour.
                        DialogSections.applyTint(drawable, typedArray.getColor(0, 0));
                        Drawable drawable2 = layerDrawable.findDrawableByLayerId(R.id.overlay_stroke).mutate();
                        ColorAttrUtils.requireColor(typedArray, 1);
                        // The stroke layer takes the colour at index 1, with the same fallback of
                        // 0.
                        DialogSections.applyTint(drawable2, typedArray.getColor(1, 0));
                    } finally {
                        // TypedArray must be recycled once its values are read; doing it in
                        // finally also covers a throw from the tinting calls.
                        typedArray.recycle();
                    }
                    return layerDrawable;
                }
                case 1: {
                    // Fills the given builder with the variant that offers to try the app for
                    // today: a title, a message, two items with bell and floppy disk icons, a
                    // primary text with buttons, and a "not now" negative button. The context
                    // comes from the builder itself.
                    DialogBuilder builder = (DialogBuilder)p0;
                    Context context = builder.context;
                    // The second argument is passed as null explicitly, and the cast selects the
                    // setTitle overload that takes a String there.
                    builder.setTitle(context.getText(R.string.set_default_launcher_unsure_dialog_title_v2), (String)null);
                    DialogUtils.addMessage(builder, context.getText(R.string.set_default_launcher_unsure_dialog_message_v2), false, 14);
                    // Each item is keyed by a fresh new Object(), so no two items share a key. The
                    // trailing integers are passed exactly as written and this branch does not use
                    // them elsewhere.
                    DialogUtils.addNegativeItem(builder, new Object(), context.getText(R.string.set_default_launcher_unsure_dialog_try_for_today_title), context.getText(R.string.set_default_launcher_unsure_dialog_try_for_today_description), builder.getDrawable(R.drawable.ic_ip_act_bell), null, false, 880);
                    DialogUtils.addNegativeItem(builder, new Object(), context.getText(R.string.set_default_launcher_unsure_dialog_old_home_screen_saved), null, builder.getDrawable(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                    // The main action text is button_try_for_today; no click handler is attached
                    // here.
                    DialogUtils.addTextAndButtons(builder, context.getText(R.string.button_try_for_today), null, 6);
                    // The negative button gets a null listener, so this code attaches nothing to
                    // run when it is pressed.
                    builder.setNegativeButton(context.getText(R.string.button_not_now), null);
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Same layout as opcode 1 with different text: a reminder item with the bell
                    // icon and a revert-back item with the replay icon, and set_as_default as the
                    // main action.
                    DialogBuilder builder = (DialogBuilder)p0;
                    Context context = builder.context;
                    builder.setTitle(context.getText(R.string.set_default_launcher_unsure_dialog_title), (String)null);
                    DialogUtils.addMessage(builder, context.getText(R.string.set_default_launcher_unsure_dialog_message), false, 14);
                    DialogUtils.addNegativeItem(builder, new Object(), context.getText(R.string.get_a_reminder), context.getText(R.string.set_default_launcher_unsure_dialog_reminder_description), builder.getDrawable(R.drawable.ic_ip_act_bell), null, false, 880);
                    DialogUtils.addNegativeItem(builder, new Object(), context.getText(R.string.set_default_launcher_dialog_revert_back_title), context.getText(R.string.set_default_launcher_dialog_revert_back_description), builder.getDrawable(R.drawable.ic_ip_act_replay), null, false, 880);
                    DialogUtils.addTextAndButtons(builder, context.getText(R.string.button_set_as_default), null, 6);
                    builder.setNegativeButton(context.getText(R.string.button_not_now), null);
                    return Unit.INSTANCE;
                }
                case 3: {
                    // Fills the builder with three explanation items and no separate message,
                    // using the light bulb, check circle and replay icons, and switch as the main
                    // action.
                    DialogBuilder builder = (DialogBuilder)p0;
                    Context context = builder.context;
                    builder.setTitle(context.getText(R.string.set_default_launcher_why_switch_dialog_title), (String)null);
                    DialogUtils.addNegativeItem(builder, new Object(), context.getText(R.string.set_default_launcher_why_switch_dialog_homescreen_description), null, builder.getDrawable(R.drawable.ic_ip_act_light_bulb), null, false, 884);
                    DialogUtils.addNegativeItem(builder, new Object(), context.getText(R.string.set_default_launcher_why_switch_dialog_permission_description), null, builder.getDrawable(R.drawable.ic_ip_act_check_circle), null, false, 884);
                    // The third item's text is a format string whose argument comes from
                    // ExpansionAnimatorFactory.formatPrefPath, built from the title, advanced and
                    // switch-launcher preference strings, so the settings path shown follows those
                    // resources.
                    DialogUtils.addNegativeItem(builder, new Object(), context.getString(R.string.set_default_launcher_why_switch_dialog_switch_back_description, ExpansionAnimatorFactory.formatPrefPath(context, R.string.pref_title, R.string.pref_advanced, R.string.pref_switch_launcher)), null, builder.getDrawable(R.drawable.ic_ip_act_replay), null, false, 884);
                    DialogUtils.addTextAndButtons(builder, context.getText(R.string.button_switch), null, 6);
                    builder.setNegativeButton(context.getText(R.string.button_not_now), null);
                    return Unit.INSTANCE;
                }
                case 4: {
                    AnimationTarget target = (AnimationTarget)p0;
                    // Same call as playEntranceAnimation, but with 0.1f and 3 in place of 0.5f and
                    // 7.
                    target.animate(0.1f, 3, 0);
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Returns a new list of ShortcutRecord, one for each Shortcut row whose flags
                    // share bit value 2, ordered by ascending id.
                    ArrayList shortcuts;
                    SQLiteConnection provider = (SQLiteConnection) p0;
                    // SQLite treats a nonzero expression as true, so flags & 2 keeps a row with
                    // flags 3 (3 & 2 = 2) and drops a row with flags 5 (5 & 2 = 0). Columns are
                    // read by position below, so the thirteen selected columns must keep this
                    // order.
                    SQLiteStatement sqlStatement = provider.prepare("\n        SELECT id, package_name, class_name, user, shortcut_id, launch_intents, label, normalized_label, section_label, flags, type, usage, custom_icon_id FROM Shortcut\n        WHERE flags & 2\n        ORDER BY id ASC\n        ");
                    try {
                        shortcuts = new ArrayList();
                        while (sqlStatement.step()) {
                            int id = (int)sqlStatement.getLong(0);
                            String packageName = sqlStatement.getText(1);
                            // class_name and custom_icon_id are the only columns in this branch
                            // checked for NULL first; they map to a Java null, while the other
                            // text columns are read directly.
                            String className = sqlStatement.isNull(2) ? null : sqlStatement.getText(2);
                            long user = sqlStatement.getLong(3);
                            String shortcutId = sqlStatement.getText(4);
                            String launchIntents = sqlStatement.getText(5);
                            String label = sqlStatement.getText(6);
                            // The normalized label is wrapped through WordBreakMarker.plain before
                            // it is stored in the record.
                            CoverArt normalizedLabel = WordBreakMarker.plain(sqlStatement.getText(7));
                            String sectionLabel = sqlStatement.getText(8);
                            int flags = (int)sqlStatement.getLong(9);
                            int type = (int)sqlStatement.getLong(10);
                            int usage = (int)sqlStatement.getLong(11);
                            // Boxing to Long keeps the difference between a NULL column and a
                            // stored value of 0.
                            Long customIconId = sqlStatement.isNull(12) ? null : Long.valueOf(sqlStatement.getLong(12));
                            shortcuts.add(new ShortcutRecord(id, packageName, className, user, shortcutId, launchIntents, label, normalizedLabel, sectionLabel, flags, type, usage, customIconId));
                        }
                    } finally {
                        sqlStatement.close();
                    }
                    return shortcuts;
                }
                case 6: {
                    // Loads every Shortcut row, with no filter or ORDER BY, as a new list of
                    // IconRecord.
                    ArrayList records;
                    SQLiteConnection provider = (SQLiteConnection) p0;
                    // With SELECT * the column order comes from the table, so each index is looked
                    // up by name once, before the loop, and reused for every row.
                    SQLiteStatement sqlStatement = provider.prepare("SELECT * FROM Shortcut");
                    try {
                        int idIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "id");
                        int packageNameIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "package_name");
                        int classNameIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "class_name");
                        int userIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "user");
                        int shortcutIdIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "shortcut_id");
                        int launchIntentsIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "launch_intents");
                        int categoriesIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "categories");
                        int labelIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "label");
                        int originalLabelIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "original_label");
                        int normalizedLabelIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "normalized_label");
                        int sectionLabelIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "section_label");
                        int flagsIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "flags");
                        int originalIconIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "original_icon");
                        int timeStampIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "time_stamp");
                        int typeIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "type");
                        int fallbackAppIdIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "fallback_app_id");
                        int appIdIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "app_id");
                        int usageIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "usage");
                        int iconResIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "icon_res");
                        int longLabelIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "long_label");
                        int rankIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "rank");
                        int customIconIdIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "custom_icon_id");
                        int iconIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "icon");
                        int iconNotBadgedIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "icon_not_badged");
                        int originalIconColorIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "original_icon_color");
                        int iconColorIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "icon_color");
                        // The list is created after the lookups, and is returned empty when the
                        // table has no rows.
                        records = new ArrayList();
                        while (sqlStatement.step()) {
                            int id = (int)sqlStatement.getLong(idIndex);
                            String packageName = sqlStatement.getText(packageNameIndex);
                            // Nullable columns (class name, original label, original icon, icon
                            // res, long label, custom icon id) are checked with isNull so they
                            // become Java nulls; the rest are read directly.
                            String className = sqlStatement.isNull(classNameIndex) ? null : sqlStatement.getText(classNameIndex);
                            long user = sqlStatement.getLong(userIndex);
                            String shortcutId = sqlStatement.getText(shortcutIdIndex);
                            String launchIntents = sqlStatement.getText(launchIntentsIndex);
                            String categories = sqlStatement.getText(categoriesIndex);
                            String label = sqlStatement.getText(labelIndex);
                            String originalLabel = sqlStatement.isNull(originalLabelIndex) ? null : sqlStatement.getText(originalLabelIndex);
                            CoverArt normalizedLabel = WordBreakMarker.plain(sqlStatement.getText(normalizedLabelIndex));
                            String sectionLabel = sqlStatement.getText(sectionLabelIndex);
                            int flags = (int)sqlStatement.getLong(flagsIndex);
                            byte[] originalIcon = sqlStatement.isNull(originalIconIndex) ? null : sqlStatement.getBlob(originalIconIndex);
                            long timeStamp = sqlStatement.getLong(timeStampIndex);
                            int type = (int)sqlStatement.getLong(typeIndex);
                            int fallbackAppId = (int)sqlStatement.getLong(fallbackAppIdIndex);
                            int appId = (int)sqlStatement.getLong(appIdIndex);
                            int usage = (int)sqlStatement.getLong(usageIndex);
                            String iconRes = sqlStatement.isNull(iconResIndex) ? null : sqlStatement.getText(iconResIndex);
                            String longLabel = sqlStatement.isNull(longLabelIndex) ? null : sqlStatement.getText(longLabelIndex);
                            int rank = (int)sqlStatement.getLong(rankIndex);
                            Long customIconId = sqlStatement.isNull(customIconIdIndex) ? null : Long.valueOf(sqlStatement.getLong(customIconIdIndex));
                            // The constructor takes 22 values; the two icon blobs and the two
                            // colours are not passed to it but set as fields afterwards.
                            IconRecord record = new IconRecord(id, packageName, className, user, shortcutId, launchIntents, categories, label, originalLabel, normalizedLabel, sectionLabel, flags, originalIcon, timeStamp, type, fallbackAppId, appId, usage, iconRes, longLabel, rank, customIconId);
                            // A NULL icon column leaves record.icon null; otherwise the blob bytes
                            // are stored. icon_not_badged is handled the same way.
                            if (sqlStatement.isNull(iconIndex)) {
                                record.icon = null;
                            } else {
                                record.icon = sqlStatement.getBlob(iconIndex);
                            }
                            if (sqlStatement.isNull(iconNotBadgedIndex)) {
                                record.iconNotBadged = null;
                            } else {
                                record.iconNotBadged = sqlStatement.getBlob(iconNotBadgedIndex);
                            }
                            // Both colour columns are read as longs and narrowed to int with no
                            // NULL check.
                            record.originalIconColor = (int)sqlStatement.getLong(originalIconColorIndex);
                            record.iconColor = (int)sqlStatement.getLong(iconColorIndex);
                            records.add(record);
                        }
                    } finally {
                        sqlStatement.close();
                    }
                    return records;
                }
                case 7: {
                    // Returns the ids of all Shortcut rows whose type is bound to 0, as a new list
                    // of Integer.
                    SQLiteStatement sqlStatement = ((SQLiteConnection)p0).prepare("SELECT id FROM Shortcut WHERE type = (?)");
                    try {
                        // Parameters are numbered from 1, so index 1 is the single ? in the query.
                        sqlStatement.bindLong(1, 0L);
                        ArrayList ids = new ArrayList();
                        while (sqlStatement.step()) {
                            ids.add((int)sqlStatement.getLong(0));
                        }
                        // The return value is built before the finally block closes the statement.
                        return ids;
                    } finally {
                        sqlStatement.close();
                    }
                }
                case 8: {
                    // Same mapping as opcode 6, limited to type 0 and ordered for display.
                    ArrayList records;
                    SQLiteConnection provider = (SQLiteConnection) p0;
                    // Rows with flag bit 4 set come first, then rank rises within each group; for
                    // example (flags 4, rank 2), (flags 0, rank 1) and (flags 4, rank 1) come back
                    // as (4,1), (4,2), (0,1).
                    SQLiteStatement sqlStatement = provider.prepare("\n        SELECT * FROM Shortcut\n        WHERE type == 0\n        ORDER BY (flags & 4) DESC, rank ASC\n        ");
                    try {
                        int idIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "id");
                        int packageNameIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "package_name");
                        int classNameIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "class_name");
                        int userIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "user");
                        int shortcutIdIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "shortcut_id");
                        int launchIntentsIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "launch_intents");
                        int categoriesIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "categories");
                        int labelIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "label");
                        int originalLabelIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "original_label");
                        int normalizedLabelIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "normalized_label");
                        int sectionLabelIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "section_label");
                        int flagsIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "flags");
                        int originalIconIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "original_icon");
                        int timeStampIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "time_stamp");
                        int typeIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "type");
                        int fallbackAppIdIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "fallback_app_id");
                        int appIdIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "app_id");
                        int usageIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "usage");
                        int iconResIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "icon_res");
                        int longLabelIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "long_label");
                        int rankIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "rank");
                        int customIconIdIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "custom_icon_id");
                        int iconIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "icon");
                        int iconNotBadgedIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "icon_not_badged");
                        int originalIconColorIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "original_icon_color");
                        int iconColorIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "icon_color");
                        records = new ArrayList();
                        while (sqlStatement.step()) {
                            int id = (int)sqlStatement.getLong(idIndex);
                            String packageName = sqlStatement.getText(packageNameIndex);
                            String className = sqlStatement.isNull(classNameIndex) ? null : sqlStatement.getText(classNameIndex);
                            long user = sqlStatement.getLong(userIndex);
                            String shortcutId = sqlStatement.getText(shortcutIdIndex);
                            String launchIntents = sqlStatement.getText(launchIntentsIndex);
                            String categories = sqlStatement.getText(categoriesIndex);
                            String label = sqlStatement.getText(labelIndex);
                            String originalLabel = sqlStatement.isNull(originalLabelIndex) ? null : sqlStatement.getText(originalLabelIndex);
                            CoverArt normalizedLabel = WordBreakMarker.plain(sqlStatement.getText(normalizedLabelIndex));
                            String sectionLabel = sqlStatement.getText(sectionLabelIndex);
                            int flags = (int)sqlStatement.getLong(flagsIndex);
                            byte[] originalIcon = sqlStatement.isNull(originalIconIndex) ? null : sqlStatement.getBlob(originalIconIndex);
                            long timeStamp = sqlStatement.getLong(timeStampIndex);
                            int type = (int)sqlStatement.getLong(typeIndex);
                            int fallbackAppId = (int)sqlStatement.getLong(fallbackAppIdIndex);
                            int appId = (int)sqlStatement.getLong(appIdIndex);
                            int usage = (int)sqlStatement.getLong(usageIndex);
                            String iconRes = sqlStatement.isNull(iconResIndex) ? null : sqlStatement.getText(iconResIndex);
                            String longLabel = sqlStatement.isNull(longLabelIndex) ? null : sqlStatement.getText(longLabelIndex);
                            int rank = (int)sqlStatement.getLong(rankIndex);
                            Long customIconId = sqlStatement.isNull(customIconIdIndex) ? null : Long.valueOf(sqlStatement.getLong(customIconIdIndex));
                            IconRecord record = new IconRecord(id, packageName, className, user, shortcutId, launchIntents, categories, label, originalLabel, normalizedLabel, sectionLabel, flags, originalIcon, timeStamp, type, fallbackAppId, appId, usage, iconRes, longLabel, rank, customIconId);
                            if (sqlStatement.isNull(iconIndex)) {
                                record.icon = null;
                            } else {
                                record.icon = sqlStatement.getBlob(iconIndex);
                            }
                            if (sqlStatement.isNull(iconNotBadgedIndex)) {
                                record.iconNotBadged = null;
                            } else {
                                record.iconNotBadged = sqlStatement.getBlob(iconNotBadgedIndex);
                            }
                            record.originalIconColor = (int)sqlStatement.getLong(originalIconColorIndex);
                            record.iconColor = (int)sqlStatement.getLong(iconColorIndex);
                            records.add(record);
                        }
                    } finally {
                        sqlStatement.close();
                    }
                    return records;
                }
                case 9: {
                    // Same mapping as opcode 6, limited to rows whose flags share bit value 2, in
                    // no stated order, where opcode 5 reads a narrower column set ordered by id.
                    ArrayList records;
                    SQLiteConnection provider = (SQLiteConnection) p0;
                    SQLiteStatement sqlStatement = provider.prepare("\n        SELECT * FROM Shortcut\n        WHERE flags & 2\n        ");
                    try {
                        int idIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "id");
                        int packageNameIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "package_name");
                        int classNameIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "class_name");
                        int userIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "user");
                        int shortcutIdIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "shortcut_id");
                        int launchIntentsIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "launch_intents");
                        int categoriesIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "categories");
                        int labelIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "label");
                        int originalLabelIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "original_label");
                        int normalizedLabelIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "normalized_label");
                        int sectionLabelIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "section_label");
                        int flagsIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "flags");
                        int originalIconIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "original_icon");
                        int timeStampIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "time_stamp");
                        int typeIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "type");
                        int fallbackAppIdIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "fallback_app_id");
                        int appIdIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "app_id");
                        int usageIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "usage");
                        int iconResIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "icon_res");
                        int longLabelIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "long_label");
                        int rankIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "rank");
                        int customIconIdIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "custom_icon_id");
                        int iconIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "icon");
                        int iconNotBadgedIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "icon_not_badged");
                        int originalIconColorIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "original_icon_color");
                        int iconColorIndex = SQLiteStatementUtil.getColumnIndex(sqlStatement, "icon_color");
                        records = new ArrayList();
                        while (sqlStatement.step()) {
                            int id = (int)sqlStatement.getLong(idIndex);
                            String packageName = sqlStatement.getText(packageNameIndex);
                            String className = sqlStatement.isNull(classNameIndex) ? null : sqlStatement.getText(classNameIndex);
                            long user = sqlStatement.getLong(userIndex);
                            String shortcutId = sqlStatement.getText(shortcutIdIndex);
                            String launchIntents = sqlStatement.getText(launchIntentsIndex);
                            String categories = sqlStatement.getText(categoriesIndex);
                            String label = sqlStatement.getText(labelIndex);
                            String originalLabel = sqlStatement.isNull(originalLabelIndex) ? null : sqlStatement.getText(originalLabelIndex);
                            CoverArt normalizedLabel = WordBreakMarker.plain(sqlStatement.getText(normalizedLabelIndex));
                            String sectionLabel = sqlStatement.getText(sectionLabelIndex);
                            int flags = (int)sqlStatement.getLong(flagsIndex);
                            byte[] originalIcon = sqlStatement.isNull(originalIconIndex) ? null : sqlStatement.getBlob(originalIconIndex);
                            long timeStamp = sqlStatement.getLong(timeStampIndex);
                            int type = (int)sqlStatement.getLong(typeIndex);
                            int fallbackAppId = (int)sqlStatement.getLong(fallbackAppIdIndex);
                            int appId = (int)sqlStatement.getLong(appIdIndex);
                            int usage = (int)sqlStatement.getLong(usageIndex);
                            String iconRes = sqlStatement.isNull(iconResIndex) ? null : sqlStatement.getText(iconResIndex);
                            String longLabel = sqlStatement.isNull(longLabelIndex) ? null : sqlStatement.getText(longLabelIndex);
                            int rank = (int)sqlStatement.getLong(rankIndex);
                            Long customIconId = sqlStatement.isNull(customIconIdIndex) ? null : Long.valueOf(sqlStatement.getLong(customIconIdIndex));
                            IconRecord record = new IconRecord(id, packageName, className, user, shortcutId, launchIntents, categories, label, originalLabel, normalizedLabel, sectionLabel, flags, originalIcon, timeStamp, type, fallbackAppId, appId, usage, iconRes, longLabel, rank, customIconId);
                            if (sqlStatement.isNull(iconIndex)) {
                                record.icon = null;
                            } else {
                                record.icon = sqlStatement.getBlob(iconIndex);
                            }
                            if (sqlStatement.isNull(iconNotBadgedIndex)) {
                                record.iconNotBadged = null;
                            } else {
                                record.iconNotBadged = sqlStatement.getBlob(iconNotBadgedIndex);
                            }
                            record.originalIconColor = (int)sqlStatement.getLong(originalIconColorIndex);
                            record.iconColor = (int)sqlStatement.getLong(iconColorIndex);
                            records.add(record);
                        }
                    } finally {
                        sqlStatement.close();
                    }
                    return records;
                }
                case 10: {
                    // Deletes every Shortcut row and returns Unit. It steps once, like the
                    // SimilarApp delete in deleteSimilarApps.
                    SQLiteStatement sqlStatement = ((SQLiteConnection)p0).prepare("DELETE FROM Shortcut");
                    try {
                        sqlStatement.step();
                    } finally {
                        sqlStatement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    // Returns the type-0 shortcut list from loadTypeZeroShortcuts; the cast only
                    // widens the ArrayList to Object.
                    return (Object)loadTypeZeroShortcuts(p0);
                }
                case 12: {
                    // Returns the string unchanged unless it holds a line feed, in which case it
                    // throws EntityException. The exception message calls the line feed the
                    // separator.
                    String string = (String)p0;
                    // The false argument makes the match case-sensitive, which does not matter for
                    // a line feed.
                    if (StringsKt.contains(string, "\n", false)) {
                        throw new EntityException("intent contains separator", null);
                    }
                    return string;
                }
                case 13: {
                    // Converts the Intent to its URI string with flags 0, then applies the same
                    // line feed check as opcode 12 before returning it.
                    String string = ((Intent)p0).toUri(0);
                    if (StringsKt.contains(string, "\n", false)) {
                        throw new EntityException("Intent contains separator", null);
                    }
                    return string;
                }
                case 14: {
                    // Returns the number of SimilarApp rows as a boxed Integer.
                    SQLiteStatement sqlStatement = ((SQLiteConnection)p0).prepare("SELECT COUNT(*) FROM SimilarApp");
                    try {
                        // COUNT(*) yields one row even for an empty table, so step normally
                        // returns true and the value is read; the 0 covers a step that returns no
                        // row.
                        int count = sqlStatement.step() ? (int)sqlStatement.getLong(0) : 0;
                        return count;
                    } finally {
                        sqlStatement.close();
                    }
                }
                case 15: {
                    // Delegates to deleteSimilarApps, which returns Unit after the delete.
                    return deleteSimilarApps(p0);
                }
                case 16: {
                    Byte value = (Byte)p0;
                    value.byteValue();
                    // %02x prints a Byte as two lowercase hex digits and treats it as unsigned, so
                    // 10 gives "0a" and -1 gives "ff".
                    return String.format("%02x", Arrays.copyOf(new Object[]{value}, 1));
                }
                case 17: {
                    // Pads a string to an indent of four spaces. A non-blank string gets four
                    // spaces in front, so "ab" becomes "    ab".
                    String string = (String)p0;
                    // isBlank is true for an empty string or one of whitespace only.
                    if (StringsKt.isBlank(string)) {
                        // A blank string shorter than four characters is replaced by exactly four
                        // spaces ("" gives "    "), while a blank string of four or more
                        // characters comes back unchanged.
                        return string.length() < 4 ? "    " : string;
                    }
                    return "    ".concat(string);
                }
                case 18: {
                    View view = (View)p0;
                    // Accepts a View and returns Unit without any other action.
                    return Unit.INSTANCE;
                }
                case 19: {
                    // Returns the label field of the given AppItem.
                    return (Object)((AppItem)p0).label;
                }
                case 20: {
                    // Fills the builder with the notification summary title and an info message
                    // about having no eligible notifications, with an okay button.
                    DialogBuilder dialogHost = (DialogBuilder)p0;
                    dialogHost.setTitle(dialogHost.context.getText(R.string.notification_summary));
                    // MessageBuilder.setTextAndGet is given the context, the message resource, the
                    // builder, the value 6 and the okay button resource, and its result is passed
                    // on to setTitleAndOptions along with the other arguments as written.
                    DialogUtils.setTitleAndOptions(dialogHost, MessageBuilder.setTextAndGet(dialogHost.context, R.string.notification_summary_no_eligible_notifications_info, dialogHost, 6, R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                }
                case 21: {
                    DialogBuilder dialogHost = (DialogBuilder)p0;
                    Context context = dialogHost.context;
                    // Same layout as opcode 20 with a thank-you title and survey message, plus a
                    // heart icon set through DialogUtils.showError before the options.
                    dialogHost.setTitle(context.getText(R.string.thank_you));
                    DialogUtils.showError(dialogHost, R.drawable.ic_ip_act_heart, 2);
                    DialogUtils.setTitleAndOptions(dialogHost, MessageBuilder.setTextAndGet(context, R.string.survey_thank_you, dialogHost, 6, R.string.button_okay), null, false, false, null, 62);
                    return Unit.INSTANCE;
                }
                case 22: {
                    // Joins the content title, an optional subtitle in parentheses and an optional
                    // detail text after a colon into one line.
                    ChoiceAnswer choiceAnswer = (ChoiceAnswer)p0;
                    NotificationContent notificationContent = choiceAnswer.content;
                    ResponseDetail detailInfo = choiceAnswer.detail;
                    StringBuilder sb = new StringBuilder();
                    // The title is always appended, even when null, since StringBuilder writes a
                    // null as the text "null".
                    sb.append(notificationContent.title);
                    CharSequence charSequence = notificationContent.subtitle;
                    // With title "Mail", subtitle "Work" and detail text "Hi" the result is "Mail
                    // (Work): Hi"; without a subtitle it is "Mail: Hi", and without both only
                    // "Mail" remains.
                    if (charSequence != null) {
                        sb.append(" (");
                        sb.append(charSequence);
                        sb.append(")");
                    }
                    if (detailInfo.text != null) {
                        sb.append(": ");
                        sb.append(detailInfo.text);
                    }
                    return sb.toString();
                }
                case 23: {
                    // Delegates to playEntranceAnimation, which returns Unit.
                    return (Object)playEntranceAnimation(p0);
                }
                case 24: {
                    Context context = (Context)p0;
                    return null;
                }
                case 25: {
                    // Returns true only when the feed list's type equals 5.
                    return Boolean.valueOf(((FeedList)p0).type == 5);
                }
                case 26: {
                    // Applies the same type == 5 test as opcode 25.
                    return Boolean.valueOf(((FeedList)p0).type == 5);
                }
                case 27: {
                    // Returns true only when the feed list's subtype equals 1.
                    return Boolean.valueOf(((FeedList)p0).subtype == 1);
                }
                // This label has no statement of its own, so opcode 28 leaves the switch and is
                // the only value that runs the line after it.
                case 28: 
            }
            // Reached only for opcode 28; the argument must be a statement the caller has
            // prepared, and it is stepped once but not closed.
            return (Object)runStatement(p0);
        } catch (Throwable thrown) {
            // rethrow$ never returns normally; the throw keyword only tells the compiler that this
            // path ends here.
            throw rethrow$(thrown);
        }
    }

    /**
     * Sets the opcode just like the other constructor; the marker argument is not read.
     */
    public OpcodeFunction(kotlin.jvm.internal.DefaultConstructorMarker marker, int opcode) {
        this.opcode = opcode;
    }

    /**
     * Because of the unchecked cast to the type parameter T, the compiler treats the throw as
     * unchecked, so invoke can pass on a checked exception without declaring it. The object thrown
     * is the same one that was caught.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
