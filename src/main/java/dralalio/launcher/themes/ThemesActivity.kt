/*
 * Shows theme previews in a snapping list and applies the one in front when the apply button is
 * pressed. onCreate wires the views, insets, the list, its snap helper and the adapter, then lists
 * themes through loadThemes, either at once or once onboarding ends. loadThemes builds the items
 * off the main thread for the current premium state and runs again whenever that state changes.
 * Applying runs the wallpaper, font and icon pack steps in order, stopping at the first failure,
 * then writes layout and preference settings, stores the theme id and hands off to the home
 * screen. The store's applies counter and isApplying, together with restarting, mark an apply in
 * progress and are unwound on success, failure or cancellation.
 */
package dralalio.launcher.themes

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Dispatchers
import app.launcher.ThemeCatalog
import app.launcher.lfyfRO5zxuvgFX

import app.launcher.Analytics
import core.AssetRepository
import core.BackgroundTintDrawable
import app.launcher.BaseActivity
import core.CallbackRegistry
import core.CurrentThemeStore
import core.DefaultCallbackRegistry
import app.launcher.ErrorReporter as DefaultErrorReporter
import core.DefaultHomeLayoutStore
import core.DefaultOnboardingStatus
import core.DefaultPremiumPrompter
import core.DefaultPremiumRepository
import core.DefaultWallpaperProcessor
import core.DownloadedFont
import app.launcher.ErrorReporter
import core.FontLoader
import core.FontLoaderDependencies
import dralalio.launcher.text.FontManager
import dralalio.launcher.themes.ThemeFont as FontSpec
import core.DefaultFontRegistry
import core.HomeLayout
import core.HomeLayoutStore
import core.HomeScreenModel
import core.HomeScreenStyle
import app.launcher.IconPackManager
import core.LayoutSettings
import core.LocalFont
import core.OnboardingFlow
import core.OnboardingStatus
import core.PremiumPrompter
import core.PremiumRepository
import core.PreviewLayoutListener
import core.RubberBandController
import app.launcher.EdgeEffectFactory
import app.launcher.ReminderLoader
import app.launcher.WallpaperChangeTask
import app.launcher.ActivityType as Screen
import core.ScreenMetrics
import core.ScreenMetricsUtils
import core.ThemeAdapter
import core.ThemeItem
import core.ThemePreviewDependencies
import core.ThemeScrollListener
import core.ThemeSnapHelper
import core.ThemeViewHolder
import core.ThemesViewModel
import core.TypefaceCache
import core.WallpaperProcessor
import core.WallpaperTarget
import core.applyThemePack

