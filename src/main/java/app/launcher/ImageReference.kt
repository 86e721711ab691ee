package app.launcher

/**
 * An artist image on the backend: its path there and the key it is cached under.
 */
data class ImageReference(val url: String, val cacheKey: String) : ImageResourceHolder {
    val source: String get() = url
    val profilePicture: String get() = cacheKey
}
