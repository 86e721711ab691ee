package app.launcher

import android.content.SharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Whether the user switched analytics off in the settings (an unset choice is no opt-out, as
 * DefaultRoleState reads it).
 */
object OptOutOfAnalytics : KoinComponent {
    private const val KEY_ANALYTICS = "dralalio.launcher.key.ANALYTICS"

    val isOptingOut: Boolean
        get() {
            val preferences = get<SharedPreferences>()
            return preferences.contains(KEY_ANALYTICS) && !preferences.getBoolean(KEY_ANALYTICS, false)
        }
}
