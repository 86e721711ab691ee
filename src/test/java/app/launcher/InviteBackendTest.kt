/*
 * Exercises InviteApi and DefaultAccountService against a local BackendServer with the account
 * endpoints installed. While each test runs, the base URL property points HttpClientHolder at that
 * server. Accounts are told apart by the token each AccountApi's TokenClient returns, and the
 * endpoints key their records as "Bearer <token>". refusal turns checkInvite's
 * InviteAcceptException into its opcode, and returns null when the check passes.
 */
package app.launcher

import backend.AccountEndpoints
import backend.BackendServer
import dralalio.launcher.invite.InviteAcceptException
import dralalio.launcher.niagarald.AccountApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

/** The invite check and the email verification request against the backend's account endpoints. */
@RunWith(RobolectricTestRunner::class)
class InviteBackendTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var endpoints: AccountEndpoints

    /**
     * The TokenClient always answers the given token and never a category mask, so each call made
     * through this AccountApi acts as that one account.
     */
    private fun account(token: String) = AccountApi(HttpClientHolder(context), object : TokenClient {
        override suspend fun requestToken() = token
        override fun getCategoryMask(packageName: String): Long? = null
    })

    private fun invites(token: String) =
        InviteApi(RemoteConfigStore(Json), context.getSharedPreferences("invite-test", 0), account(token))

    /**
     * The check URL is built from ApiUrls with invite/check appended; a normal return means the
     * link was accepted.
     */
    private suspend fun refusal(api: InviteApi, link: String): NetworkOpcode? = try {
        api.checkInvite(link, null, ApiUrls.setBaseUrl(HttpUrl.Builder(), true).addPathSegment("invite").addPathSegment("check").build())
        null
    } catch (e: InviteAcceptException) {
        e.opcode
    }

    @Before
    fun startBackend() {
        server = BackendServer.start()
        // The 14 given here is the count the first test later expects under alice's key.
        endpoints = AccountEndpoints.install(server, 14)
        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopBackend() {
        System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY)
        server.close()
    }

    /** An unknown link is refused as INVALID_PAYLOAD, one's own as SELF_LINKING; another account's is accepted. */
    @Test
    fun theCheckRefusesUnknownAndOwnLinksWithTheBackendsReason() = runBlocking {
        val alice = invites("alice")
        // Alice creates the invite, so the link below belongs to her account.
        val link = alice.createInvite(ProLicense2(UUID.randomUUID(), null, "alice", PrefsChangeEvent(false, false, false), null))

        // The backend never issued this code, so the check is refused with the backend's
        // INVALID_PAYLOAD reason.
        assertEquals(NetworkOpcode.INVALID_PAYLOAD, refusal(alice, server.baseUrl() + "invite/no-such-code"))
        assertEquals(NetworkOpcode.SELF_LINKING, refusal(alice, link))
        // Bob checking alice's link passes, since it is another account's link.
        assertNull(refusal(invites("bob"), link))
        // After bob's accepted check, the endpoints hold 14 unapplied under alice's bearer key.
        assertEquals(14, endpoints.unapplied["Bearer alice"])
    }

    /** Asking for the email verification answers the account's profile. */
    @Test
    fun theEmailVerificationRequestAnswersTheProfile() = runBlocking {
        // Alice goes into the endpoints' rewarded set before the request, and the profile returned
        // is then expected to show triedPro as true.
        endpoints.rewarded.add("Bearer alice")

        val verification = DefaultAccountService(account("alice")).requestEmailVerification(true)

        assertEquals(true, verification.profile?.proInfo?.triedPro)
        assertTrue(endpoints.verificationRequested.contains("Bearer alice"))
    }
}
