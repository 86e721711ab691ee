package app.launcher;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import common.DialogUtils;
import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import org.koin.java.KoinJavaComponent;

/**
 * Opens the editor of an item's pop-up (the details popup's EDIT_POP_UP_* rows, LauncherBackgroundTask
 * 1) in the shown activity. An item's pop-up is a list of items kept as the Feed rows of type 1 whose
 * id is the item's packed key (migration 10), in item_index order. The editor lists the pop-up's items,
 * then the launcher's apps in alphabetical order (as the app selection screen AppOrderController
 * does), the pop-up's items checked; OK writes the checked ones as the item's rows.
 */
public final class PopUpEditor {
    public Object open(LauncherItem item, StyleCategoryLoader host, ActionParams options, Object continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
            LauncherModel model = (LauncherModel) KoinJavaComponent.get(MarkerInterface2.class);
            List<ItemKey> keys = keys(item);
            ArrayList apps = model.getNonSpecialSlots();
            apps.sort(new ItemComparator(17));
            List items = CollectionsKt.minus(CollectionsKt.distinct(CollectionsKt.plus((List) model.resolveAll(keys, false), (Iterable) apps)), item);
            ((BreakerHost) KoinJavaComponent.get(BreakerHost.class)).runOnCodeExecution(dialog -> {
                dialog.setTitle(dialog.context.getString(R.string.pop_up_edit, item.getLabel()));
                for (Object entry : items) {
                    LauncherItem app = (LauncherItem) entry;
                    // Bits 4 and 8: no summary and no icon; 0x40: unchecked.
                    DialogUtils.addTextItem(dialog, app, app.getLabel(), null, null, keys.contains(app.getItemKey()) ? 0xC : 0x4C);
                }
                DialogUtils.setTitleAndOptions(dialog, dialog.context.getText(R.string.button_okay), null, false, true, null, 0);
                dialog.onSelect = (Function3<Object, Object, Object, Object>) (shown, answer, values) -> {
                    if (answer == ConfirmResult.POSITIVE) {
                        BuildersKt.launch((CoroutineScope) KoinJavaComponent.get(CoroutineScope.class), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                (s, written) -> write(item, (List) values));
                    }
                    return Unit.INSTANCE;
                };
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, (Continuation) continuation);
    }

    /** The keys of the items in item's pop-up: its Feed rows of type 1 (IndexOp 6), in item_index order. */
    public static List<ItemKey> keys(LauncherItem item) {
        Database database = (Database) KoinJavaComponent.get(Database.class);
        int id = item.getItemKey().toPackedInt();
        ArrayList<ItemKey> keys = new ArrayList<>();
        for (UsageEventRow row : (UsageEventRow[]) DBUtil.performBlocking(database.getLists().items, true, false, new IndexOp(1, 6))) {
            if (row.id == id) {
                keys.add(row.item);
            }
        }
        return keys;
    }

    /** Makes items the item's pop-up: its Feed rows of type 1 are replaced by one row per item, in order. */
    private static Object write(LauncherItem item, List items) {
        Database database = (Database) KoinJavaComponent.get(Database.class);
        int id = item.getItemKey().toPackedInt();
        return DBUtil.performBlocking(database.getLists().items, false, true, connection -> {
            replaceFeedRows(connection, 1, id, items);
            return Unit.INSTANCE;
        });
    }

    /** Replaces the Feed rows of type and id by one row per item (a LauncherItem), in order. */
    static void replaceFeedRows(SQLiteConnection connection, int type, long id, List items) {
        SQLiteStatement delete = connection.prepare("DELETE FROM Feed WHERE type = ? AND id = ?");
        try {
            delete.bindLong(1, type);
            delete.bindLong(2, id);
            delete.step();
        } finally {
            delete.close();
        }
        for (int i = 0; i < items.size(); i++) {
            ItemKey key = ((LauncherItem) items.get(i)).getItemKey();
            SQLiteStatement insert = connection.prepare("INSERT INTO Feed (id, type, item_id, item_type, item_index) VALUES (?, ?, ?, ?, ?)");
            try {
                insert.bindLong(1, id);
                insert.bindLong(2, type);
                insert.bindLong(3, key.id);
                insert.bindLong(4, key.type);
                insert.bindLong(5, i);
                insert.step();
            } finally {
                insert.close();
            }
        }
    }
}
