/*
 * Looks up a single Notification row by post time, key hash, package name and user, and pairs it
 * with its channel entity. It runs as a Function1 whose argument is the SQLiteConnection. The
 * prepared statement is stepped twice. The first pass gathers every channel_internal_id into a
 * LongSparseArray, which loader.execute then fills over the same connection. After a reset, the
 * second pass reads the first row into a BatchEntry and takes its channel from that map. The call
 * returns a BatchLookupResult, or null when nothing matches, and it always closes the statement.
 */
package app.launcher;

import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import dralalio.launcher.notification.NotificationCategory;
import kotlin.jvm.functions.Function1;

public final class NotificationQuery implements Function1 {
    /**
     * Bound to the first placeholder; keyHash, packageName and userId fill placeholders 2 to 4 in
     * that order.
     */
    public final long postTime;

    public final int keyHash;

    public final String packageName;

    public final long userId;

    /**
     * Its execute method receives the channel-key map between the two passes over the rows.
     */
    public final NotificationDao loader;

    public NotificationQuery(final long postTime, final int keyHash, final String packageName, final long userId,
            final NotificationDao loader) {
        super();
        this.postTime = postTime;
        this.keyHash = keyHash;
        this.packageName = packageName;
        this.userId = userId;
        this.loader = loader;
    }

