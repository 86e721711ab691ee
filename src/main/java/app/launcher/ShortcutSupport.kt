package app.launcher

import android.os.Build

/**
 * Whether the platform has launcher shortcuts (Android 7.1 and later).
 */
object ShortcutSupport {
    @JvmField
    val isAvailable: Boolean = Build.VERSION.SDK_INT >= 25
}
