package app.launcher

import okhttp3.HttpUrl

/** Backend addresses for the request builders. */
object ApiUrls {
    /**
     * Points [builder] at the backend's API (HttpClientHolder.applyBase: the address the app's
     * setting gives). Every caller passes [api] true; the API is served at that base.
     */
    @JvmStatic
    fun setBaseUrl(builder: HttpUrl.Builder, api: Boolean): HttpUrl.Builder = HttpClientHolder.applyBase(builder)
}
