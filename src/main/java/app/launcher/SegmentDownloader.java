package app.launcher;

import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The app's GestureAction (ServiceFactory3 case 1 builds it, ActionRouter 10 binds it as that type):
 * it records each opening of an item as one launch row of the Oc table, the rows the most-used and
 * smart sorts rank by (MostUsedAppsLoader reads the last thirty days of them through the same usage
 * DAO). It is built with the app's scope, the launcher clock (whose time-zone offset each row keeps)
 * and the usage DAO.
 */
public final class SegmentDownloader implements GestureAction {
    /** Flag bit of a launch row: the item opened is an action item. */
    public static final int FLAG_ACTION = 1;
    /** Flag bit of a launch row: the item opened is an app. */
    public static final int FLAG_APP = 2;
    /** Flag bit of a launch row: the item was opened from the weather section. */
    public static final int FLAG_WEATHER = 4;

    public final CoroutineScope coroutineScope;
    public final AnswerMapper answerMapper;
    public final RangeSplitter rangeSplitter;

    public SegmentDownloader(CoroutineScope coroutineScope, AnswerMapper answerMapper, RangeSplitter rangeSplitter) {
        this.coroutineScope = coroutineScope;
        this.answerMapper = answerMapper;
        this.rangeSplitter = rangeSplitter;
    }

    @Override
    public CoroutineScope getCoroutineScope() {
        return this.coroutineScope;
    }

    /**
     * Writes the launch of {@code item} at {@code time} (its ItemKey, the clock's time-zone offset of
     * now, no duration yet) through the DAO's insert statement (its RequestQueue of kind 6, as
     * ActionDispatcher2's opcode 5 writes a row), in a write transaction. The first commit keeps no
     * writer of these rows, so the flag layout is this file's own (FLAG_ACTION, FLAG_APP,
     * FLAG_WEATHER); no reader in the app looks at the flags (the sorts read the date and the item
     * key). The screen the item was opened from ({@code from}) is not stored.
     */
    @Override
    public Object recordOpen(Destination from, boolean isAction, boolean isApp, boolean isWeather, AppItem item, long time, Continuation<? super Unit> continuation) {
        int flags = 0;
        if (isAction) flags |= FLAG_ACTION;
        if (isApp) flags |= FLAG_APP;
        if (isWeather) flags |= FLAG_WEATHER;
        final LaunchRow row = new LaunchRow(time, item.itemKey, flags, this.answerMapper.getDepth(), 0L);
        final RequestQueue insert = this.rangeSplitter.pool;
        Function1<SQLiteConnection, Unit> write = connection -> {
            insert.insert(connection, row);
            return Unit.INSTANCE;
        };
        return DBUtil.performSuspending(this.rangeSplitter.source, false, true, write, continuation);
    }
}
