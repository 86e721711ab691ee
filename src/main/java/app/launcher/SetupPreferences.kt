package app.launcher

import android.content.SharedPreferences

/**
 * The settings a new user sets up at the first start, as the preferences hold them, and whether
 * the first start is done.
 */
class SetupPreferences(private val preferences: SharedPreferences) {
    val checkOnFirstStartInstruction: Boolean
        get() = preferences.getBoolean(KEY_CHECK_ON_FIRST_START_INSTRUCTION, false)

    /** The web search engine's id, -1 while none is picked. */
    val searchEngineSettings: Int
        get() = preferences.getInt(KEY_SEARCH_ENGINE, -1)

    /** Searching from the home screen by pulling down. */
    val searchEngineQuery: Boolean
        get() = preferences.getBoolean(KEY_HOME_SEARCH, true)

    val quicklinks: Boolean
        get() = preferences.getBoolean(KEY_QUICKLINKS, true)

    val widgets: Boolean
        get() = preferences.getBoolean(KEY_WIDGETS, true)

    /** The icon pack's package, null for the system icons. */
    val iconPack: String?
        get() = preferences.getString(KEY_ICON_PACK, null)

    /** Written at once (commit), so a process ending right after still knows the first start is done. */
    fun markFirstStartDone() {
        preferences.edit().putBoolean(KEY_FIRST_START_DONE, true).commit()
    }

    companion object {
        const val KEY_CHECK_ON_FIRST_START_INSTRUCTION = "dralalio.launcher.key.CHECK_ON_FIRST_START_INSTRUCTION"
        const val KEY_SEARCH_ENGINE = "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE"
        const val KEY_HOME_SEARCH = "dralalio.launcher.key.HOME_SEARCH"
        const val KEY_QUICKLINKS = "dralalio.launcher.key.QUICKLINKS"
        const val KEY_WIDGETS = "dralalio.launcher.key.HOME_WIDGETS"
        const val KEY_ICON_PACK = "dralalio.launcher.key.ICON_PACK_PACKAGE"
        const val KEY_FIRST_START_DONE = "dralalio.launcher.key.FIRST_START_DONE"
    }
}
