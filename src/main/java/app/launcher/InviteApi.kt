package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.invite.InviteAcceptException
import okhttp3.HttpUrl

/**
 * The invite calls of the settings presenter (bound as SettingsAction): the remote [config] that
 * switches invites on, the backend's check of an invite link, and the pending invite the purchase
 * flow picks up (ProPresenter reloads its promotion when the pending invite changes).
 */
class InviteApi(@JvmField val config: RemoteConfigStore, private val preferences: SharedPreferences) : SettingsAction {
    /**
     * Asks the backend at [url] whether [link] is an invite [profile] may accept; a refusal is an
     * InviteAcceptException. The request and answer are not in these sources: throws, naming itself.
     */
    @Throws(InviteAcceptException::class)
    fun checkInvite(link: String, profile: UserProfile?, url: HttpUrl): Unit =
        throw UnsupportedOperationException("InviteApi.checkInvite: the backend's invite check is not in these sources")

    /** Keeps [link] as the invite to redeem with the next purchase. */
    fun savePendingInvite(link: String) {
        preferences.edit().putString("dralalio.launcher.key.PENDING_INVITE_CODE", link).apply()
    }
}