    @Override
    public final Object invoke(final Object _connection) {
        final long _tmp = this.postTime;
        final int _tmp_1 = this.keyHash;
        final String _tmp_2 = this.packageName;
        final long _tmp_3 = this.userId;
        final NotificationDao this_ = this.loader;
        final SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        // When several rows match, ORDER BY removed_time DESC with LIMIT 1 keeps only the one with
        // the greatest removed_time.
        final String _sql = "\n        SELECT n.* FROM Notification n\n        JOIN NotificationChannel ON channel_internal_id = internal_id\n        WHERE post_time = (?)\n            AND `key_hash` = (?)\n            AND package_name = (?)\n            AND user = (?)\n        ORDER BY removed_time DESC\n        LIMIT 1\n        ";
        final SQLiteStatement _stmt = _connection_1.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, _tmp);
            _argIndex = 2;
            // The int key hash is widened to long for binding and narrowed back to int when read.
            _stmt.bindLong(_argIndex, _tmp_1);
            _argIndex = 3;
            _stmt.bindText(_argIndex, _tmp_2);
            _argIndex = 4;
            _stmt.bindLong(_argIndex, _tmp_3);
            // Columns are found by name in the n.* result, so their order in the table does not
            // matter.
            final int _cursorIndexOfId = SQLiteStatementUtil.columnIndexOf(_stmt, "id");
            final int _cursorIndexOfKeyHash = SQLiteStatementUtil.columnIndexOf(_stmt, "key_hash");
            final int _cursorIndexOfChannelInternalId = SQLiteStatementUtil.columnIndexOf(_stmt, "channel_internal_id");
            final int _cursorIndexOfPostTime = SQLiteStatementUtil.columnIndexOf(_stmt, "post_time");
            final int _cursorIndexOfReferenceTime = SQLiteStatementUtil.columnIndexOf(_stmt, "reference_time");
            final int _cursorIndexOfRemovedTime = SQLiteStatementUtil.columnIndexOf(_stmt, "removed_time");
            final int _cursorIndexOfTimeZoneOffset = SQLiteStatementUtil.columnIndexOf(_stmt, "time_zone_offset");
            final int _cursorIndexOfImportance = SQLiteStatementUtil.columnIndexOf(_stmt, "importance");
            final int _cursorIndexOfUserSentiment = SQLiteStatementUtil.columnIndexOf(_stmt, "user_sentiment");
            final int _cursorIndexOfRemovalReason = SQLiteStatementUtil.columnIndexOf(_stmt, "removal_reason");
            final int _cursorIndexOfCategory = SQLiteStatementUtil.columnIndexOf(_stmt, "category");
            final int _cursorIndexOfFlags = SQLiteStatementUtil.columnIndexOf(_stmt, "flags");
            // First pass collects the channel keys so the related channels can be loaded at once
            final LongSparseArray _collectionChannel = new LongSparseArray();
            while (_stmt.step()) {
                final long _tmpKey = _stmt.getLong(_cursorIndexOfChannelInternalId);
                // Null marks a key as wanted. A repeated channel id simply overwrites the same
                // entry, so each channel is requested once.
                _collectionChannel.put(_tmpKey, null);
            }
            // Rewinds the statement so the second pass starts again at the first row. Without
            // this, the next step would report no rows.
            _stmt.reset();
            // Whatever this call stores in the map under each key is read back below as the row's
            // channel.
            this_.execute(_connection_1, _collectionChannel);
            final BatchLookupResult _result;
            // Only the first row is turned into a result; LIMIT 1 means there is at most one.
            if (_stmt.step()) {
                final int _tmpId;
                // Integer columns are read as long and cast to int, keeping the low 32 bits.
                _tmpId = (int) _stmt.getLong(_cursorIndexOfId);
                final int _tmpKeyHash;
                _tmpKeyHash = (int) _stmt.getLong(_cursorIndexOfKeyHash);
                final long _tmpChannelInternalId;
                _tmpChannelInternalId = _stmt.getLong(_cursorIndexOfChannelInternalId);
                final long _tmpPostTime;
                _tmpPostTime = _stmt.getLong(_cursorIndexOfPostTime);
                final long _tmpReferenceTime;
                _tmpReferenceTime = _stmt.getLong(_cursorIndexOfReferenceTime);
                final long _tmpRemovedTime;
                _tmpRemovedTime = _stmt.getLong(_cursorIndexOfRemovedTime);
                final int _tmpTimeZoneOffset;
                _tmpTimeZoneOffset = (int) _stmt.getLong(_cursorIndexOfTimeZoneOffset);
                final int _tmpImportance;
                _tmpImportance = (int) _stmt.getLong(_cursorIndexOfImportance);
                final int _tmpUserSentiment;
                _tmpUserSentiment = (int) _stmt.getLong(_cursorIndexOfUserSentiment);
                final int _tmpRemovalReason;
                _tmpRemovalReason = (int) _stmt.getLong(_cursorIndexOfRemovalReason);
                final int _tmp_4;
                _tmp_4 = (int) _stmt.getLong(_cursorIndexOfCategory);
                final NotificationCategory _tmpCategory;
                // The stored integer (NotificationCategory.asInt, its position) is turned back into
                // a NotificationCategory.
                _tmpCategory = NotificationCategory.getEntries().get(_tmp_4);
                final int _tmpFlags;
                _tmpFlags = (int) _stmt.getLong(_cursorIndexOfFlags);
                final BatchEntry _tmpNotification = new BatchEntry(_tmpId, _tmpKeyHash, _tmpChannelInternalId, _tmpPostTime, _tmpReferenceTime, _tmpRemovedTime, _tmpTimeZoneOffset, _tmpImportance, _tmpUserSentiment, _tmpRemovalReason, _tmpCategory, _tmpFlags);
                final long _tmpKey_1 = _stmt.getLong(_cursorIndexOfChannelInternalId);
                final NotificationSourceEntity _tmpChannelCollection = (NotificationSourceEntity) _collectionChannel.get(_tmpKey_1);
                final NotificationSourceEntity _tmpChannel;
                if ((_tmpChannelCollection) == null) {
                    _tmpChannel = null;
                } else {
                    _tmpChannel = _tmpChannelCollection;
                }
                // A row whose channel key has no loaded entity aborts the whole lookup rather than
                // return a result without a channel.
                if(_tmpChannel==null) {
                    throw new IllegalStateException("Relationship item 'channel' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'channel_internal_id' and entityColumn named 'internal_id'.");
                }
                _result = new BatchLookupResult(_tmpNotification,_tmpChannel);
            } else {
                // No matching row gives null, not an exception.
                _result = null;
            }
            return _result;
        } finally {
            // Runs on success and on every exception, so the statement is released either way.
            _stmt.close();
        }
    }
}
