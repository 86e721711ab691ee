package dralalio.launcher.backend.invite.model

import kotlinx.serialization.Serializable

/** The backend's answer to invite/create: the account's invite link to share. */
@Serializable
class CreatedInvitation(
    val invitation: String,
)
