package app.launcher

/**
 * The hide-apps prompt of the home screen (the navigator's host): with hidden apps, going back
 * from the onboarding card goes back one screen on the home screen's [navigator]; without, the
 * prompt explaining how to hide apps is shown (CallbackDispatcher 11), which only closes.
 */
class HomeHideAppsPrompt(
    store: EventDaoProvider,
    selection: ItemPair,
    onboarding: BatchNotificationProvider,
    scope: BreakerHost,
    /** The home screen's navigator, which is built with this prompt, so it is taken on first use. */
    private val navigator: kotlin.Lazy<ScreenNavigator>,
) : HideAppsPrompt(store, selection, onboarding, scope) {
    /**
     * Cancel only closes the prompt (the dialog closes itself); [onClosed] follows. Unsettled:
     * nothing shows whether the original did more here (e.g. marking onboarding step 8).
     */
    override fun cancel() {}

    /** Closing the prompt leaves the screen as it is (unsettled, as [cancel]). */
    override fun onClosed() {}

    /** Goes back to the home screen's root. */
    override fun dispatch(request: PopRequest) {
        navigator.value.navigateToRoot()
    }
}
