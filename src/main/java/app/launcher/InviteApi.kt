package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.invite.InviteAcceptException
import dralalio.launcher.niagarald.AccountApi
import dralalio.launcher.util.exception.HttpException
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.HttpUrl

/**
 * The invite calls of the settings presenter (bound as SettingsAction): the remote [config] that
 * switches invites on, the backend's check of an invite link, what the user's own invite link is
 * asked with (createInvite, InviteCreate.kt), and the
 * pending invite the purchase flow picks up (ProPresenter reloads its promotion when the pending
 * invite changes). Backend calls are signed with the account token of [account]. The presenter the
 * modules bind as SettingsAction (DrawerPresenter) is one, so InviteAcceptPresenter's view is.
 */
open class InviteApi(@JvmField val config: RemoteConfigStore, private val preferences: SharedPreferences, private val account: AccountApi) : SettingsAction {
    /**
     * Asks the backend at [url] whether [link] is an invite the signed-in account may accept (a POST
     * of the link); a refusal is an InviteAcceptException whose code is the opcode the backend's
     * "reason" names (UNKNOWN_ERROR for any other failure, EXECUTOR_SHUTDOWN when unreachable).
     */
    @Throws(InviteAcceptException::class)
    suspend fun checkInvite(link: String, profile: UserProfile?, url: HttpUrl) {
        val token = account.tokenProvider.fetchToken()
        val body = buildJsonObject { put("link", link) }
        try {
            executeRequest(account.httpClient, buildPostRequest(account.httpClient, url, body, JsonObject.serializer()) { authorize(token) }) { }
        } catch (e: ServerConnectionException) {
            val opcode = when (e) {
                is ServerUnreachableException -> NetworkOpcode.EXECUTOR_SHUTDOWN
                is HttpException -> NetworkOpcode.values().firstOrNull { it.name == e.errorCode() } ?: NetworkOpcode.UNKNOWN_ERROR
                else -> NetworkOpcode.UNKNOWN_ERROR
            }
            throw InviteAcceptException(opcode.ordinal, e, 2)
        }
    }

    /** Where the invite calls get the account token for a licence (createInvite, InviteCreate.kt). */
    val tokenFetcher: TokenFetcher get() = TokenFetcher(account.tokenProvider)

    /** The HTTP client the invite calls go through. */
    val client: HttpClientHolder get() = account.httpClient

    /** The address of a backend call, as [configure] builds it (its base and its path). */
    fun buildRequest(configure: HttpUrl.Builder.() -> Unit): HttpUrl = HttpUrl.Builder().apply(configure).build()

    /** Keeps [link] as the invite to redeem with the next purchase. */
    fun savePendingInvite(link: String) {
        preferences.edit().putString("dralalio.launcher.key.PENDING_INVITE_CODE", link).apply()
    }
}
