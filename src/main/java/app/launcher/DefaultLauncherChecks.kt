/*
 * Extension functions on ScreenHost for the default-launcher prompt: one chooses between showing a
 * notice and launching from a view, and two delegate to ScreenHost calls.
 */
package app.launcher

import android.view.View

internal suspend fun ScreenHost.checkNotStayingDefault(view: View) {
    // Once awaitDefaultNoticeDismissed reports true, nothing is shown or launched.
    if (settings.awaitDefaultNoticeDismissed()) {
        return
    }

    val state = settings as SettingsStore
    // 86400000 ms is one day
    if (isTimeElapsed(state.lastPromptTime(), 86400000L)) {
        Analytics.logEvent("launcher_not_staying_default_notice_seen")

        (roleManager as DefaultRoleManager).showNotice(NoticeCallback(this, 1))
    }
    else {
        launchFromView(view)
    }
}

internal suspend fun ScreenHost.refreshDefaultStatus() {
    getDefaultStatus()
}
internal suspend fun ScreenHost.relaunchDefaultFlow(view: View) {
    launchSetDefaultFlow(view, true)
}
