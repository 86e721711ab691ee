/*
 * Checks that VerifyEmailAction posts the address and typed code to /verify-email with the account
 * token as bearer, and that a 400 answer ends in VeException code 3. A local BackendServer,
 * started before each test, gives scripted answers and records requests. AccountApi reaches it
 * through the base URL system property.
 */
package app.launcher

import backend.BackendServer
import dralalio.launcher.niagarald.AccountApi
import dralalio.launcher.util.exception.VeException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VerifyEmailActionTest {
    private lateinit var server: BackendServer
    /**
     * A fixed token, so the Authorization header can be checked; no category mask.
     */
    private val tokens = object : TokenClient {
        override suspend fun requestToken() = "account-token"
        override fun getCategoryMask(packageName: String): Long? = null
    }
    private val api = AccountApi(HttpClientHolder(RuntimeEnvironment.getApplication()), tokens)

    @Before
    fun startBackend() {
        server = BackendServer.start()
        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopBackend() {
        // Cleared so later tests don't reach this server, which is then closed.
        System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY)
        server.close()
    }

    @Test
    fun theTypedCodeIsSentToVerifyEmailWithTheAccountToken() = runBlocking {
        server.answer("POST", "/verify-email", 200, "{}")

        // "4711".toList() gives the chars 4, 7, 1, 1, sent as a JSON array of one-letter strings.
        VerifyEmailAction(api, "me@example.org", "4711".toList(), false)()

        // single(): exactly one request reached the server.
        val request = server.received().single()
        assertEquals("/verify-email", request.path)
        assertEquals("Bearer account-token", request.header("Authorization"))
        assertTrue(request.body, request.body.contains("\"email\":\"me@example.org\""))
        assertTrue(request.body, request.body.contains("\"code\":[\"4\",\"7\",\"1\",\"1\"]"))
    }

    @Test
    fun aRefusedCodeEndsInVerificationErrorThree() = runBlocking {
        server.answer("POST", "/verify-email", 400, "{\"reason\":\"WRONG_CODE\"}")

        try {
            VerifyEmailAction(api, "me@example.org", "0000".toList(), false)()
            fail("a refused code must fail")
        } catch (e: VeException) {
            assertEquals(3, e.code)
        }
    }
}
