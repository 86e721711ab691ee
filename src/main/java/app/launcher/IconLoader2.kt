/*
 * Keeps a list of registered AppDrawerController instances so that reload can ask each one to redo
 * its initial load. Also turns an app's package name into a category id, using a static table
 * first and the category repository second.
 */
package app.launcher

import dralalio.launcher.categorization.CategoryRepository

class IconLoader2(val repository: CategoryRepository) :

    DockAction, DefaultDockAction, Reloadable {
    val delegate = CallbackList()

    override fun resolve(controller: AppDrawerController) {
        delegate.register(controller)
    }

    fun onPageRemoved(controller: AppDrawerController) {
        delegate.remove(controller)
    }

    override fun reload() {
        delegate.dispatch { (it as AppDrawerController).launchInitialLoad() }
    }

    override suspend fun loadIcon(item: AppItem): Int? {
        val category =
            KnownCategories.byPackage[item.itemInfo.packageName]
        if (category != null) {
            return category
        }

        // This is reached only when the static table has no entry. An absent result, an UNKNOWN
        // category or a label missing from CategoryMapping.byLabel each make the method return
        // null.
        return repository.withDatabase(
            AccessMode.IMMEDIATELY_AND_START_DOWNLOAD
        ) { categoryOf(item.itemInfo.packageName) }.getOrNull()
            ?.takeIf { it != AppCategory.UNKNOWN }
            ?.let { CategoryMapping.byLabel[it.label] }
    }
}
