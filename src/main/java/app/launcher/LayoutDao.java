package app.launcher;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * The DAO of the launcher's lists (Feed table) and the contextual profiles (ContextualProfile table).
 * It is also the IconRepository (the Koin module binds it under that key): the reads of the items'
 * custom icons.
 */
public final class LayoutDao implements IconRepository, IconRepository.Dao {
    public final RoomDatabase items;

    public LayoutDao(RoomDatabase items) {
        this.items = items;
    }

    @Override
    public IconRepository.Dao getDao() {
        return this;
    }

    @Override
    public RoomDatabase getDatabase() {
        return this.items;
    }

    /**
     * The items whose custom icon the icon pack's autocorrection chose (icon row flag 0x1): apps
     * whose flags have neither bit 0x100 nor 0x200, and shortcuts with bit 0x2.
     */
    @Override
    public Set<ItemKey> loadAutocorrectedKeys() {
        String sql = "\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN App AE ON CIE.id = AE.custom_icon_id\n            WHERE AE.flags & 768 = 0\n                AND CIE.flags & 1 = 1\n            UNION\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN Shortcut SE ON CIE.id = SE.custom_icon_id\n            WHERE SE.flags & 2 != 0\n                AND CIE.flags & 1 = 1\n        ";
        return DBUtil.performBlocking(this.items, true, false, (Function1<SQLiteConnection, Set<ItemKey>>) connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                Set<ItemKey> keys = new HashSet<>();
                while (statement.step()) {
                    keys.add(new ItemKey((int) statement.getLong(0), (int) statement.getLong(1)));
                }
                return keys;
            } finally {
                statement.close();
            }
        });
    }
}
