package dralalio.launcher.backend.application.model

import kotlinx.serialization.Serializable

/**
 * The body the backend answers a failed request with: why it failed, a message for people and the
 * route that was called.
 */
@Serializable
class ErrorResponse(
    @JvmField val reason: String? = null,
    @JvmField val message: String? = null,
    @JvmField val route: String? = null,
)
