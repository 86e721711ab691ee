package app.launcher

/**
 * Loads the items of a folder item.
 */
interface FolderLoader {
    suspend fun load(folder: CheckItem?): FeedList?
}
