package app.launcher

/**
 * Runs the dialogs of adding a widget on the screen in front and hands back their answers.
 */
interface WidgetResolver {
    /**
     * Runs [block] while the screen shows dialogs, and returns its result.
     */
    suspend fun <T> runDialog(block: suspend () -> T): T

    /**
     * Shows the dialog [factory] builds and waits for its answer.
     */
    suspend fun awaitDialog(factory: () -> ConfirmWidgetDialog): ContinuationCheck
}
