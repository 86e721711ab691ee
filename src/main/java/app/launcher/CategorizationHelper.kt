package app.launcher

/**
 * Finds the category of an app by its package name.
 */
interface CategorizationHelper {
    suspend fun categorize(packageName: String?): AppCategory?
}
