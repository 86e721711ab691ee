package app.launcher

/**
 * A screen entry the shared host holds until a screen shows it (AppCompatHost.stateHolder): a
 * dialog, sheet or popup that builds itself in the screen given to [resolve]. Once finished, the
 * host moves on to [getResult].
 */
abstract class CoroutineImpl {
    /** The screen type the entry is to be shown in; null: any. */
    @JvmField var type: ActivityType? = null

    /** Set once the entry was finished, so it finishes at most once. */
    @JvmField var marked = false

    /** Set while someone waits for the entry to be ready. */
    @JvmField var pending = false

    /** Whether finishing closes the entry; an entry kept open stays the host's entry. */
    @JvmField var autoClose = true

    /** The entry shown after this one, if any. */
    @JvmField var next: CoroutineImpl? = null

    /** The dialog the entry's listener filled once it was built in a screen (TitleComposeState), if any. */
    @JvmField var builder: DialogBuilder? = null

    /** The key the entry's answer is stored under, if any. */
    @JvmField var key: String? = null

    /** The tag the entry's builder was given: the key its answer is stored under. */
    var tag: String?
        get() = key
        set(value) { key = value }

    /** Builds the entry in [scope] and returns what it shows there. */
    abstract suspend fun resolve(scope: CoroutineScope2): Any?

    open fun isEnabled(): Boolean = true

    /** An entry is active while it is enabled. */
    fun isActive(): Boolean = isEnabled()

    /** Tells the waiter that the entry is ready: nobody waits any more. */
    fun notifyReady() {
        pending = false
    }

    /** Called once when the entry is finished; an entry that holds something shown closes it here. */
    open fun finish() {}

    /** The entry the host holds after this one finished: the next one, itself when kept open, else none. */
    fun getResult(): CoroutineImpl? = next ?: if (autoClose) null else this
}