import dralalio.launcher.R
import dralalio.launcher.screen.CustomExtendedFab
import dralalio.launcher.text.FontManager as FontManagerImpl
import dralalio.launcher.theming.ThemeManager as AppThemeManager
import dralalio.launcher.theming.wallpaper.WallpaperApplier
import dralalio.launcher.theming.wallpaper.WallpaperException
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.ui.RubberBandListLayoutManager

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class ThemesActivity : BaseActivity() {
    companion object {}

    lateinit var recyclerView: RecyclerView
    lateinit var rootView: ConstraintLayout
    lateinit var clickZones: ClickScrollView
    lateinit var applyButton: CustomExtendedFab
    lateinit var previewDummy: View
    lateinit var bottomGuideline: Guideline
    lateinit var rubberBand: RubberBandLayout
    lateinit var adapter: ThemeAdapter
    lateinit var backgroundTintView: View
    lateinit var themeSettings: ScreenMetrics
    /**
     * Offset passed to scrollToPositionWithOffset when loadThemes restores the saved position; it
     * starts at 0.
     */
    var itemOffset = 0
    lateinit var topGuideline: Guideline
    lateinit var fontLoader: FontLoader
    lateinit var snapHelper: ThemeSnapHelper
    override fun getActivityType() = Screen.THEMES
    override fun isEdgeToEdge() = true
    /**
     * Koin's inject resolves each dependency lazily, on first access rather than when the activity
     * is constructed.
     */
    private val fontLoaderDependencies by inject<FontLoaderDependencies>()
    private val previewDependencies by inject<ThemePreviewDependencies>()
    private val layoutSettings by inject<LayoutSettings>()
    private val onboardingStatus by inject<OnboardingStatus>()
    private val onboardingFlow by inject<OnboardingFlow>()
    private val assetRepository by inject<AssetRepository>()
    private val homeLayoutStore by inject<HomeLayoutStore>()
    private val homeScreenModel by inject<HomeScreenModel>()
    private val fontManager by inject<FontManager>()
    private val iconPackManager by inject<IconPackManager>()
    private val callbackRegistry by inject<CallbackRegistry>()
    private val premiumRepository by inject<PremiumRepository>()
    private val premiumPrompter by inject<PremiumPrompter>()
    private val currentThemeStore by inject<CurrentThemeStore>()
    private val errorReporter by inject<ErrorReporter>()
    private val wallpaperApplier by inject<WallpaperApplier>()
    /**
     * The view model outlives configuration changes, so savedPosition written in onDestroy is
     * still there for the next loadThemes.
     */
    private val viewModel by viewModels<ThemesViewModel>()
    /**
     * -1 stands for no selection; loadThemes sets it back to -1 after each listing before it calls
     * the scroll listener.
     */
    var selectedPosition = -1
    /**
     * Runs while the activity is constructed, so the injected registry is resolved at that point,
     * before onCreate; it registers key 2 with an empty callback.
     */
    private val callbackRegistration = (callbackRegistry as DefaultCallbackRegistry).register(2) { }
    val interpolator = AccelerateDecelerateInterpolator()
    /**
     * Added to the list in onCreate, and also called directly by loadThemes with zero deltas so it
     * can re-evaluate the item in front without a scroll.
     */
    private val scrollListener = ThemeScrollListener(this)
    /** Lists the themes again at each change of the licence, unlocked once it reads Pro. */
    private val licenceListener = app.launcher.BreakerLifecycle { lifecycleScope.launch { loadThemes() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setTheme has to come before setContentView, or the inflated views keep the previous
        // theme's attributes.
        setTheme(
            if ((settings as AppThemeManager).useBlackAsDarkTheme) {
                R.style.DefaultTheme_Black
            } else {
                R.style.DefaultTheme
            }
        )
        // With force set to true, the overlay's system bar attributes replace those of the base
        // style chosen above.
        theme.applyStyle(R.style.ThemeOverlay_SystemBars_Transparent_DarkBackground, true)
        // Content draws behind the system bars; the insets listener below keeps the UI clear of
        // them by moving the two guidelines.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.themes_activity)

        rootView = findViewById<ConstraintLayout>(R.id.root_view)
        topGuideline = findViewById<Guideline>(R.id.guideline_top)
        bottomGuideline = findViewById<Guideline>(R.id.guideline_bottom)
        backgroundTintView = findViewById<View>(R.id.background_tint_view)
        previewDummy = findViewById<View>(R.id.theme_preview_dummy)

        clickZones = findViewById<ClickScrollView>(R.id.clickable_zones_view)
        rubberBand = findViewById<RubberBandLayout>(R.id.rubber_band_layout)
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        applyButton = findViewById<CustomExtendedFab>(R.id.button_apply)
        themeSettings = ScreenMetricsUtils.fromActivity(this)

        val wallpaperProcessor = get<WallpaperProcessor>()

        (wallpaperProcessor as DefaultWallpaperProcessor).attach(this)

        // The guidelines follow the bar sizes, for example a 63 px status bar and a 126 px
        // navigation bar put the top guideline at 63 px and the bottom one 126 px from the end.
        // The insets are returned unconsumed so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            topGuideline.setGuidelineBegin(systemBars.top)
            bottomGuideline.setGuidelineEnd(systemBars.bottom)
            insets
        }

        recyclerView.apply {
            // Adapter changes never resize the list, and four off-screen item views are kept bound
            // so nearby previews return without rebinding.
            setHasFixedSize(true)
            setItemViewCacheSize(4)
            layoutManager = RubberBandListLayoutManager(context, RubberBandController(rubberBand), 0)
            setEdgeEffectFactory(
                EdgeEffectFactory(rubberBand)
            )
        }
        // Runs in lifecycleScope, so leaving the screen cancels an apply in progress, which the
        // completion hook in applyTheme then undoes.
        applyButton.setOnClickListener {
            lifecycleScope.launch { applySelectedTheme() }
        }

        backgroundTintView.background = BackgroundTintDrawable(this)
        val newSnapHelper = ThemeSnapHelper(
            this
        )
        snapHelper = newSnapHelper
        // The snap helper is attached before clickZones receives it, so the click zones scroll a
        // list that already snaps.
        newSnapHelper.attachToRecyclerView(recyclerView)
        clickZones.attach(recyclerView, snapHelper)
        recyclerView.addOnScrollListener(scrollListener)

        val dependencies = fontLoaderDependencies
        // onDestroy unregisters this loader from the registry and clears the typeface cache it
        // uses.
        fontLoader = FontLoader(
            assetRepository,
            dependencies.registry,
            dependencies.cache,
            dependencies.downloader
        )

        val previews = previewDependencies
        adapter = ThemeAdapter(
            lifecycleScope,
            layoutInflater,
            fontLoader,
            previews.iconRenderer,
            previews.labelRenderer,
            previews.wallpaperRenderer,
            previews.clockRenderer,
            previews.dockRenderer,
            previews.searchBarRenderer,
            previews.widgetRenderer,
            previews.folderRenderer,
            previews.badgeRenderer,
            previews.shapeRenderer,
            previews.gridRenderer
        )

        recyclerView.adapter = adapter
        // When onboarding is required, the apply button stays hidden with auto-show turned off,
        // and themes are listed only once the flow calls back. In that case no licence listener is
        // added here.
        if (!(onboardingStatus as DefaultOnboardingStatus).isRequired) {
            lifecycleScope.launch { loadThemes() }
            // The licence can change while the gallery shows (a purchase, or the store answering in a new process, which
            // reads unpaid until then: LicenseChecker.refresh): the themes are then listed again.
            get<dralalio.launcher.niagarald.LicenseChecker>().listeners.add(licenceListener)
        } else {
            applyButton.let {
                it.hide()
                it.isAutoShowEnabled = false
            }
            onboardingFlow.start(Screen.THEMES) {
                lifecycleScope.launch { loadThemes() }
            }
        }

        val metrics = themeSettings
        previewDummy.apply {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            // Keeps the dummy the shape of the screen, for example "1080:2400" for a 1080 by 2400
            // screen.
            lp.dimensionRatio = "${metrics.width}:${metrics.height}"
            layoutParams = lp
        }

        previewDummy.addOnLayoutChangeListener(
            PreviewLayoutListener(metrics.width, metrics.height, this,
            metrics.insets
        )
        )

        // Tablets may rotate freely, while phones keep an orientation that ignores the sensor.
        requestedOrientation =
            if (resources.getBoolean(R.bool.is_tablet)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
    }

    /**
     * Reads the premium state, builds the items on Dispatchers.Default, and resumes on
     * lifecycleScope's main dispatcher before submitting them to the adapter.
     */
    internal suspend fun loadThemes() {
        val isPremium = (premiumRepository as DefaultPremiumRepository).currentState().isPremium
        val themes = withContext(Dispatchers.Default) {
            ThemeItem.load(this@ThemesActivity, ThemeCatalog.themes, isPremium)
        }
        // A load begun before the licence changed would list the themes as they were: they are listed again.
        if (isPremium != (premiumRepository as DefaultPremiumRepository).currentState().isPremium) return loadThemes()
        adapter.items.submit(themes)
        // The button of the theme in front follows its lock again (a licence change lists the themes anew).
        selectedPosition = -1
        // The zero deltas cause no scroll; the call only lets the listener react to the new items
        // under the current front position.
        scrollListener.onScrolled(recyclerView, 0, 0)
        val layoutManager = recyclerView.layoutManager
        val position = viewModel.savedPosition
        // The saved position is restored only for a LinearLayoutManager and only when it holds a
        // value other than -1.
        if (layoutManager is LinearLayoutManager && position != -1) {
            layoutManager.scrollToPositionWithOffset(position, itemOffset)
            // Restored once: a later listing (a licence change) keeps the theme in front.
            viewModel.savedPosition = -1
        }
    }

    /**
     * Applies the theme under the snap point, or returns if nothing is snapped or the holder has
     * no adapter position.
     */
    private suspend fun applySelectedTheme() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val holder = recyclerView.getChildViewHolder(snapView) as ThemeViewHolder
        val position = holder.bindingAdapterPosition
        // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) while the holder is unbound or
        // waiting for an adapter update.
        if (position == -1) {
            return
        }
        val item = adapter.items[position]
        // A locked theme shows the premium prompt, anchored to the apply button with code 6,
        // instead of being applied.
        if (!item.isUnlocked) {
            (premiumPrompter as DefaultPremiumPrompter).showPrompt(applyButton, 6)
            return
        }
        // Ignore touches on the list while the theme is being applied
        recyclerView.setOnTouchListener { _, _ -> true }
        recyclerView.smoothScrollToPosition(position)
        holder.progressIndicator.show()
        applyTheme(item)
        // This point is reached after an apply that failed or stopped; a successful one has
        // already finished the activity.
        holder.progressIndicator.hide()
        recyclerView.setOnTouchListener(null)
    }

    /**
     * Resolves the font through the loader and returns false after reporting if resolution fails.
     * A local font is set by id and broadcast, a downloaded one is handed to selectRemoteFont, and
     * both cases return true.
     */
    private suspend fun applyFont(font: FontSpec): Boolean {
        val result = fontLoader.resolve(font)
        val error = result.exceptionOrNull()
        if (error != null) {
            (errorReporter as DefaultErrorReporter).report(null, error)
            return false
        }
        when (val resolved = result.getOrThrow()) {
            is LocalFont -> {
                val fonts = fontManager as FontManagerImpl
                fonts.setFontType(resolved.fontId)
                Analytics.logEvent("font_changed")
                fonts.notifyFontChanged()
            }
            is DownloadedFont -> {
                if ((fontManager as FontManagerImpl).selectRemoteFont(resolved.font) == Unit) {
                    return true
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return true
    }

    /**
     * applies counts overlapping applies, and only the last one to leave clears isApplying,
     * restarting and font visibility. For example, with two overlapping applies the counter is 2,
     * and a failure in the first brings it to 1 and returns, leaving the flags set for the second.
     */
    private suspend fun applyTheme(item: ThemeItem) {
        currentThemeStore.isApplying = true
        restarting = true
        currentThemeStore.applies++
        (fontManager as FontManagerImpl).setVisible(true)
        val themeChanged = CompletableDeferred<Unit>()
        // The listener is registered before any step runs, so a change the theme manager reports
        // while the steps run still completes themeChanged.
        val listener = WallpaperChangeTask(0, this, ReminderLoader { themeChanged.complete(Unit) })
        (settings as AppThemeManager).listeners.register(listener)
        // An apply cut short (the screen left, its scope cancelled mid-step) is undone as a failed one is.
        currentCoroutineContext().job.invokeOnCompletion { cause ->
            if (cause != null) {
                (settings as AppThemeManager).listeners.remove(listener)
                if (--currentThemeStore.applies > 0) return@invokeOnCompletion
                currentThemeStore.isApplying = false
                restarting = false
                (fontManager as FontManagerImpl).setVisible(false)
            }
        }

        // Each step runs only if the one before succeeded: first the wallpaper, then the font,
        // then the icon pack.
        var applied = applyWallpaper(item.definition)
        if (applied) {
            applied = applyFont(item.definition.font)
        }
        if (applied) {
            val iconPacks = iconPackManager
            // If no installed pack matches the theme's configuration, the apply counts as failed.
            val installedPack = iconPacks.findPack(item.definition.anyconsConfig)
            applied = if (installedPack == null) false else iconPacks.applyThemePack(installedPack, this@ThemesActivity)
        }
        if (applied) {
            // Give the theme manager up to five seconds to report the change
            lfyfRO5zxuvgFX.BmRqBsvlXz(5000L) { themeChanged.await() }
            (settings as AppThemeManager).listeners.remove(listener)

            // This local name hides the activity's settings property, so the theme manager is
            // reached through getSettings() until the end of this block.
            val settings = item.definition.settings
            val accentColor = item.accentColor
            // The theme's top padding percentage is written straight into the injected layout
            // settings.
            layoutSettings.favoritesTopPaddingPercentage = settings.topPaddingPercentage
            (getSettings() as AppThemeManager).primaryColorChange(accentColor, true)
            // textThemeMode ordinal 0 maps to dark text mode 1 and ordinal 1 maps to 2. Any further enum
            // value throws, so adding a scheme requires a new branch here.
            val nightMode = when (settings.textThemeMode.ordinal) {
                0 -> 1
                1 -> 2
                else -> throw NoWhenBranchMatchedException()
            }
            (getSettings() as AppThemeManager).setDarkTextMode(nightMode, true)

            val editor = preferences.edit()
            // hideFavoritesLabels ordinal 0 leaves the stored label preference untouched. Ordinal 1
            // shows labels and ordinal 2 hides them.
            when (settings.hideFavoritesLabels.ordinal) {
                0 -> {}
                1 -> editor.putBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false)
                2 -> editor.putBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", true)
                else -> throw NoWhenBranchMatchedException()
            }
            editor.putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", settings.iconSize)
            // A theme without an icon shape stores shape id 3.
            editor.putInt("dralalio.launcher.key.ICON_SHAPE", settings.iconShape?.id ?: 3)
            // apply() commits the edits in memory at once and writes them to disk in the
            // background.
            editor.apply()

            applyHomeScreenStyle(item.homeScreenStyle)

            val themeId = item.definition.themeId
            val store = currentThemeStore
            // On success the counter drops by one and isApplying is cleared without checking the
            // count.
            store.applies--
            store.isApplying = false
            val storeEditor = store.storage.preferences.edit()
            // The stored id is the value that marks this theme as current in the store.
            storeEditor.putString("dralalio.launcher.key.sbg36J6Xtn", themeId)
            storeEditor.apply()
            store.notifyChanged(false)
            // Without Pro a downloaded font counts only once a theme is stored (FontManager.getFontType): its set is built again.
            (fontManager as FontManagerImpl).notifyFontChanged()

            val bundle = Bundle()
            bundle.putString("item_id", themeId)
            Analytics.logEvent("theme_applied", bundle)

            // restarting is cleared before the home screen launches and this activity finishes.
            restarting = false
            sharedViewModel.refresh(lifecycleScope)
            (get<app.launcher.RatePromptHost>() as app.launcher.InAppReviewPrompt).offerAfterThemeApplied()
            launchHome()
            finish()
            // Last: from Android 9 the theme's font ends the process here, which comes back on the home, not the gallery.
            (fontManager as FontManagerImpl).setVisible(false)
            return
        }

        (settings as AppThemeManager).listeners.remove(listener)
        // Failure path: the listener is removed and the flags are cleared only when no other apply
        // is still counted.
        if (--currentThemeStore.applies > 0) return
        currentThemeStore.isApplying = false
        restarting = false
        (fontManager as FontManagerImpl).setVisible(false)
    }

    /**
     * Builds a home layout from the theme's spec, saves it, and reloads the home model. The
     * adapter is then told on the main thread to rebind every preview.
     */
    private suspend fun applyHomeScreenStyle(style: HomeScreenStyle) {
        val layout = HomeLayout.create(style.layoutSpec, this)
        (homeLayoutStore as DefaultHomeLayoutStore).save(layout, true)
        homeScreenModel.reload()
        withContext(Dispatchers.Main) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Applies the wallpaper to both targets, reports any error, and returns whether the result
     * succeeded.
     */
    private suspend fun applyWallpaper(definition: ThemeDefinition): Boolean {
        val result = wallpaperApplier.apply(definition, WallpaperTarget.BOTH)
        val error = result.exceptionOrNull() as WallpaperException?
        if (error != null) {
            (errorReporter as DefaultErrorReporter).report(null, error)
        }
        return result.isSuccess
    }

    /**
     * Saves the snapped item's adapter position to the view model, or -1 when there is no layout
     * manager or snapped view. For example, a theme at position 5 in front is restored as position
     * 5 by the next loadThemes. It also detaches the font loader from the registry and empties the
     * typeface cache.
     */
    override fun onDestroy() {
        super.onDestroy()
        get<dralalio.launcher.niagarald.LicenseChecker>().listeners.remove(licenceListener)
        viewModel.savedPosition = recyclerView.layoutManager?.let { layoutManager ->
            snapHelper.findSnapView(
                layoutManager
            )?.let {
                layoutManager.getPosition(it)
            }
        } ?: -1
        fontLoader.run {
            (registry as DefaultFontRegistry).loaders.unregister(this)
            cacheHolder.run {
                (cache as TypefaceCache).entries.clear()
            }
        }
    }

    /**
     * Hands the base class the constraint root that setContentView inflated.
     */
    override fun getRootView(): ViewGroup = rootView
}
