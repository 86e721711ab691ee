package app.launcher

import dralalio.launcher.categorization.CategorizationRepository
import dralalio.launcher.categorization.CategorizationTracker

class IconLoader2(val repository: CategorizationRepository) :

    DockAction, CategoryProvider, Reloadable {
    val delegate = CallbackList()

    override fun onPageChanged(controller: AppDrawerController) {
        delegate.register(controller)
    }

    override fun onPageRemoved(controller: AppDrawerController) {
        delegate.unregister(controller)
    }

    override fun reload() {
        delegate.dispatch(ActionTaskOrphans(6))
    }

    /**
     * A static package-to-category table is checked first, so known packages never reach the
     * repository.
     */
    suspend fun loadIcon(item: AppItem): SuggestedAppCache? {
        val category =
            KnownCategories.byPackage[item.itemInfo.packageName]
        if (category != null) {
            return category
        }

        // Unknown results yield null rather than a mapping, and a label with no mapping entry also
        // yields null.
        return (repository as CategorizationTracker).invoke(
            FetchMode.IMMEDIATELY_AND_START_DOWNLOAD,
            CategoryRequest(item, null, 0)
        ).getOrNull()
            ?.takeIf { it != AppCategory.UNKNOWN }
            ?.let { CategoryMapping.byLabel[it.label] }
    }
}
