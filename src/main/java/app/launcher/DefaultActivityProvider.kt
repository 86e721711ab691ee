package app.launcher

/**
 * The state of the activity the launcher shows in.
 */
interface DefaultActivityProvider {
    fun currentState(): State

    /** Loads the state again. */
    fun loadState(): State

    /** [isActive]: the activity is in front and running. */
    class State(@JvmField val isActive: Boolean)
}
