package app.launcher

/**
 * The packages whose floating-button icon is known without asking the category repository
 * (IconLoader2.loadIcon reads it first). The table is not in these sources.
 */
object KnownCategories {
    val byPackage: Map<String, Int>
        get() = throw UnsupportedOperationException("the package-to-icon table is not in these sources")
}

/**
 * The floating-button icon of each app category, by the category's label (IconLoader2.loadIcon).
 * The table is not in these sources.
 */
object CategoryMapping {
    val byLabel: Map<String, Int>
        get() = throw UnsupportedOperationException("the category-to-icon table is not in these sources")
}
