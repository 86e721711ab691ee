package dralalio.launcher.niagarald

import app.launcher.UserProfile

/** The signed-in account's profile as the account manager keeps it (InviteAcceptPresenter reads it). */
interface ProfileRepository {
    /** The profile, or null when no account is signed in. */
    suspend fun getProfile(): UserProfile?
}
