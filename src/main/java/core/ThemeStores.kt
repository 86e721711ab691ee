package core

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.launcher.AtAGlanceStyleStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.GlobalContext

/** Where applying a theme leaves the gallery: the page shown, kept across recreation (-1: none). */
class ThemesViewModel : ViewModel() {
    @JvmField var savedPosition = -1
}

/**
 * The theme the user applied last, stored under its own key. While a theme is being applied
 * [isApplying] is set, so observers can tell the steps' changes from a finished theme.
 */
class CurrentThemeStore(@JvmField val storage: Storage) {
    class Storage(@JvmField val preferences: SharedPreferences)

    @JvmField var isApplying = false

    /** The applies running, in any gallery (Apply tapped again, or a left gallery's apply still ending): only the last to end clears the flags they share. */
    @JvmField var applies = 0

    /** The id of the applied theme, null before any. */
    @JvmField val themeId = MutableStateFlow(storage.preferences.getString(KEY, null))

    /** Publishes the stored id again; [fromUser] tells a change the user made in settings. */
    fun notifyChanged(fromUser: Boolean) {
        if (!isApplying || fromUser) {
            themeId.value = storage.preferences.getString(KEY, null)
        }
    }

    companion object {
        const val KEY = "dralalio.launcher.key.sbg36J6Xtn"
    }
}

/** The layout of the home screen a theme may change: the favourites' top padding. */
class LayoutSettings(private val preferences: SharedPreferences) {
    var favoritesTopPaddingPercentage: Float
        get() = preferences.getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 0f)
        set(value) {
            preferences.edit().putFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", value).apply()
        }
}

/** The home screen's at-a-glance style, as a theme sets it. */
class HomeLayout(@JvmField val glanceStyleId: String) {
    companion object {
        /** The layout a theme's [spec] (its at-a-glance style id) gives on [context]'s home screen. */
        @JvmStatic
        fun create(spec: String, context: Context): HomeLayout = HomeLayout(spec)
    }
}

interface HomeLayoutStore

/** Keeps the home layout a theme set; [notify] lets the home screen's model hear of it. */
class DefaultHomeLayoutStore(
    private val preferences: SharedPreferences,
    private val model: HomeScreenModel,
) : HomeLayoutStore {
    suspend fun save(layout: HomeLayout, notify: Boolean) {
        preferences.edit().putString("dralalio.launcher.key.AT_A_GLANCE_STYLE_ID", layout.glanceStyleId).apply()
        if (notify) {
            // The home's at-a-glance tile follows the style store's current style: the theme's shows at once.
            GlobalContext.get().get<AtAGlanceStyleStore>().run { styleRepository.findStyle(layout.glanceStyleId)?.let { applyStyle(it) } }
            model.changes.emit(layout)
        }
    }
}

/** The home screen's model: layouts saved for it and the reloads it is asked for. */
class HomeScreenModel {
    @JvmField val changes = MutableSharedFlow<HomeLayout>(extraBufferCapacity = 1)
    @JvmField val reloads = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    suspend fun reload() {
        reloads.emit(Unit)
    }
}
