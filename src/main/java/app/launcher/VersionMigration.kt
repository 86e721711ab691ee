package app.launcher

import android.content.SharedPreferences

/**
 * The app's preference migrations between versions: each step (PrefsMigrationTask by id,
 * ClockPrefsMigration.migrateClockPrefs) reads and rewrites keys of [prefs].
 */
class VersionMigration(@JvmField val prefs: SharedPreferences)
