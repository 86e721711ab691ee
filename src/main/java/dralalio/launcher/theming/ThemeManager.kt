/*
 * Keeps the launcher's home theme in step with the wallpaper and the user's colour choices.
 * Wallpaper colours arrive through refreshWallpaperColors, which is reached from the colours
 * listener or the wallpaper broadcasts. The new wallpaper palette, the dark text choice and any
 * colour override feed the private updatePalette, which builds the theme palette, saves it and
 * caches it. ThemeChangeListener callbacks and the ActivityHost then pick up the change.
 * applyColorScheme can reuse cached results without extracting again, and loadWallpaperId sets a
 * new wallpaper and waits until its ID is known.
 */
package dralalio.launcher.theming

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.LruCache
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException
import app.launcher.ActivityHost
import app.launcher.AnalyticsLogger
import common.AppEnvironment
import common.BroadcastHub
import common.BroadcastListener
import app.launcher.CallbackList
import app.launcher.ColorUtils
import common.ComponentRegistry
import common.DarkTextResolver
import common.DrawableWallpaperSource
import app.launcher.ErrorLogger
import app.launcher.FeatureFlags
import common.FileWallpaperSource
import common.HomeThemeResolver
import common.Initializable
import kotlinx.serialization.json.Json
import common.PaletteKey
import common.PendingRestartKey
import common.PreferenceProperty
import app.launcher.StartupCompanion
import app.launcher.PaletteListener
import app.launcher.ThemeChangeListener
import app.launcher.ThemePalette
import common.ThemeColors
import common.ThemeComponent
import common.ThemedContext
import app.launcher.WallpaperState as WallpaperColorExtractor
import app.launcher.WallpaperColorsListener
import common.WallpaperIdTracker
import common.WallpaperSource
import common.awaitThemeUpdate
import common.booleanPreference
import app.launcher.DelayUtil.getWallpaperIdWithTimeout as extractWallpaperColor
import common.getValue
import common.intPreference
import common.pruneWallpaperCache
import common.registerColorsListener
import common.seedColorOf
import common.setValue
import common.updateTheme
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.function.Supplier
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class ThemeManager(
    @JvmField val scope: CoroutineScope,
    val context: Context,
    private val preferences: SharedPreferences,
    private val listener: ActivityHost,
    private val environment: AppEnvironment,
    private val json: Json,
    broadcastHub: BroadcastHub,
    componentRegistry: ComponentRegistry
) : Initializable, ThemeComponent, BroadcastListener {

    /**
     * Every notification loop casts each item to ThemeChangeListener, so only such listeners may
     * be added; any other type fails the cast at the next change.
     */
    @JvmField val listeners = CallbackList()

    @JvmField val wallpaperManager = WallpaperManager.getInstance(context)
    val wallpaperIdTracker = WallpaperIdTracker { wallpaperManager }
    // Held while a theme's picture is moved into the wallpaper folder, set and copied (WallpaperApplier) and while the folder is pruned.
    val wallpaperCacheLock = Mutex()

    /**
     * The stored JSON is decoded once at construction, and a missing value gives an all-default
     * palette. The setter writes back only when the value differs, so assigning an equal palette
     * costs no preference write.
     */
    var wallpaperPalette = preferences.getString(
        "dralalio.launcher.key.WALLPAPER_COLOR_PALETTE",
        null
    )?.let {
        json.decodeFromString(WallpaperColorPalette.serializer(), it)
    } ?: WallpaperColorPalette(0, null, null, 0)
        set(value) {
            if (field != value) {
                field = value
                preferences.edit {
                    putString(
                        "dralalio.launcher.key.WALLPAPER_COLOR_PALETTE",
                        json.encodeToString(WallpaperColorPalette.serializer(), value)
                    )
                }
            }
        }

    /**
     * Maps a wallpaper colour to its wallpaper palette for the fast path in applyColorScheme,
     * keeping the five most recent entries.
     */
    private val paletteCache = LruCache<Int, WallpaperColorPalette>(5)

    /**
     * 0 means no override, and updatePalette then takes the seed from the wallpaper palette.
     */
    var themeColorOverride: Int by PreferenceProperty(
        intPreference(preferences, "dralalio.launcher.key.THEME_COLOR_OVERRIDE", 0),
        null
    )

    /**
     * Starts from the palette saved by updatePalette, or from the indigo resource colours before
     * anything has been saved.
     */
    val themeColorPaletteFlow = MutableStateFlow(
        preferences.getString("dralalio.launcher.key.THEME_COLOR_PALETTE", null).let { saved ->
            if (saved != null) {
                json.decodeFromString(ColorPalette.serializer(), saved)
            } else {
                ColorPalette(
                    ContextCompat.getColor(context, R.color.accent1_0500_indigo),
                    ContextCompat.getColor(context, R.color.neutral1_0000_indigo),
                    0,
                    0
                )
            }
        }
    )
    /**
     * Reads and writes of this property go through themeColorPaletteFlow, so every assignment also
     * updates themeColors.
     */
    var themeColorPalette: ColorPalette by themeColorPaletteFlow

    /**
     * The initial value is computed from the current palette, so themeColors holds a value from
     * the start. Eager sharing keeps it current even when nothing collects it.
     */
    val themeColors = themeColorPaletteFlow
        .map { ThemeColors.fromSeed(seedColorOf(it.primary)) }
        .stateIn(scope, SharingStarted.Eagerly, ThemeColors.fromSeed(seedColorOf(themeColorPalette.primary)))

    /**
     * Holds the palettes produced by updatePalette, keyed by everything that went into them, so
     * applyColorScheme can skip regenerating. Five entries are kept.
     */
    private val paletteByKeyCache = LruCache<PaletteKey, ColorPalette>(5)

    var useBlackAsDarkTheme = preferences.getBoolean(
        "dralalio.launcher.key.USE_BLACK_AS_DARK_THEME",
        false
    )

    /**
     * Changing the preference reapplies the app-wide night mode through refreshDarkModeListeners.
     */
    var darkModeStrategy: Int by intPreference(
        preferences,
        "dralalio.launcher.key.DARK_BACKGROUND_MODE",
        0
    ).apply { addListener { refreshDarkModeListeners() } }

    var textThemeModeStrategy: Int by PreferenceProperty(
        intPreference(preferences, "dralalio.launcher.key.DARK_TEXT_MODE", 0),
        null
    )

    /**
     * Derived from textThemeModeStrategy and wallpaperPalette. It is recomputed wherever either of
     * them changes in this class.
     */
    var isDarkText = DarkTextResolver.resolve(textThemeModeStrategy, wallpaperPalette)
        private set

    val shiftWallpaper: Boolean by booleanPreference(
        preferences,
        "dralalio.launcher.key.SHIFT_WALLPAPER",
        false
    )

    @JvmField val themeResolver = HomeThemeResolver(this)

    val cachedIsHomeInDarkMode = AtomicBoolean(
        preferences.getBoolean(
            "dralalio.launcher.key.CACHED_IS_HOME_IN_DARK_MODE",
            false
        )
    )

    /**
     * Properties initialise in declaration order, so by this point wallpaperPalette and
     * darkModeStrategy, which refreshDarkModeListeners reads, already hold their stored values.
     */
    init {
        refreshDarkModeListeners()
        broadcastHub.receivers.add(this)
        componentRegistry.components.add(this)
        // Without the colours listener, wallpaper changes reach this class only through
        // onBroadcast, which depends on this flag being off.
        if (FeatureFlags.wallpaperColorsSupported) {
            wallpaperManager.registerColorsListener(WallpaperColorsListener(this))
        }
        updateTheme(false, StartupCompanion.load(preferences))
    }

    // Applies the night mode that follows from the dark background strategy (0 and 3 depend on the wallpaper).
    private fun refreshDarkModeListeners() {
        val strategy = darkModeStrategy
        // Example: strategy 3 with colorHints 6 gives 6 and 2 = 2, so night mode is on. Strategy 0
        // with darkModeEnabled set skips that branch and falls to follow-system or off. Any
        // strategy outside 0..3 throws.
        val nightMode = when (strategy) {
            1 -> AppCompatDelegate.MODE_NIGHT_NO
            2 -> AppCompatDelegate.MODE_NIGHT_YES
            0, 3 -> when {
                // Bit 2 of the color hints: the wallpaper supports a dark theme
                (!FeatureFlags.darkModeEnabled || strategy == 3) &&
                    (wallpaperPalette.colorHints and 2) == 2 -> AppCompatDelegate.MODE_NIGHT_YES
                FeatureFlags.darkModeAuto -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                else -> AppCompatDelegate.MODE_NIGHT_NO
            }
            else -> throw SwitchCaseException(strategy)
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    fun setDarkTextMode(value: Int, recreate: Boolean) {
        // The strategy is stored even when the resolved dark text value turns out the same; only
        // the palette work and callbacks are skipped.
        textThemeModeStrategy = value
        val oldIsDarkText = isDarkText
        isDarkText = DarkTextResolver.resolve(textThemeModeStrategy, wallpaperPalette)
        if (isDarkText == oldIsDarkText) return

        // Dark text changes the generated palette, so the palette is rebuilt before the listeners
        // are told the theme changed.
        updatePalette(
            useWallpaper = extractWallpaperColor(wallpaperManager, scope, 500L),
            materialYou = if (FeatureFlags.materialYou) {
                context.resources.getColor(android.R.color.system_accent1_500, null)
            } else {
                0
            }
        )

        val items = listeners.items
        for (index in items.lastIndex downTo 0) (items[index] as ThemeChangeListener).onThemeChanged()
        // When recreate is true the caller rebuilds the UI itself, so the host is not refreshed
        // here.
        if (!recreate) listener.refresh(scope)
    }

    /**
     * Picks one of four styles from two flags. For example, black dark theme on with light text
     * gives Colors_Black.
     */
    val themeStyleRes: Int
        get() {
            val manager = themeResolver.manager
            if (manager.useBlackAsDarkTheme) {
                if (manager.isDarkText) {
                    return R.style.BaseHomeTheme_Extras_Colors_DarkText_Black
                }
                return R.style.BaseHomeTheme_Extras_Colors_Black
            }
            if (manager.isDarkText) {
                return R.style.BaseHomeTheme_Extras_Colors_DarkText
            }
            return R.style.BaseHomeTheme_Extras_Colors
        }

    suspend fun loadWallpaperId(source: WallpaperSource, which: Int?): Result<Int> {
        // Here setOn itself yields the ID. The other branch learns the ID only from the tracker.
        val id: Int? = if (FeatureFlags.wallpaperSupported) {
            withContext(Dispatchers.IO) { source.setOn(wallpaperManager, which) }
        } else {
            // The ID is only known once the change has been observed, so wait for it while setting
            val pendingId = CoroutineScope(coroutineContext.job + Dispatchers.Main).async {
                wallpaperIdTracker.awaitNext()
            }
            withContext(Dispatchers.IO) { source.setOn(wallpaperManager, null) }
            // Gives null after five seconds, and null is treated as a failure below.
            withTimeoutOrNull(5000L) { pendingId.await() }
        }
        // An ID of 0 is rejected in the same way as a missing one.
        if (id == null || id == 0) {
            val e = IllegalStateException("Retrieving wallpaper ID failed or timed out")
            ErrorLogger.log(e)
            return Result.failure(e)
        }
        // The source is cached under its ID only after the ID is confirmed.
        withContext(Dispatchers.IO) { source.cache(context, id) }
        return Result.success(id)
    }

    fun primaryColorChange(primaryColor: Int, recreate: Boolean) {
        // Setting a non-zero override makes updatePalette seed from this colour instead of the
        // wallpaper.
        themeColorOverride = primaryColor
        val oldPalette = themeColorPalette

        updatePalette(
            useWallpaper = extractWallpaperColor(wallpaperManager, scope, 500L),
            materialYou = if (FeatureFlags.materialYou) {
                context.resources.getColor(android.R.color.system_accent1_500, null)
            } else {
                0
            }
        )

        // Skip the refresh if the primary color hasn't changed
        if (!recreate && themeColorPalette.primary != oldPalette.primary) {
            listener.refresh(scope)
            // Asked only when the generated primary actually differs, so picking the current
            // colour again triggers neither a refresh nor a restart.
            listener.pendingRestart(PendingRestartKey(2, 7, null))
        }
    }

    /**
     * Returns true only when both caches hit and the cached state has been applied. On a
     * first-cache hit with a key miss, the wallpaper palette and dark text already set here stay
     * in place, yet false is returned so the caller can do the full refresh.
     */
    fun applyColorScheme(context: Context, wallpaperColor: Int): Boolean {
        if (FeatureFlags.wallpaperSupported) {
            val palette = paletteCache.get(wallpaperColor)
            if (palette != null) {
                if (palette != wallpaperPalette) {
                    wallpaperPalette = palette
                    val oldIsDarkText = isDarkText
                    isDarkText = DarkTextResolver.resolve(textThemeModeStrategy, wallpaperPalette)
                    if (isDarkText != oldIsDarkText) {
                        val items = listeners.items
                        for (index in items.lastIndex downTo 0) (items[index] as ThemeChangeListener).onThemeChanged()
                    }
                }
                // Built from the same four inputs as updatePalette's key, so a hit means
                // updatePalette would produce this same palette.
                val paletteKey = PaletteKey(
                    wallpaperColor,
                    if (FeatureFlags.materialYou) {
                        context.resources.getColor(android.R.color.system_accent1_500, null)
                    } else {
                        0
                    },
                    themeColorOverride,
                    textThemeModeStrategy
                )
                val pal = paletteByKeyCache.get(paletteKey)
                if (pal != null) {
                    if (pal != themeColorPalette) {
                        themeColorPalette = pal
                        val items = listeners.items
                        for (index in items.lastIndex downTo 0) (items[index] as ThemeChangeListener).onPaletteChanged()
                    }
                    return true
                }
            }
        }
        return false
    }

    suspend fun loadWallpaperIdFromFile(file: File, which: Int?): Result<Int> =
        loadWallpaperId(FileWallpaperSource(file), which)

    fun themedContext(dark: Boolean): ThemedContext {
        // The base theme comes from the primary colour, while themeStyleRes adds the text and
        // black variants.
        val themeRes = HomeThemeResolver.themeFor(themeResolver.manager.themeColorPalette.primary)
        val wrapper = ContextThemeWrapper(context, themeRes)
        val configuration = Configuration()
        val nightMode = if (dark) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        configuration.setTo(context.resources.configuration)
        // Only the night bits are replaced. Example: a uiMode of 0x21 (night yes, normal type)
        // with dark false becomes 0x11.
        configuration.uiMode = nightMode or (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
        wrapper.applyOverrideConfiguration(configuration)
        return ThemedContext(wrapper, themeStyleRes)
    }

    suspend fun refreshWallpaperColors(
        force: Boolean,
        skipRefresh: Boolean,
        which: Int?,
        palette: WallpaperColorPalette?,
    ) {
        // Snapshots taken before any change, so the comparisons at the end can tell which
        // callbacks and refreshes are due.
        val previousWallpaperPalette = wallpaperPalette
        val wasDarkText = isDarkText
        val previousColorPalette = themeColorPalette
        val extractor = WallpaperColorExtractor(
            wallpaperManager,
            force,
            which,
            palette,
            environment.context,
            environment.preferences
        )
        // A null result from extract ends the refresh with nothing changed.
        val result = withContext(Dispatchers.IO) { extractor.extract() } ?: return
        val wallpaperChanged = result.wallpaperChanged
        val newWallpaperPalette = result.palette
        val accentColor = extractor.accentColor
        // Unless forced, an unchanged wallpaper, accent colour and palette leave nothing to do.
        if (!force && !wallpaperChanged && extractor.savedAccentColor == accentColor &&
            newWallpaperPalette == previousWallpaperPalette
        ) {
            return
        }
        val lockWallpaperId = result.lockWallpaperId
        val wallpaperId = result.wallpaperId
        // wallpaperChanged alone can be true with the same ID, which does not count as a new
        // wallpaper.
        val isNewWallpaper = wallpaperChanged && wallpaperId != result.previousWallpaperId
        // Only strategies that follow the wallpaper react to a change of its dark theme hint
        val nightModeChanged = !(
            darkModeStrategy != 3 && (FeatureFlags.darkModeEnabled || darkModeStrategy != 0) ||
                ((newWallpaperPalette.colorHints and 2) == 2) ==
                ((previousWallpaperPalette.colorHints and 2) == 2)
            )
        if (wallpaperChanged) {
            // The cache is pruned down to the home and lock wallpapers now in use, under both IDs.
            val ids = setOf(lockWallpaperId.toString(), wallpaperId.toString())
            withContext(Dispatchers.IO) { pruneWallpaperCache(context, ids) }
            // A new wallpaper drops the user's color override and dark text choice. This must happen
            // before isDarkText is resolved and updatePalette runs, so both use the reset values.
            // It comes before the listeners are told too: a theme's apply, told, sets its own at once.
            if (isNewWallpaper) {
                themeColorOverride = 0
                textThemeModeStrategy = 0
            }
            val items = listeners.items
            for (index in items.lastIndex downTo 0) {
                (items[index] as ThemeChangeListener).onWallpaperChanged(result.wallpaperId, isNewWallpaper)
            }
        }
        wallpaperPalette = newWallpaperPalette
        isDarkText = DarkTextResolver.resolve(textThemeModeStrategy, wallpaperPalette)
        if (nightModeChanged) {
            refreshDarkModeListeners()
        }
        // The IDs and accent colour are recorded on the extractor so the next extraction can
        // compare against them.
        if (result.wallpaperChanged) {
            extractor.lastLockWallpaperId = result.lockWallpaperId
            extractor.lastWallpaperId = result.wallpaperId
        }
        if (extractor.savedAccentColor != extractor.accentColor) {
            extractor.lastAccentColor = extractor.accentColor
        }
        // The wallpaper ID and accent colour become the first two fields of the cache key that
        // applyColorScheme later looks up.
        updatePalette(wallpaperId, accentColor)
        val darkTextChanged = isDarkText != wasDarkText
        val primaryChanged = themeColorPalette.primary != previousColorPalette.primary
        if (darkTextChanged) {
            val items = listeners.items
            for (index in items.lastIndex downTo 0) (items[index] as ThemeChangeListener).onThemeChanged()
        }
        // skipRefresh suppresses only the host refresh and pending restart; listener callbacks
        // have already run.
        if (!skipRefresh) {
            if (darkTextChanged || primaryChanged) {
                listener.refresh(scope)
            }
            if (primaryChanged) {
                listener.pendingRestart(PendingRestartKey(2, 8, null))
            }
        }
        if (isNewWallpaper) {
            AnalyticsLogger.logEvent("wallpaper_changed")
        }
    }

    override suspend fun initialize() {
        // Initialization finishes only after awaitThemeUpdate returns.
        awaitThemeUpdate()
    }

    private fun updatePalette(useWallpaper: Int, materialYou: Int) {
        val override = themeColorOverride
        // Example: with override 0 the seed comes from the wallpaper palette, and with override
        // 0xFF3366CC that colour is used directly.
        val seed = if (override == 0) ColorUtils.seedColor(context, wallpaperPalette) else override
        val currentPalette = themeColorPalette
        val newPalette = ColorPalette.Companion.generate(seed, materialYou, isDarkText)
        // An unchanged palette is neither cached, saved nor announced.
        if (currentPalette == newPalette) return
        // The key uses the override and text strategy as they are now, matching what
        // applyColorScheme builds when it looks the palette up.
        val paletteKey = PaletteKey(useWallpaper, materialYou, themeColorOverride, textThemeModeStrategy)
        themeColorPalette = newPalette
        paletteByKeyCache.put(paletteKey, newPalette)
        preferences.edit {
            putString(
                "dralalio.launcher.key.THEME_COLOR_PALETTE",
                json.encodeToString(ColorPalette.serializer(), newPalette)
            )
        }
        val items = listeners.items
        for (index in items.lastIndex downTo 0) (items[index] as ThemeChangeListener).onPaletteChanged()
    }

    /**
     * Reads the wallpaper's colours again as [refreshWallpaperColors] does, then hands [listener]
     * the theme palette before and after.
     */
    fun updatePalette(
        force: Boolean,
        skipRefresh: Boolean,
        which: Int?,
        palette: WallpaperColorPalette?,
        listener: PaletteListener,
    ): Job = scope.launch {
        // Taken before the refresh, so after an early return both lists hold the same palette.
        val before = themeColorPalette
        refreshWallpaperColors(force, skipRefresh, which, palette)
        listener.onPalettesChanged(listOf(before), listOf(themeColorPalette))
    }

    /** The primary colour of the theme palette in use, read when asked. */
    val cachedInt: Supplier<Int> = Supplier { themeColorPalette.primary }

    /** The home colours made from [color] as colour strings: the dark scheme unless text is dark. */
    fun extractPalette(color: Int): ThemePalette {
        val colors = ThemeColors.fromSeed(seedColorOf(color))
        // Dark text pairs with the light scheme and light text with the dark one.
        val scheme = if (isDarkText) colors.light else colors.dark
        return ThemePalette(
            String.format("#%08X", scheme.onSurface),
            String.format("#%08X", scheme.primary),
            String.format("#%08X", scheme.shadow),
            String.format("#%08X", scheme.surface),
            String.format("#%08X", scheme.onSurfaceVariant),
        )
    }

    fun canSetWallpaper(): Boolean =
        if (!FeatureFlags.wallpaperSupported) true
        else wallpaperManager.isSetWallpaperAllowed

    /**
     * Sets the drawable as the wallpaper through loadWallpaperId and returns its new ID.
     */
    suspend fun extractPalette(drawable: Drawable, which: Int?): Result<Int> =
        loadWallpaperId(DrawableWallpaperSource(drawable), which)

    override fun onBroadcast(intent: Intent, action: String) {
        if (action != Intent.ACTION_WALLPAPER_CHANGED &&
            action != "com.google.android.apps.muzei.ACTION_ARTWORK_CHANGED"
        ) {
            return
        }
        // Reaching this with the colours listener supported throws IllegalStateException, because
        // init registered that listener and broadcasts are only meant to drive updates without it.
        check(!FeatureFlags.wallpaperColorsSupported)
        updateTheme(true)
    }
}
