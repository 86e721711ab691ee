package app.launcher

import android.view.View

/**
 * The usage breaker sheet's "Select leisure apps" row (ActionDispatcher7 7). Without Pro
 * ([optedIn] false) it opens the Pro screen, as the sheet's other Pro features do (the breaker
 * status is the Pro presenter); with Pro it opens the leisure-app picker ([UsageBreakerFragment],
 * as the usage prompt does: the home came up over the settings, so back opens the settings again).
 * The kind of the call's shape is kept as given; nothing reads it.
 */
class PositiveAction(
    val optedIn: Boolean,
    val controller: UsageBreakerController,
    val kind: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(dialog: Any?, view: Any?) {
        if (!optedIn) {
            (controller.currentStatus as ProPresenter).openProScreen(view as View?, ProOpenSource.FEATURE_PREVIEW)
            return
        }
        val handler = controller.handler
        controller.navigator.setScreen(
            UsageBreakerFragment(
                enabled = true,
                usageSource = handler.usageTitle,
                wellbeingState = handler.usageSummary,
                classifier = handler.usageIcon,
                eventDaoProvider = handler.usageLevel,
                application = handler.usageEnabled,
            ),
        )
    }
}
