package app.launcher

/**
 * The leisure-app screen's name for the repository it asks for an app's categories
 * (collectAppCategories(packageName, mode), [CategorySource] bits).
 */
typealias PageTitleClassifier = SimilarAppsRepository
