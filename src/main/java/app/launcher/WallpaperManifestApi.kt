package app.launcher

import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.serialization.DeserializationStrategy
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Fetches the manifest of the remote wallpaper collection (every wallpaper with its category)
 * from the backend's "wallpapers/manifest.json".
 */
@Throws(ServerConnectionException::class)
fun HttpClientHolder.fetchManifest(): WallpaperCollectionManifest {
    val url = HttpClientHolder.applyBase(HttpUrl.Builder()).addPathSegments("wallpapers/manifest.json").build()
    @Suppress("UNCHECKED_CAST")
    val serializer = WallpaperCollectionManifest.`$serializer`.INSTANCE as DeserializationStrategy<WallpaperCollectionManifest>
    return send(Request.Builder().url(url).build(), serializer)
}
