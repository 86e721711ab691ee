package app.launcher

/** Why the backend refused an invite (InviteAcceptException.getOpcode). */
enum class NetworkOpcode { EMAIL_MISSING, SELF_LINKING, INVALID_PAYLOAD, UNKNOWN_ERROR, EXECUTOR_SHUTDOWN }
