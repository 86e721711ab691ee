/*
 * Builds up to five summaries of time gaps between consecutive item events inside a time window.
 * Local activity records (kind 2) and remote segments (kind 1) are merged into one list and
 * sorted. Usage sessions for the window are walked in step with it. Each gap from an entry to the
 * next is clipped to the end of the session containing the entry and credited to the entry's owner
 * when it falls in range. Owners are then ranked and summarized lazily.
 */
package app.launcher

private class SegmentBitrateSampler(
    private val source: TranslationHolder,
    private val windowStartUs: Long,
    private val windowEndUs: Long,
) {
    suspend fun sample(): Any? {
        val remoteSegmentList = source.splitter.createSegments(windowStartUs, windowEndUs)
        val dao = source.dao
        val records = dao.query.runInTransaction(true, true) { dao.userActivities(windowStartUs, windowEndUs) }

        val usageStore = source.dispatchers.io()
        val result = usageStore.database.runSuspending(true, false) { connection ->
            UsageSessions.between(connection, windowStartUs, windowEndUs)
        }

        val appItems = (source.itemStore as CachedItemStore).appItems()
        // Upper bound only: remote segments whose key has no app item are dropped below.
        val count = remoteSegmentList.size + records.size
        val transactionList = ArrayList<SampleEntry>(count)

        for (next in records) {
            val segEntity = next.owner.resolve(source.context)
            val event = SampleEntry(segEntity, next.info.label, 2)
            transactionList.add(event)
        }
        for (next in remoteSegmentList) {
            val activityEntity = appItems[next.key]?.itemInfo?.let { candidate ->
                SampleEntry(candidate, next.timestamp, 1)
            }
            if (activityEntity != null) {
                transactionList.add(activityEntity)
            }
        }

        if (transactionList.size > 1) {
            BatchSorter.sort(transactionList, NaturalOrder(17))
        }

        val statIterator = result.iterator()
        val accumulators = LinkedHashMap<ItemType, SampleAccumulator>()
        // With no entries or no sessions nothing can be paired, so an empty list is returned.
        if (transactionList.isEmpty() || result.isEmpty()) return emptyList<Any>()
        var curEntry: SampleEntry = transactionList.first()
        var curStat = statIterator.next()
        val gapRange = TimeSpan(3000L, 10800000L)
        // Each entry is paired with the one after it, so the last entry never adds to an
        // accumulator.
        for (i in 1 until transactionList.size) {
            val nextEntry: SampleEntry = transactionList[i]
            val nextAccess: Long = curEntry.timestamp
            // Skip sessions that end before the current entry
            while (statIterator.hasNext() && curStat.startMs + curStat.durationMs <= nextAccess) {
                curStat = statIterator.next()
            }
            val actualRes = nextEntry.timestamp
            val resStart: Long = curStat.startMs
            val resEnd: Long = curStat.durationMs + resStart
            // Example: current entry at 1000, next at 6000, session 0 to 5000 gives aStart 5000
            // and a gap of 4000. If no session covers the current entry, nothing is counted.
            val aStart: Long? = if (resStart <= nextAccess && resEnd >= nextAccess) {
                if (actualRes < resEnd) actualRes else resEnd
            } else {
                null
            }

            val ownerKey: ItemType = curEntry.owner
            val existing = accumulators[ownerKey]
            // An accumulator is created even when the gap is later rejected, so such owners still
            // appear with zero counts.
            val accumulator: SampleAccumulator = if (existing == null) {
                val answer = SampleAccumulator()
                answer.bytes = 0L
                answer.fastCount = 0
                answer.slowCount = 0
                accumulators[ownerKey] = answer
                answer
            } else {
                existing
            }

            if (aStart != null) {
                // Throws IllegalArgumentException when the clipped end lies before the current
                // entry.
                if (aStart - nextAccess < 0L) {
                    throw IllegalArgumentException("Failed requirement.".toString())
                }
                // Only gaps from 3000 to 10800000 inclusive count; the 4000 gap above adds one to
                // a counter and 4000 to bytes.
                if (gapRange.max >= aStart - nextAccess && gapRange.min <= aStart - nextAccess) {
                    when (decrement(curEntry.kind)) {
                        0 -> accumulator.fastCount++
                        1 -> accumulator.slowCount++
                        else -> throw NoWhenBranchMatchedException()
                    }

                    accumulator.bytes += aStart - nextAccess
                }
            }
            curEntry = nextEntry
        }

        val allowedSet: Set<String> =
            (source.registry as DefaultRegistry).allowedApps.items().toSet()

        val countdown = CountdownState()
        val rankedStats = accumulators.entries.sortedWith(NaturalOrder(16))
        val eventInbox = rankedStats.asSequence().map { entry ->
            source.summarize(entry, allowedSet, countdown)
        }

        // The sequence is lazy, so summarize runs for at most the first five ranked owners, all
        // sharing one CountdownState.
        return eventInbox.take(5).toList()
    }
}
