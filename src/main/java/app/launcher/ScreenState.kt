package app.launcher

/**
 * What an item's long-press menu is opened for: the item, and the row it was opened from when
 * that row offers options of its own (a folder holding the item, the floating button).
 */
open class ScreenState(@JvmField val item: AppItem, @JvmField val parent: ItemProvider?) : DetailsEvent {
    /** The item the menu's options act on. */
    fun currentItem(): AppItem = item

    /** Takes the state the popup's loader worked out in the background. */
    fun checkPersistable(state: PersistableState) {
        // The state carries nothing in these sources, so there is nothing to check.
    }
}

/** The menu of an item inside a folder: it offers to edit the folder item as well. */
class FolderScreen(item: AppItem, @JvmField val parentItem: AppItem) :
    ScreenState(item, FolderParentItem(parentItem))
