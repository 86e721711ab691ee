/*
 * Gathers category names for an app package from a server-backed cache, a category database and a
 * stored bit mask. loadAppCategories checks a permission preference and then runs
 * fetchSimilarAppsVersion. That call clears the cached rows once when the remote config version
 * differs from the stored one, before any rows are read, fetched or stored. collectAppCategories
 * merges the three sources by mode bits, and getCategoryNames keeps the non-tag rows. fetchedFlag
 * is the shared state: once set, the version check is skipped until refresh clears it.
 */
package app.launcher

import android.content.SharedPreferences
import android.database.SQLException
import androidx.core.content.edit
import dralalio.launcher.backend.categorization.model.AppInfoResponse
import dralalio.launcher.categorization.AppCategoryDatabaseProvider.DatabaseUnavailableException
import dralalio.launcher.categorization.CategoryRepository
import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ServerConnectionException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SimilarAppsRepository(
    private val scope: Defaults,
    private val apiClient: HttpClientHolder,
    private val database: AppDatabase,
    private val dataStore: TokenClient,
    private val keyValueStore: RemoteConfigStore,
    private val preferences: SharedPreferences,
    private val preferencesHolder: PreferencesHolder,
    private val listRepository: Analytics,
    private val taskRunner: ActivityRepository,
    private val categoryService: CategoryRepository,
) : CacheResettable, SyncListener {
    /**
     * Set after every completed version check, even one whose clear failed; only refresh sets it
     * back to false.
     */
    private val fetchedFlag = AtomicBoolean(false)

    init {
        // Registration runs in the constructor, so each instance is registered as soon as it is
        // built.
        keyValueStore.callbacks.register(this)
    }

    suspend fun fetchSimilarAppsVersion() {
        // After the first completed check, later calls return here until refresh resets the flag.
        if (fetchedFlag.get()) return
        val latestVersion = keyValueStore.getInt(CONFIG_KEY_SIMILAR_APPS_VERSION)
        // A missing remote value counts as a completed check, so nothing is cleared.
        if (latestVersion == null) {
            fetchedFlag.set(true)
            return
        }
        // -1 is the default when nothing is stored; e.g. remote 3 with nothing stored gives -1 !=
        // 3, so rows are cleared and 3 is stored.
        val cachedVersion = preferences.getInt(CACHED_SIMILAR_APPS_VERSION_KEY, -1)
        if (cachedVersion == latestVersion) {
            fetchedFlag.set(true)
            return
        }
        // The new version is cached only after the stored rows are cleared. On an SQLException the
        // old value stays, but the flag is still set, so no retry happens until the next reset.
        try {
            checkDatabaseAvailable()
            preferences.edit { putInt(CACHED_SIMILAR_APPS_VERSION_KEY, latestVersion) }
        } catch (e: SQLException) {
            e.log()
        }
        fetchedFlag.set(true)
    }

    suspend fun fetchAppInfo(packageName: String): AppCategory? {
        // The lookup runs in a mode that also starts a download; failures come back inside the
        // Result instead of being thrown.
        val result = categoryService.withDatabase(AccessMode.IMMEDIATELY_AND_START_DOWNLOAD) {
            categoryOf(packageName)
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            when (exception as DatabaseUnavailableException) {
                is DatabaseUnavailableException.AccessModeUnavailable -> {
                    // no database access in this mode, the result stays empty
                }

                else -> {
                    // Any other unavailability is logged and reported as null, the same as having
                    // no category.
                    exception.log()
                    return null
                }
            }
        }
        // For AccessModeUnavailable the Result is still a failure, so getOrNull gives null here
        // too; only a success yields a category.
        return result.getOrNull()
    }

    suspend fun loadCategoriesFromMask(packageName: String): List<String> {
        // The mask is read on the IO dispatcher; a null mask counts as 0 and yields an empty list.
        val mask = withContext(Dispatchers.IO) { dataStore.getCategoryMask(packageName) } ?: 0L
        if (mask != 0L) {
            val categories = ArrayList<String>()
            // Each bit's name by its value (MultiModeQuery's category-name mode: 1 game, 16 music, ...).
            val names = MultiModeQuery(this, categories)
            // Each set bit is passed as its own single-bit value, lowest first; e.g. mask 0b10010
            // calls process with 2 and then 16, and names are appended in that order.
            forEachSetBit(mask) { bit -> names.process(1L shl bit) }
            return categories
        }
        return emptyList()
    }

    /**
     * Clears the cached entries; fetchSimilarAppsVersion calls it to drop rows stored under an
     * older version.
     */
    suspend fun checkDatabaseAvailable() {
        database.clearEntries()
    }

    suspend fun isCacheEmpty(): Boolean {
        return database.countEntries() == 0
    }

    suspend fun loadAppCategories(packageName: String): List<CategoryEntry> {
        // Without this preference, which defaults to false, no cache read or network call happens.
        if (!preferencesHolder.preferences.getBoolean(PERMISSION_APP_CATEGORIZATION, false)) return emptyList()
        // The version check runs first, so rows from an outdated version are gone before the
        // lookup.
        fetchSimilarAppsVersion()
        try {
            val cached = database.loadEntries(packageName)
            if (cached.isNotEmpty()) {
                // flag 1 marks a package the server returned no categories for
                return if (cached.any { (it.flags and 1) == 1 }) emptyList() else cached
            }
            val response: AppInfoResponse =
                withContext(Dispatchers.IO) { apiClient.fetch(packageName) } ?: return emptyList()
            val names = response.names
            val tags = response.tags
            val now = System.currentTimeMillis()
            // An empty answer is stored as one placeholder row with flags 1, so later calls return
            // empty from the cache without a network request.
            if (names.isEmpty() && tags.isEmpty()) {
                database(
                    packageName,
                    listOf(
                        CategoryEntry(
                            packageName = packageName,
                            name = "",
                            rank = 0,
                            flags = 1,
                            timestamp = now
                        )
                    )
                )
                return emptyList()
            }
            // Rank is the index within its own list, so names and tags each start at 0; e.g. names
            // [a, b] and tags [c] give ranks 0, 1 and 0.
            val entries = ArrayList<CategoryEntry>(names.size + tags.size)
            // names are stored with flags 0, tags with flags 2
            names.forEachIndexed { index, name ->
                entries.add(
                    CategoryEntry(
                        packageName = packageName,
                        name = name,
                        rank = index,
                        flags = 0,
                        timestamp = now
                    )
                )
            }
            tags.forEachIndexed { index, tag ->
                entries.add(
                    CategoryEntry(
                        packageName = packageName,
                        name = tag,
                        rank = index,
                        flags = 2,
                        timestamp = now
                    )
                )
            }
            // The new rows are handed to the database with the package, and the same list is
            // returned.
            database(packageName, entries)
            return entries
        } catch (e: ServerConnectionException) {
            // A 404 is silent, other HTTP statuses are logged, and any other connection failure
            // propagates; SQL errors are logged; every handled case ends with an empty list.
            if (e is HttpException) {
                if (e.statusCode != 404) {
                    e.log()
                }
            } else {
                throw e
            }
        } catch (e: SQLException) {
            e.log()
        }
        return emptyList()
    }

    // bit 4 selects the stored tags, bit 2 the app info, bit 1 the mask categories
    suspend fun collectAppCategories(packageName: String, mode: Int): Set<String> {
        // A set is used, so a name found by two sources appears once; e.g. mode 5 collects tags
        // and mask categories but skips app info.
        val categories = mutableSetOf<String>()
        if ((mode and 4) == 4) {
            try {
                // A non-HTTP ServerConnectionException rethrown by loadAppCategories is caught
                // below.
                val entries = loadAppCategories(packageName)
                for (entry in entries) {
                    if ((entry.flags and 2) == 2) {
                        categories.add(entry.name)
                    }
                }
            } catch (e: ServerConnectionException) {
                // the other sources are still collected
            }
        }
        if ((mode and 2) == 2) {
            val appCategory = fetchAppInfo(packageName)
            if (appCategory != null) {
                categories.add(appCategory.label)
            }
        }
        if ((mode and 1) == 1) {
            categories.addAll(loadCategoriesFromMask(packageName))
        }
        return categories
    }

    override fun refresh() {
        // The next fetchSimilarAppsVersion call compares versions again.
        fetchedFlag.set(false)
    }

    suspend fun getCategoryNames(packageName: String): List<String> {
        // Keeps the name rows; the flags-1 placeholder never reaches here because
        // loadAppCategories returns empty for it.
        return loadAppCategories(packageName).mapNotNull { entry ->
            if ((entry.flags and 2) == 2) null else entry.name
        }
    }

    private companion object {
        const val CONFIG_KEY_SIMILAR_APPS_VERSION = "similar_apps_version"
        const val CACHED_SIMILAR_APPS_VERSION_KEY = "dralalio.launcher.key.CACHED_SIMILAR_APPS_VERSION"
        const val PERMISSION_APP_CATEGORIZATION = "dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION"
    }
}

/**
 * Passes any throwable to Logs.error.
 */
private fun Throwable.log() = Logs.error(this)

/** Calls [action] with the index of each set bit of [mask], lowest first. */
private inline fun forEachSetBit(mask: Long, action: (Int) -> Unit) {
    var rest = mask
    while (rest != 0L) {
        action(rest.countTrailingZeroBits())
        // Clears the lowest set bit, so the loop runs once per set bit; e.g. 0b1100 and 0b1011
        // gives 0b1000.
        rest = rest and (rest - 1)
    }
}
