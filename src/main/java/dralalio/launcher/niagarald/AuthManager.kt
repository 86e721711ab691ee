package dralalio.launcher.niagarald

/**
 * The account's session with the app's backend. A session comes only from a sign-in, and the
 * sign-in here (SignInHolder) is a stand-in that never completes one, so nobody is signed in.
 */
class AuthManager {
    /** A signed-in session: the token the backend gave for it. */
    class Session(val token: String)

    @Volatile
    private var session: Session? = null

    /** The signed-in session, or null while nobody is signed in. */
    fun currentSession(): Session? = session

    /** Renews the session; [keep] false drops it, signing the account out. */
    suspend fun refreshSession(keep: Boolean) {
        if (!keep) {
            session = null
        }
    }
}
