/*
 * Turns a base dimension and a user percentage preference into cached launcher, popup and search
 * icon sizes in pixels, and keeps a stored maximum icon size that grows at once but shrinks only
 * after a week. Both updateBaseIconSize and the percentage listener lead into updateIconSizes.
 * That method fills the cached sizes that applyIconSize writes into views. computeMaxIconSize maps
 * the stored maximum to a density bucket, and sizeChangeListeners hear of each change to that
 * stored maximum.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.util.DisplayMetrics
import android.widget.ImageView
import androidx.core.content.edit
import dralalio.launcher.R
import kotlin.math.roundToInt

class IconSizeManager (
    override val context: Context,

    private val preferences: SharedPreferences
) : AppAction {
    /**
     * Each change to the stored percentage recomputes every size, so the cache follows the setting
     * without a separate refresh call.
     */
    private val userIconSizePercentageDelegate =
        preferences.intPreference("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100).apply {
            addListener { updateIconSizes() }
        }

    /**
     * Stays 0 until updateBaseIconSize first runs, so an earlier updateIconSizes leaves the
     * launcher-screen size at 0.
     */
    private var baseIconSize = 0f

    private var userIconSizePercentage by userIconSizePercentageDelegate

    private val sizeChangeListeners = CallbackList()

    private var popupIconSize = 0

    private var searchIconSize = 0

    private var unscaledIconSize = 0

    fun updateBaseIconSize (activity: BaseActivity) {
        val base = activity.readDimen(R.dimen.default_app_icon_size)
        // The tablet addend is added to the phone default, and sizes are recomputed only when that
        // sum changes.
        val tabletMode = activity.readDimen(R.dimen.default_app_icon_size_tablet_mode_addend) + base

        if (tabletMode != baseIconSize) {
            baseIconSize = tabletMode

            updateIconSizes()
        }
    }

    @Synchronized
    fun getStoredMaxIconSize (): Int {
        val unscaledIconSize = unscaledIconSize
        val defaults = context.readDimenPixels(R.dimen.medium_icon_size)
        // Uses the same lower bound as finalMaxIconSize in updateIconSizes, so before anything is
        // stored the default matches what would be stored.
        val defaultSize = if (unscaledIconSize < defaults) defaults else unscaledIconSize
        return preferences.getInt("dralalio.launcher.key.MAX_ICON_SIZE", defaultSize)
    }

    // Smallest density whose 48dp icon still covers the stored maximum icon size
    @Synchronized
    fun computeMaxIconSize (): Int {
        val existingMaxIconSize = getStoredMaxIconSize()
        val sizesAvailable = intArrayOf(120, 160, 213, 240, 320, 480, 640)
        var newMaxIconSize = sizesAvailable.last()

        // Walking from the densest bucket down, each bucket that qualifies overwrites the one
        // before, leaving the smallest; if none qualifies, 640 stays. For a stored 100, the 320
        // bucket gives 96 and fails, while 480 gives 144 and is kept.
        for (index in sizesAvailable.lastIndex downTo 0) {
            val size = sizesAvailable[index]
            val dp = size * 48f / DisplayMetrics.DENSITY_DEFAULT

            if (dp >= existingMaxIconSize) {
                newMaxIconSize = size
            }
        }

        return newMaxIconSize
    }

    fun updateIconSizes () {
        // With 100 percent and a base of 48, the launcher size is 48, and popup and search are 48
        // × 6/7 ≈ 41.1, raised to the popup minimum if below it and then rounded.
        val scale = userIconSizePercentage / 100f
        val base = scale * baseIconSize
        val unscaledIconSize = context.toPixels(base)
        val appsItemMinimumSize = context.resources.getDimension(R.dimen.popup_item_min_icon_size)
        val popupIconSize = base * (6f / 7f)
        val searchIconSize = base * (6f / 7f)
        val popupIconSizeMaybe = context.toPixels(popupIconSize.coerceAtLeast(appsItemMinimumSize))
        val searchIconSizeMaybe = context.toPixels(searchIconSize.coerceAtLeast(appsItemMinimumSize))
        val maxSupportedSize = context.readDimenPixels(R.dimen.medium_icon_size)
        val finalMaxIconSize = unscaledIconSize.coerceAtLeast(maxSupportedSize)
        // A default of 0 means that, with nothing stored yet, any positive computed maximum counts
        // as larger and is stored at once.
        val maxIconSize = preferences.getInt("dralalio.launcher.key.MAX_ICON_SIZE", 0)
        val nowMillis = System.currentTimeMillis()

        this.unscaledIconSize = unscaledIconSize
        this.popupIconSize = popupIconSizeMaybe
        this.searchIconSize = searchIconSizeMaybe

        if (finalMaxIconSize > maxIconSize) {
            preferences.edit {
                putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", nowMillis)
                putInt("dralalio.launcher.key.MAX_ICON_SIZE", finalMaxIconSize)
            }

            sizeChangeListeners.onIconSizeChanged()
        } else if (finalMaxIconSize < maxIconSize) {
            // With no timestamp stored, this subtracts 0, so the difference exceeds a week and the
            // smaller maximum is taken at once.
            val timeDifference = nowMillis - preferences.getLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", 0L)

            // A smaller maximum only replaces the stored one after a week
            if (timeDifference > 604800000L) {
                preferences.edit {
                    putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", nowMillis)
                    putInt("dralalio.launcher.key.MAX_ICON_SIZE", finalMaxIconSize)
                }

                sizeChangeListeners.onIconSizeChanged()
            }
        } else {
            // Refreshing the timestamp while the maximum holds makes the week-long wait count from
            // the last time that maximum was still in use.
            val timeDifference = nowMillis - preferences.getLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", 0L)

            // Refresh the timestamp at most once a day
            if (timeDifference > 86400000L) {
                preferences.edit {
                    putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", nowMillis)
                }
            }
        }
    }

    fun applyIconSize (view: ImageView, size: IconSize) {
        val iconSize = when (size) {
            // UNSCALED returns at once and leaves the view's layout size untouched.
            IconSize.UNSCALED -> return
            IconSize.LAUNCHER_SCREEN -> unscaledIconSize
            IconSize.POPUP -> popupIconSize
            IconSize.SEARCH -> searchIconSize
        }

        // 0 means this size was never set or was computed as 0; the view keeps its size and only
        // an error is logged.
        if (iconSize == 0) {
            logError(
                IllegalStateException(
                    "Not applying uninitialized icon size of type ${size.name}"
                )
            )

            return
        }

        view.layoutParams = view.layoutParams.apply {
            width = iconSize
            height = iconSize
        }
    }

    companion object : Autowired<IconSizeManager>()
}

// The forms IconSizeManager calls, handing on to the project's helpers.
private fun SharedPreferences.intPreference(key: String, defaultValue: Int) =
    PreferenceDelegates.intPreference(this, key, defaultValue)

private fun Context.readDimen(id: Int): Float = ErrorLogger.getDimension(this, id)

private fun Context.readDimenPixels(id: Int): Int = ErrorLogger.getDimensionPixelSize(this, id)

/** A size in pixels, rounded half up (as KoinHolder.toPixels). */
private fun Context.toPixels(value: Float): Int = value.roundToInt()

/** Tells the listeners the icon sizes changed. */
private fun CallbackList.onIconSizeChanged() = post(Unit)

private fun logError(error: Throwable) = ErrorLogger.log(error)
