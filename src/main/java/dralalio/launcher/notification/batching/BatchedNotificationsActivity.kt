package dralalio.launcher.notification.batching

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.launcher.ActivityType
import app.launcher.AppCompatHost
import app.launcher.AppListLoader
import app.launcher.BaseActivity
import app.launcher.LauncherSuspendLambda
import app.launcher.LazyHolder
import app.launcher.NotificationPresenterImpl
import app.launcher.ServiceProvider
import app.launcher.SystemNotifications
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * Shows the batched notifications once their summary ("arrived") is tapped: the screen's view
 * model makes the batch of held notifications, which is loaded and laid out by the presenter
 * (LauncherSuspendLambda kind 11) as the list section over the screen; dismissing it closes the screen.
 */
class BatchedNotificationsActivity : BaseActivity() {

    /** How the batch is shown; the presenter is told it with each batch. */
    @JvmField var mode = 0

    /** The screen's view model (ServiceProvider case 2), which makes the batch. */
    @JvmField val batchSource: Any = LazyHolder(ServiceProvider(2, this))

    override fun getActivityType(): ActivityType = ActivityType.NONE

    override fun getRootView(): ViewGroup = findViewById(R.id.root_view)

    /** The presenter that lays the batch out in this activity. */
    fun controller(): NotificationPresenterImpl = get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BaseActivity closes the screen while the terms are not accepted.
        if (isFinishing) return
        // Set before the layout inflates, as the settings set theirs: black in dark mode with the Look page's "Use black as dark theme".
        setTheme(if ((settings as dralalio.launcher.theming.ThemeManager).useBlackAsDarkTheme) R.style.DefaultTheme_Black else R.style.DefaultTheme)
        // Its rows are the home's tiles, coloured for the wallpaper: here they take the page's text colour (dark on the light page).
        theme.applyStyle(R.style.ThemeOverlay_TilesOnBackground, true)
        setContentView(R.layout.empty_activity)
        // Re-created (turned, a theme change), or opened again while the screen shown before lives on (the summary tapped
        // again: its NEW_TASK|CLEAR_TASK ends that screen only after this one starts), the screen makes its batch anew: the
        // host moves on from the batch shown before, which would otherwise show again beside the new one.
        val host = viewModel as AppCompatHost
        val shown = host.getState() as? AppListLoader
        shown?.let { host.moveOn(it) }
        val batch = ((batchSource as LazyHolder).value as SystemNotifications).batch(this)
        if (batch == null) {
            finish()
            return
        }
        // The row expanded in the batch shown before stays expanded in the new one.
        batch.loadState = shown?.loadState
        lifecycleScope.launch(block = LauncherSuspendLambda(batch, this, null, 11) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        /** The flags the activity is started with from the summary notification. */
        @JvmField val CLASS_FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
}
