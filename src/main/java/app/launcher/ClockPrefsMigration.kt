package app.launcher

import android.graphics.drawable.Drawable
import androidx.datastore.core.CorruptionException
import dralalio.launcher.ataglance.NoClockStyle
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * Suspending steps used by the launcher: the legacy clock preference migration,
 * icon colour loading and reading, recovering and updating stored data.
 */
object ClockPrefsMigration {

    private const val KEY_SHOW_CLOCK = "dralalio.launcher.key.SHOW_CLOCK"
    private const val KEY_SWAP_CLOCK_WITH_WIDGET = "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET"
    private const val NO_CLOCK_STYLE_ID = "D1E8BD54-4CA6-4B57-9089-72117E37053E"

    /**
     * When both the clock and the clock/widget swap are off, applies the
     * no-clock at-a-glance style and removes `SHOW_CLOCK` if that succeeded.
     */
    suspend fun migrateClockPrefs(migration: VersionMigration) {
        val prefs = migration.prefs
        val styleManager = GlobalContext.get().get<AtAGlanceStyleStore>()
        // Defaults match a fresh install: the clock is shown and the swap is off.
        val showClock = prefs.getBoolean(KEY_SHOW_CLOCK, true)
        val hasSwap = prefs.getBoolean(KEY_SWAP_CLOCK_WITH_WIDGET, false)
        val editor = prefs.edit()
        when {
            // Either flag means a clock or swap is still in use, so nothing is migrated and the
            // editor is applied with no changes.
            hasSwap -> Unit
            showClock -> Unit
            else -> {
                NoClockStyle.Serialized()
                val style = styleManager.styleRepository.findStyle(NO_CLOCK_STYLE_ID)
                val applied = if (style == null) false else styleManager.applyStyle(style)
                // SHOW_CLOCK is kept when the style is missing or could not be applied, so the
                // migration can run again on a later launch.
                if (applied) editor.remove(KEY_SHOW_CLOCK)
            }
        }
        editor.apply()
    }
}
