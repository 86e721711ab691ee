package dralalio.launcher.backend.account.email.model

import kotlinx.serialization.Serializable

/** The body of the backend's verify-email call: the address, the code the user typed, and whether an address already in use may be taken. */
@Serializable
class VerifyEmailRequest(
    val email: String,
    val code: List<Char>,
    val allowDuplicate: Boolean,
)
