/*
 * Suspend helpers that, inside a ShortcutPresenter's scope, either show the broken-notifications
 * dialog or ask the presenter's prefs to check status.
 */
package app.launcher

import dralalio.launcher.R

suspend fun showNotificationsBrokenDialog(host: ShortcutPresenter) {
    with (host) {
        // Context and window both come from prefs, and the callback is flagged broken and carries
        // prefs as its state.
        AutostartCompat.VARIANT_8.showAutostartDialog(
            prefs.context, prefs.window,
            R.string.dialog_notifications_broken_title,
            R.string.dialog_notifications_broken_text_explanation,
            DialogCallback(isBroken = true, state = prefs, logSuffix = 2),
        )
    }
}

suspend fun checkNotificationsStatus(host: ShortcutPresenter) {
    with (host) {
        prefs.checkStatus()
    }
}
