/*
 * Reads and writes SurveyResponse rows through extension functions on CoroutineDispatchers, each
 * running its SQL on the receiver's dispatchers through Room's performSuspending. findResponse
 * runs as a read-only call, while insertAll and replaceAll ask for a transaction. Both writers
 * share the private insert helper, and every statement binds and reads its columns by position in
 * the order COLUMNS lists them.
 */
package app.launcher

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import dralalio.launcher.usage.survey.SurveyQuestionType

/*
 * The SurveyResponse table's queries, on the DAO that stores its rows (CoroutineDispatchers).
 */

private const val COLUMNS = "question_type, question_text, question_reference, response_data, response_text, " +
    "timestamp, time_zone_offset, upload_timestamp, flags"

/** The answer stored last for the question of [type] and [reference], or null when there is none. */
suspend fun CoroutineDispatchers.findResponse(type: SurveyQuestionType, reference: String): StoredAnswer? =
    performSuspending(dispatchers, true, false) { connection ->
        val statement = connection.prepare(
            "SELECT $COLUMNS FROM SurveyResponse WHERE question_type = ? AND question_reference = ? " +
                "ORDER BY timestamp DESC LIMIT 1"
        )
        // The finally block closes the statement even when binding or reading throws.
        try {
            statement.bindText(1, type.name)
            statement.bindText(2, reference)
            // With no matching row, step returns false and the result is null; among several
            // answers to one question, only the newest by timestamp is read.
            if (statement.step()) {
                // Index 0 holds the type name, which valueOf turns back into the enum and which
                // throws for a name that matches no constant.
                StoredAnswer(
                    SurveyQuestionType.valueOf(statement.getText(0)), statement.getText(1), statement.getText(2),
                    statement.getText(3), statement.getText(4), statement.getLong(5), statement.getInt(6),
                    statement.getLong(7), statement.getInt(8)
                )
            } else {
                null
            }
        } finally {
            statement.close()
        }
    }

/** Stores [rows] as new answers, all or none. */
suspend fun CoroutineDispatchers.insertAll(rows: List<StoredAnswer>) {
    performSuspending(dispatchers, false, true) { connection -> rows.forEach { insert(connection, it) } }
}

/** Stores [rows] in place of the answers stored before to the same questions, all or none. */
suspend fun CoroutineDispatchers.replaceAll(rows: List<StoredAnswer>) {
    performSuspending(dispatchers, false, true) { connection ->
        for (row in rows) {
            // The delete clears every earlier answer to that type and reference, so if two rows in
            // the list share both, only the later one is left stored.
            val statement = connection.prepare(
                "DELETE FROM SurveyResponse WHERE question_type = ? AND question_reference = ?"
            )
            try {
                statement.bindText(1, row.questionType.name)
                statement.bindText(2, row.questionReference)
                statement.step()
            } finally {
                statement.close()
            }
            insert(connection, row)
        }
    }
}

/**
 * Binds parameters 1 to 9 in COLUMNS order; timeZoneOffset and flags are Ints widened with toLong
 * for bindLong.
 */
private fun insert(connection: SQLiteConnection, row: StoredAnswer) {
    val statement = connection.prepare("INSERT INTO SurveyResponse ($COLUMNS) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)")
    try {
        statement.bindText(1, row.questionType.name)
        statement.bindText(2, row.questionText)
        statement.bindText(3, row.questionReference)
        statement.bindText(4, row.value)
        statement.bindText(5, row.responseText)
        statement.bindLong(6, row.timestamp)
        statement.bindLong(7, row.timeZoneOffset.toLong())
        statement.bindLong(8, row.uploadTimestamp)
        statement.bindLong(9, row.flags.toLong())
        statement.step()
    } finally {
        statement.close()
    }
}
