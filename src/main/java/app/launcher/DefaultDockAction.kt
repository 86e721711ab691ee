package app.launcher

/**
 * The item on the home screen's floating button: the drawer controller registers to be told when
 * it changes, and items may have an icon of their own for the button.
 */
interface DefaultDockAction {
    fun resolve(controller: AppDrawerController)

    /** The icon resource chosen for the item on the button, or null for the default. */
    suspend fun loadIcon(item: AppItem): Int?
}
