package app.launcher

/**
 * The sources [SimilarAppsRepository.collectAppCategories] combines, one bit each (its mode):
 * 1 the mask categories, 2 the app info's category label, 4 the stored tags.
 */
object CategorySource {
    /** The category label of the app's info. */
    const val SOURCE_LABELS = 2
}
