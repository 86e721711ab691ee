package app.launcher

/**
 * The Pro screen's common questions (HelpLinkAction2 2 through PurchaseProItems' dispatcher, the
 * SurveyAnswerSetterEight the app's module binds it as): the help dialog's Pro section
 * (HelpSectionPopulator 1) in the activity in front.
 */
class ProDialog(private val host: BreakerHost, private val helper: HelpDialogHelper) : SurveyAnswerSetterEight {
    fun show() {
        @Suppress("UNCHECKED_CAST")
        host.runOnCodeExecution(HelpSectionPopulator(helper, 1) as (DialogBuilder) -> Any?)
    }
}
