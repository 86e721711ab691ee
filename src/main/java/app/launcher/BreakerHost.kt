package app.launcher

/**
 * The app's screen host as components get it: runs dialogs and screen flows in whatever activity
 * is shown. A dialog is given as the function that fills a [DialogBuilder]; the suspending forms
 * wait until the user answers it.
 */
interface BreakerHost {
    /** Shows the dialog [build] fills in the shown activity and waits for its answer. */
    suspend fun show(build: (DialogBuilder) -> Any?): Answer

    /** Shows the dialog [build] fills and returns at once. */
    fun runOnCodeExecution(build: (DialogBuilder) -> Any?)

    /** Runs [block] on the main thread, where the shown activity lives. */
    suspend fun runBlock(block: suspend () -> Unit)

    suspend fun showSuspended(build: (DialogBuilder) -> Any?): ConfirmResult = show(build).result

    suspend fun showQuestion(build: (DialogBuilder) -> Any?): ConfirmResult = show(build).result

    suspend fun showConfirm(build: (DialogBuilder) -> Any?): Answer = show(build)

    suspend fun showChoices(build: (DialogBuilder) -> Any?): Answer = show(build)

    /** How a dialog was closed, and the values of the items checked in it then. */
    class Answer(@JvmField val result: ConfirmResult, @JvmField val options: List<Any?>) {
        val selectedApps: List<Any?> get() = options

        fun unwrap(): ConfirmResult = result
    }
}
