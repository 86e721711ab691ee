package app.launcher

/**
 * How a prompt about the default launcher came back: its positive answer (confirm or go ahead),
 * its negative answer (change, decline), or the user left without answering.
 */
enum class RequestStatus {
    POSITIVE,
    NEGATIVE,
    CANCELLED,
}
