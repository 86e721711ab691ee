package dralalio.launcher.categorization

import app.launcher.AccessMode

/**
 * The category repository as the app's Koin definitions resolve it and hand it on (DefinitionFactory, ProviderFactory3).
 */
interface CategoryRepository {
    /**
     * Runs [block] on the app category database, reached as [mode] allows; fails with a
     * [AppCategoryDatabaseProvider.DatabaseUnavailableException] when it can't be had that way.
     */
    suspend fun <T> withDatabase(mode: AccessMode, block: AppCategorySource.() -> T): Result<T>
}
