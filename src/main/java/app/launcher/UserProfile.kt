package app.launcher

import kotlinx.serialization.Serializable

/** An account's profile: what it knows of the account's Pro history ([proInfo], null when none). */
@Serializable
class UserProfile(val proInfo: ProInfo?) {
    /** Whether the account already tried Pro (a trial or a purchase), which rules out invites. */
    @Serializable
    class ProInfo(val triedPro: Boolean)
}
