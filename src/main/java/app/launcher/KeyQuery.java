package app.launcher;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A statement on the rows of one key, run on a database connection; kind 15 deletes the similar
 * apps stored for the app with package name key.
 */
public final class KeyQuery implements Function1 {
    public final String key;
    public final int kind;

    public KeyQuery(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("DELETE FROM SimilarApp WHERE original_app_package_name = (?)");
        try {
            statement.bindText(1, this.key);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }
}
