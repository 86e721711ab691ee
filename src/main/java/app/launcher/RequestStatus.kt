package app.launcher

/** How the user answered a prompt: agreed, refused, or left it without answering. */
enum class RequestStatus {
    POSITIVE,
    NEGATIVE,
    CANCELLED,
}
