package app.launcher

/**
 * The member of DefaultHomePrompt that nothing calls: the home key's handling (overlay, root
 * navigation, back stack). Moved word for word; the presenters' overlay state, the host's session
 * and root navigation and the navigator's back stack it reads stand nowhere yet.
 */
class DefaultHomePromptOrphans {
    val viewModel: Any
    val preloader: Any
    val screenNavigator: Any

    /**
     * Handle home key press.
     * Returns false while an overlay is visible.
     */
    fun handleHomeKey(isNewIntent: Boolean): Boolean {
        if (viewModel.isOverlayVisible.value) {
            return false
        }

        // A new home intent makes the current session's queued request obsolete.
        if (isNewIntent) {
            // Drop the pending request of the current session
            preloader.currentSession.value?.pendingRequest = null
        }

        val navigatedToRoot = preloader.navigateToRoot(animate = true, destination = Destination.HOME)
        // The back stack is only consulted when the root navigation did nothing or a new home
        // intent arrived.
        if (!navigatedToRoot || isNewIntent) {
            // For a new home intent, popping one screen consumes the press; only when nothing
            // could be popped does the presenter get the home event.
            if (isNewIntent && screenNavigator.isAttached) {
                if (!screenNavigator.goBack()) {
                    viewModel.onHomePressed()
                    return isNewIntent
                }
            } else if (screenNavigator.currentScreen.isNavigatingUp) {
                return true
            }
            // Returns the new-intent flag, so a repeated press from inside the launcher reports
            // unhandled.
            return isNewIntent
        }

        return true
    }
}
