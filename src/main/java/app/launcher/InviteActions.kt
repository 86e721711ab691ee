package app.launcher

/**
 * What the app does with invitations: accepts an invite link the user opened, and gives the
 * user's own invite link to share.
 */
interface InviteActions {
    suspend fun acceptInvite(link: String?)

    fun getInviteLink(): String
}
