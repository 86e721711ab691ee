package core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import app.launcher.ActivityType
import app.launcher.Analytics
import app.launcher.AnyconsIconPack
import app.launcher.IconPack
import app.launcher.IconPackInfo
import app.launcher.IconPackManager
import app.launcher.StartupCompanion
import java.lang.ref.WeakReference

interface CallbackRegistry

/** Callbacks by id: a screen registers one while it is open and drops it through the returned handle. */
class DefaultCallbackRegistry : CallbackRegistry {
    private val callbacks = HashMap<Int, MutableList<() -> Unit>>()

    fun register(id: Int, callback: () -> Unit): AutoCloseable {
        callbacks.getOrPut(id) { ArrayList() }.add(callback)
        return AutoCloseable { callbacks[id]?.remove(callback) }
    }
}

interface OnboardingStatus

/**
 * Whether the themes screen is still a step of the first start: while no terms were accepted
 * (StartupCompanion.isFirstRun). Opened later, as from the look settings, it is not, even the
 * first time, so its apply button shows.
 */
class DefaultOnboardingStatus(private val preferences: SharedPreferences) : OnboardingStatus {
    val isRequired: Boolean
        get() = StartupCompanion.isFirstRun(preferences)
}

/** The first start's steps: starting a screen's step marks it done and lets the screen go on. */
class OnboardingFlow(private val preferences: SharedPreferences) {
    fun start(screen: ActivityType, onReady: () -> Unit) {
        preferences.edit().putBoolean(doneKey(screen), true).apply()
        onReady()
    }

    companion object {
        @JvmStatic
        fun doneKey(screen: ActivityType) = "dralalio.launcher.key.ONBOARDING_DONE_" + screen.name
    }
}

interface PremiumPrompter

/** Opens the Pro screen from the view that asked for a Pro feature. */
class DefaultPremiumPrompter(private val context: Context) : PremiumPrompter {
    /** [feature] is the Pro feature the user reached for (6: themes). */
    fun showPrompt(anchor: View, feature: Int) {
        Analytics.logEvent("pro_activity_open")
        if (feature == 6) {
            Analytics.logEvent("pro_activity_open_from_themes")
        }
        val intent = Intent().setClassName(context, "dralalio.launcher.purchase.ui.PurchaseProActivity")
        if (anchor.context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        anchor.context.startActivity(intent)
    }
}

interface WallpaperProcessor

/** Keeps the screen the wallpapers are processed for, so their size follows its window. */
class DefaultWallpaperProcessor : WallpaperProcessor {
    private var activity = WeakReference<Activity>(null)

    fun attach(activity: Activity) {
        this.activity = WeakReference(activity)
    }
}

/** Which wallpaper a theme sets: the home screen's, the lock screen's or both. */
enum class WallpaperTarget {
    HOME,
    LOCK,
    BOTH,
}

/**
 * Makes [pack] the icon pack, as a theme does; false when it can't be (an Anycons style that no
 * longer reads).
 */
fun IconPackManager.applyThemePack(pack: IconPack, context: Context): Boolean {
    val label = if (pack is AnyconsIconPack) {
        if (pack.info.unavailable) {
            return false
        }
        // Named as the icon picker names the style (MeasurementCore.anyconsStyles), which the Look page's row shows.
        pack.info.style!!.getLabel(context)
    } else {
        pack.packageName
    }
    setSelectedIconPack(IconPackInfo(pack.packageName, label, 0L, true, false, true), false)
    return true
}
