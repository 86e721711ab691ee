/*
 * Loads entries that fall between now and MAX_AGE_DAYS ahead into the store, then sets the next
 * refresh four hours ahead. If any entry's status is nonzero, it moves that refresh earlier to the
 * day mark after today.
 */
package app.launcher

import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val MAX_AGE_DAYS = 2
/**
 * Four hours in milliseconds.
 */
private const val RETRY_MS = 14400000L

class DailyRefreshJob(private val cache: RefreshStore){
    suspend fun run(){
        val cache = cache
        val cal = Calendar.getInstance()
        val today = cal.timeInMillis
        cal.add(Calendar.DATE, MAX_AGE_DAYS)
        val threshold = cal.timeInMillis
        // Load the entries between now and the threshold off the main thread.
        val entries = withContext(Dispatchers.IO) { loadEntries(cache, today, threshold) }
        cache.setItems(entries)
        cache.setNextRefresh(today + RETRY_MS)
        if (entries.isNotEmpty()) {
            var allDone = true
            // A single nonzero status is enough, so the loop stops at the first one.
            for (e in entries) if (e.getStatus() != 0) { allDone = false; break }
            if (!allDone) {
                cal.timeInMillis = today
                ParcelWriter.truncateToDay(cal)
                cal.add(Calendar.DATE, 1)
                val nxt = cal.timeInMillis
                val chosen = cache.getNextRefresh()
                // Keeps the earlier of the two times, so the four-hour retry is never pushed
                // later.
                cache.setNextRefresh(if (nxt > chosen) chosen else nxt)
            }
        }
        cache.finishRefresh(today)
    }
}
