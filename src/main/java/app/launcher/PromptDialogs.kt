package app.launcher

/**
 * Shows a set-as-default question in the screen host and reads its answer as a [RequestStatus]:
 * a confirming answer is POSITIVE, a declining one NEGATIVE, and a dialog closed without an
 * answer CANCELLED.
 */
object PromptDialogs {
    @JvmStatic
    suspend fun awaitAnswer(host: BreakerHost, dialog: (DialogBuilder) -> Any?): RequestStatus =
        when (host.show(dialog).result) {
            ConfirmResult.POSITIVE -> RequestStatus.POSITIVE
            ConfirmResult.NEGATIVE -> RequestStatus.NEGATIVE
            ConfirmResult.NEUTRAL -> RequestStatus.CANCELLED
        }
}
