package app.launcher

import okhttp3.HttpUrl

/**
 * An artist image on the backend: its path there and the key it is cached under.
 */
data class ImageReference(val url: String, val cacheKey: String) : ImageResourceHolder {
    val source: String get() = url
    val profilePicture: String get() = cacheKey

    /** Its address under the backend's base (which throws while no backend address is set). */
    fun backendUrl(): String = HttpClientHolder.applyBase(HttpUrl.Builder()).addPathSegments(url).build().toString()
}
