package dralalio.launcher.niagarald

/**
 * The account's session with the app's backend. A session comes from a sign-in: the e-mail
 * sign-in (SignInHolder, AccountSignIn.kt) starts it with the token the backend gave for the
 * code it mailed; signing out drops it. Nobody is signed in until then.
 */
class AuthManager {
    /** A signed-in session: the token the backend gave for it. */
    class Session(val token: String)

    @Volatile
    private var session: Session? = null

    /** The signed-in session, or null while nobody is signed in. */
    fun currentSession(): Session? = session

    /** Starts the session the backend gave [token] for at a sign-in, replacing any earlier one. */
    fun start(token: String) {
        session = Session(token)
    }

    /** Renews the session; [keep] false drops it, signing the account out. */
    suspend fun refreshSession(keep: Boolean) {
        if (!keep) {
            session = null
        }
    }
}
