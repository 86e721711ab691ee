package dralalio.launcher.niagarald

import app.launcher.ErrorLogger
import app.launcher.NiagaraDaemon
import kotlinx.coroutines.runBlocking

/**
 * The account's session with the app's backend. A session comes from a sign-in: the e-mail
 * sign-in (SignInHolder, AccountSignIn.kt) starts it with the token the backend gave for the
 * code it mailed; signing out drops it. The account [store] keeps it, so the start reads back
 * the session of an account signed in before; nobody is signed in until then.
 */
class AuthManager(private val store: NiagaraDaemon) {
    /** A signed-in session: the token the backend gave for it. */
    class Session(val token: String)

    @Volatile
    private var session: Session? = runBlocking { store.read() }
        .onFailure { ErrorLogger.log(it) }.getOrNull()?.let { Session(it.token) }

    /** The signed-in session, or null while nobody is signed in. */
    fun currentSession(): Session? = session

    /** Starts the session the backend gave [token] for at a sign-in, replacing any earlier one, and stores it. */
    suspend fun start(token: String) {
        session = Session(token)
        store.write(token)
    }

    /** Renews the session; [keep] false drops it, signing the account out, and deletes the stored one. */
    suspend fun refreshSession(keep: Boolean) {
        if (!keep) {
            session = null
            store.delete()
        }
    }
}
