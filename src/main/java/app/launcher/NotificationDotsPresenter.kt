package app.launcher

import android.content.Context
import android.content.Intent
import android.provider.Settings
import org.koin.java.KoinJavaComponent.get

/**
 * The presenter of the notification-dots setting (the ShortcutPresenter the home screen presenter
 * holds and the notification tip card's "Enable" starts): dots come on once the launcher has
 * notification access, so start opens the system's notification access settings (where a phone has
 * none, it says so, as the summary page's AllowAccessAction does); it shows no
 * view of its own, so there is nothing to refresh (nor is it ever in BadgeSetting.fallbackGroup,
 * the only place refresh is called from).
 */
class NotificationDotsPresenter(private val context: Context) : ShortcutPresenter {
    override fun refresh() {}

    override fun start() {
        // Access already given (the listener connected): the dots are on, so the notification card's step is done, as
        // enableNotificationDots marks it once the dots are ready; the card's Enable then leaves no card asking for it.
        if (ListenerHolder.get() != null) get<OnboardingManager>(OnboardingManager::class.java).setFlag(true, 16L)
        AndroidCompat.startActivityOrShowError(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), context, null)
    }
}
