package app.launcher

/**
 * The store a DailyRefreshJob refreshes: it loads its entries for a time range, holds the loaded
 * entries, keeps the time of its next refresh and records when a refresh finished.
 */
interface RefreshStore {
    /** The entries of the range from [from] to [to] (epoch milliseconds), read from their source. */
    fun entriesBetween(from: Long, to: Long): List<RefreshEntry>

    /** Replaces the held entries with [items]. */
    fun setItems(items: List<RefreshEntry>)

    /** When the next refresh is due, in epoch milliseconds. */
    fun getNextRefresh(): Long

    fun setNextRefresh(at: Long)

    /** Records that a refresh finished at [at] (epoch milliseconds). */
    fun finishRefresh(at: Long)
}

/** One entry of a RefreshStore; a status other than 0 marks it as not settled yet. */
interface RefreshEntry {
    fun getStatus(): Int
}

/** Loads the entries of [store] between [from] and [to]; DailyRefreshJob runs it off the main thread. */
fun loadEntries(store: RefreshStore, from: Long, to: Long): List<RefreshEntry> = store.entriesBetween(from, to)
