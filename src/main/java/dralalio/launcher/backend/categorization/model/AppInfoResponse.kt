package dralalio.launcher.backend.categorization.model

import kotlinx.serialization.Serializable

/**
 * The backend's answer about one app package: the names of similar apps and the app's tags, each
 * in rank order.
 */
@Serializable
class AppInfoResponse(
    @JvmField val names: List<String>,
    @JvmField val tags: List<String>,
)
