package app.launcher

import dralalio.launcher.util.exception.PvException

/** Where purchase verification stands: running, waiting for the user, done, or failed with [VerificationFailed.error]. */
sealed interface VerificationState

object Verifying : VerificationState

object AwaitingUserAction : VerificationState

object Verified : VerificationState

class VerificationFailed(val error: PvException) : VerificationState
