/*
 * Room insertion adapter for WorkManager's Preference entity: createQuery supplies the statement
 * once, and bind fills its two placeholders from each row written.
 */
package app.launcher;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Preference;

/**
 * Writes one key/value row into WorkManager's Preference table, replacing a row with the same key.
 */
public final class PreferenceInserter extends EntityInsertionAdapter<Preference> {
    public final int kind;

    public PreferenceInserter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Placeholders are numbered from 1: the first takes the key and the second the long value,
        // matching bind.
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Preference preference) {
        statement.bindString(1, preference.getKey());
        // A null value is bound as SQL NULL, since unboxing it for bindLong would throw.
        if (preference.getValue() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, preference.getValue());
        }
    }
}
