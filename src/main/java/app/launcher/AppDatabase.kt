/*
 * Runs two writable, transactional Room operations in order for one service: a key query, then a
 * list query over the requests.
 */
package app.launcher

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

class AppDatabase(val api: RoomDatabase) {
    val queue = RequestQueue(12)

    suspend operator fun invoke(serviceId: String, requests: List<*>) {
        performSuspending(api, false, true, KeyQuery(serviceId, 15))

        performSuspending(api, false, true, ListQuery(26, this, requests))
    }

    companion object
}
