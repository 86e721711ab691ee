package app.launcher

/**
 * One row of the SimilarApp table: a name stored for an app package at a rank, with flags (1: the
 * server had nothing for the package, 2: a tag rather than a name) and the time it was stored.
 */
data class CategoryEntry(
    @JvmField val packageName: String,
    @JvmField val name: String,
    @JvmField val rank: Int,
    @JvmField val flags: Int,
    @JvmField val timestamp: Long,
)
