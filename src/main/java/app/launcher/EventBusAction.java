package app.launcher;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A model load's per-item action, by kind; kind 29 writes the usage level a ranked app reached
 * into its slot item (an AppItem2), through the load's collector, and into its App row's usage,
 * which a slot built again from the row (a sync after the app's update, a rename) reads.
 */
public final class EventBusAction implements Function1 {
    public final int kind;
    public final RankedApp rankedApp;
    public final ResultCollector collector;

    public EventBusAction(int kind, RankedApp rankedApp, ResultCollector collector) {
        this.kind = kind;
        this.rankedApp = rankedApp;
        this.collector = collector;
    }

    @Override
    public Object invoke(Object item) {
        Track info = ((AppItem2) item).toInfo();
        info.playCount = this.rankedApp.level;
        this.collector.addItem(info);
        DBUtil.performBlocking(this.rankedApp.owner.database, false, true, (Function1<SQLiteConnection, Object>) connection -> {
            SQLiteStatement statement = connection.prepare("UPDATE App SET usage = ? WHERE id = ?");
            try {
                statement.bindLong(1, info.playCount);
                statement.bindLong(2, info.id);
                return statement.step();
            } finally {
                statement.close();
            }
        });
        return Unit.INSTANCE;
    }
}
