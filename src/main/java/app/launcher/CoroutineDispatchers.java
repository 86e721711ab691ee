package app.launcher;

import androidx.room.RoomDatabase;

/**
 * The DAO of the survey answers (SurveyResponse table).
 */
public final class CoroutineDispatchers {
    public final RoomDatabase dispatchers;

    public CoroutineDispatchers(RoomDatabase dispatchers) {
        this.dispatchers = dispatchers;
    }
}
