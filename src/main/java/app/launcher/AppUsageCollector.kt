package app.launcher

import java.util.LinkedHashMap

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a [UsageRecord] for every app and stores the records.
 * Apps without a stored key get one inserted first.
 */
internal fun UsageDao.collectAppUsage(apps: Collection<AppEntry>, rank: Int): suspend CoroutineScope.() -> Unit =
    {
        val idsByKey = LinkedHashMap<String, Long>()
        for (stored in getAllKeys())
        {
            // Keys already stored are cached so each app key is inserted at most once, even when
            // several apps share a key.
            idsByKey[stored.key] = stored.id
        }

        val records = apps.map { app ->
            val id = idsByKey[app.key]
                    ?: insertKey(UsageKey(app.key, 0L)).also { idsByKey[app.key] = it }

            // Every record in one call carries the same rank; only the key id and name differ per
            // app.
            UsageRecord(rank, id, app.name, UsageConverters.encode(app.attributes))
        }

        insertRecords(records)
    }
