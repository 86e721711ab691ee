package dralalio.launcher.categorization

import app.launcher.AppCategory
import app.launcher.BinaryCategoryDatabase
import app.launcher.CategoryCacheLoader
import app.launcher.CategoryLookup
import app.launcher.RemoteConfigStore
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sorts apps into categories. The category database comes from the app's backend: the remote
 * configuration names it, [categorize] downloads and checks it, and from then on
 * [categoryOf] answers from it.
 */
class Categorizer(
    private val remoteConfig: RemoteConfigStore,
    private val loader: CategoryCacheLoader = CategoryCacheLoader()
) : AppCategorySource {
    @Volatile
    private var lookup: CategoryLookup? = null

    /**
     * Downloads version [id] of the category database and uses it from then on; a database that
     * fails its header or checksum check is not taken. The download runs on the IO dispatcher: its
     * callers (CategorizationTracker.update) run on the main thread, where no network call may block.
     */
    suspend fun categorize(id: Int) {
        val buffer = withContext(Dispatchers.IO) { loader.loadCategoryDatabase(remoteConfig, id) }.getOrThrow()
        use(id, buffer)
    }

    /**
     * Takes a category database already in memory.
     */
    fun use(id: Int, buffer: ByteBuffer) {
        val parsed = BinaryCategoryDatabase(id, buffer).parse()
        lookup = parsed as? CategoryLookup
            ?: throw IllegalStateException("Category database $id is not readable: $parsed")
    }

    /**
     * The app's category; null when no database is loaded or it does not list the app.
     */
    override fun categoryOf(packageName: String): AppCategory? = lookup?.categoryOf(packageName)
}
