package dralalio.launcher.icon.icon_pack

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.launcher.ActivityType
import app.launcher.BaseActivity
import app.launcher.IconPackManager
import app.launcher.LauncherSuspendLambda
import app.launcher.LazyHolder
import app.launcher.ServiceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * Opened by an icon-pack app to apply its pack, whose package is the intent's [EXTRA_PACKAGE]:
 * the screen's view model applies it to the icon pack manager (LauncherSuspendLambda kind 5),
 * then the screen closes; once applied, the user is sent home to the new icons.
 */
class ApplyIconPackActivity : BaseActivity() {

    /** The screen's view model (ServiceProvider case 1), which applies the pack. */
    @JvmField val packFlow: Any = LazyHolder(ServiceProvider(1, this))

    override fun getActivityType(): ActivityType = ActivityType.NONE

    /** The screen shows no layout of its own: its root is the window's. */
    override fun getRootView(): ViewGroup = window.decorView as ViewGroup

    /** The icon pack manager the pack is applied to. */
    fun controller(): IconPackManager = get()

    /** Sends the user home, where the applied pack's icons show. */
    fun onApplied() {
        launchHome()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BaseActivity closes the screen while the terms are not accepted.
        if (isFinishing) return
        val packName = intent.getStringExtra(EXTRA_PACKAGE)
        if (packName == null) {
            finish()
            return
        }
        lifecycleScope.launch(block = LauncherSuspendLambda(this, packName, null, 5) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        /** The extra holding the package of the icon pack to apply. */
        const val EXTRA_PACKAGE = "packageName"
    }
}
