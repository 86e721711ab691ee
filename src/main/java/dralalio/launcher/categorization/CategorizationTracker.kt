package dralalio.launcher.categorization

import app.launcher.AccessMode
import app.launcher.AppCategory
import app.launcher.CategoryDatabaseVersion
import app.launcher.ConfigChange
import app.launcher.ErrorLogger
import app.launcher.RemoteConfigCategoryListener
import dralalio.launcher.categorization.AppCategoryDatabaseProvider.DatabaseUnavailableException
import dralalio.launcher.categorization.source.CategoryDatabaseRetrievalException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the apps' categories in step with the category database the remote config names. While
 * its [eventFlow] is collected (from the app's start, in [scope]) it listens to [versions]; each
 * new database version is loaded by [categorizer] ([update]). It remembers at which database
 * version each app was categorized, so an app is looked up again once a newer version is loaded.
 */
class CategorizationTracker(
    private val versions: RemoteConfigCategoryListener,
    private val categorizer: Categorizer,
    @JvmField val scope: CoroutineScope,
) : CategorizationProvider, CategoryRepository, ConfigChange {
    private val loadLock = Mutex()
    private val loaded = MutableStateFlow<CategoryDatabaseVersion?>(null)

    /** Per package: the database version it was categorized at, and the category found then. */
    private val categorized = ConcurrentHashMap<String, Pair<Int, AppCategory?>>()

    @Volatile
    private var download: Job? = null

    /**
     * The database versions loaded, the newest last. While it is collected this tracker is a
     * listener of [versions], so each version the remote config names reaches [update]; the apps
     * categorized at an older version are forgotten as a newer one arrives.
     */
    @JvmField
    val eventFlow: Flow<CategoryDatabaseVersion> = loaded.filterNotNull()
        .onStart { versions.onListenerAdded(this@CategorizationTracker) }
        .onEach { version -> categorized.values.removeAll { it.first < version.version } }
        .onCompletion { versions.onListenerRemoved(this@CategorizationTracker) }

    /**
     * Loads version [version] of the category database unless it is the one loaded; a database
     * that can't be had is logged and the loaded one is kept.
     */
    suspend fun update(version: Int) {
        loadLock.withLock {
            if (loaded.value?.version == version) return
            try {
                categorizer.categorize(version)
            } catch (e: CategoryDatabaseRetrievalException) {
                ErrorLogger.log(e)
                return
            } catch (e: kotlinx.coroutines.CancellationException) {
                // The load's job was cancelled: no failure of the database to log.
                throw e
            } catch (e: IllegalStateException) {
                ErrorLogger.log(e)
                return
            }
            loaded.value = CategoryDatabaseVersion(version)
        }
    }

    /**
     * Runs [block] on the loaded category database, each app's category read once per database
     * version. With none loaded yet it fails with AccessModeUnavailable and, as [mode] asks, starts
     * the download of the version the remote config names.
     */
    @JvmName("categorize")
    suspend fun <T> categorize(mode: AccessMode, block: AppCategorySource.() -> T): Result<T> {
        val version = loaded.value?.version
        if (version == null) {
            if (mode == AccessMode.IMMEDIATELY_AND_START_DOWNLOAD && download?.isActive != true) {
                val named = versions.databaseVersion?.version ?: versions.loadDatabaseVersion()
                download = scope.launch { update(named) }
            }
            return Result.failure(DatabaseUnavailableException.AccessModeUnavailable.INSTANCE)
        }
        val source = object : AppCategorySource {
            override fun categoryOf(packageName: String): AppCategory? {
                val known = categorized[packageName]
                if (known != null && known.first == version) return known.second
                val category = categorizer.categoryOf(packageName)
                categorized[packageName] = version to category
                return category
            }
        }
        return Result.success(source.block())
    }

    override suspend fun <T> withDatabase(mode: AccessMode, block: AppCategorySource.() -> T): Result<T> =
        categorize(mode, block)
}
