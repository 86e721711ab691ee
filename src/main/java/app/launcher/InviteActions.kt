package app.launcher

/**
 * What the app does with invitations: accepts an invite link the user opened, gives the user's
 * own invite link to share and the invite reward's text, and resolves the user's Pro type.
 */
interface InviteActions {
    suspend fun acceptInvite(link: String?)

    fun getInviteLink(): String

    /** The invitee's reward as shown in the invite dialog, e.g. "50 days". */
    fun inviteRewardText(): String

    /** Works out the user's Pro type from their purchases and posts it. */
    suspend fun resolveProType()
}
