/*
 * Shows a grid of wallpapers from a fetched manifest, followed by fixed link items, and animates a
 * chosen tile's image through a separate full-size image view. onCreate binds the views, wires the
 * rubber-band overscroll, the grid layout manager, the adapter and two back callbacks, then starts
 * loadWallpapers in the lifecycle scope. loadWallpapers shows a loading animation, fetches the
 * manifest and either fills the adapter or, after a short wait, shows an error item. While the
 * server is unreachable it starts a retry job that waits for the network and calls it again.
 * animateWallpaperExpansion reads expandedWallpaperHolder, which other code sets; with no holder
 * it only hides the image view.
 */
package dralalio.launcher.theming.wallpapers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.launcher.WallpaperCollectionAction as ActivityAction
import app.launcher.WallpaperCollectionListener as ActivityCallbacks
import app.launcher.WallpaperApplyClick as ActivityClickListener
import org.koin.android.ext.android.inject
import app.launcher.BaseActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.launcher.ExpansionAnimatorFactory as ClipAnimations
import app.launcher.ExpandAnimationListener
import app.launcher.ObjectUtils as ColorUtils
import app.launcher.ErrorItem
import app.launcher.ErrorHandlerHost as ErrorReporter
import app.launcher.WallpaperManifestLoader as FetchWallpaperCollectionInteractor
import app.launcher.WallpaperTileFadeIn as HolderAction
import app.launcher.ExpansionBounds as ImageTransition
import app.launcher.ExpansionBounds.Companion as ImageTransitions
import app.launcher.ActionItem as LinkItem
import app.launcher.WallpaperLoadRetry as RetryAction
import app.launcher.EdgeEffectFactory
import android.os.Build
import app.launcher.StepAction as StaticAction
import app.launcher.ThemeAttrs as ThemeColors
import app.launcher.DispatchFunction2 as ViewConfigurator
import app.launcher.RubberBandHelper as ViewUtils
import app.launcher.WallpaperCollectionAdapter as WallpaperAdapter
import app.launcher.WallpaperExpansionController as WallpaperBackCallback
import app.launcher.ActivityType
import app.launcher.WallpaperSpanSizeLookup
import app.launcher.ExpandedWallpaperHolder as WallpaperViewHolder
import dralalio.launcher.R
import dralalio.launcher.theming.ThemeManager as ThemeController
import dralalio.launcher.ui.LoadingAnimationView
import dralalio.launcher.ui.MotionLayoutRubberBandChild
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WallpaperCollectionActivity : BaseActivity() {
    private var isWallpaperExpanded = false
    @JvmField var loadPending = false

    private lateinit var rubberBandLayout: RubberBandLayout
    lateinit var recyclerView: RecyclerView
    lateinit var guidelineBottom: Guideline
    lateinit var headerTextView: TextView
    lateinit var loadingAnimationView: LoadingAnimationView
    lateinit var expandedWallpaperView: ImageView
    lateinit var largeFab: FloatingActionButton
    lateinit var motionLayout: MotionLayoutRubberBandChild
    private lateinit var rootLayout: ConstraintLayout

    lateinit var wallpaperAdapter: WallpaperAdapter
    private var isLightStatusBar = false
    @JvmField var expandedBackCallback: OnBackPressedCallback? = null

    @JvmField var currentWallpaper: WallpaperInfo? = null
    /**
     * Source tile for animateWallpaperExpansion; while it is null that method only hides
     * expandedWallpaperView.
     */
    @JvmField var expandedWallpaperHolder: WallpaperViewHolder? = null

    /**
     * Koin resolves each of these only on first access to value, so nothing is built until a
     * report or fetch happens.
     */
    @JvmField val errorReporter: Lazy<ErrorReporter> = inject()
    private val fetchWallpaperCollection: Lazy<FetchWallpaperCollectionInteractor> = inject()

    // job that retries loading while the server is unreachable
    private var retryJob: Job? = null
    // loads started, and the one whose list shows: a slower, older load's failure leaves that list
    private var loads = 0
    private var shownLoad = 0

    override fun getActivityType() = ActivityType.NONE

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Runs on the lifecycle scope and may call itself again from the retry job. Each call
         * takes a number from loads. For example, if call 1 is slow, call 2 succeeds and sets
         * shownLoad to 2, and call 1 then fails, call 1 stops after its delay because 2 > 1, and
         * call 2's list stays.
         */
        suspend fun loadWallpapers(activity: WallpaperCollectionActivity) {
            ColorUtils.setAnimationColor(
                activity.loadingAnimationView,
                ThemeColors.resolveColor(
                    activity.loadingAnimationView.context,
                    R.attr.onBackgroundColor,
                    null,
                    6
                ),
                "**"
            )
            activity.loadingAnimationView.fadeIn()

            // Rebuilt on every call and passed in both the success and error layouts, so these
            // entries show either way.
            val staticItems = buildList {
                add(LinkItem(R.string.wallpaper_collection_external_wallpapers, null, R.drawable.ic_ip_act_launch, ActivityAction(activity, 1)))
                add(LinkItem(R.string.klwp_integration, R.string.klwp_integration_summary, R.drawable.ic_ip_app_org_kustom_widget, StaticAction(17)))
            }

            // The number is taken before the suspending fetch, so calls are numbered in the order
            // they started, not the order they finish.
            val load = ++activity.loads
            val result = activity.fetchWallpaperCollection.value.fetchManifest()

            result.onSuccess { manifest ->
                activity.retryJob?.cancel()
                // The apply listener is attached only once a manifest has loaded.
                activity.largeFab.setOnClickListener(ActivityClickListener(activity))
                activity.loadingAnimationView.fadeOut()
                // The first list is empty here; on failure it carries the error item instead, so a
                // success replaces any earlier error.
                activity.wallpaperAdapter.updateItems(
                    emptyList<Any>(),
                    manifest.wallpapers,
                    staticItems
                )
                activity.recyclerView.layoutManager?.scrollToPosition(DEFAULT_INDEX)
                activity.retryJob = null
                // Marks this load as the one on screen; older failures compare against it below.
                activity.shownLoad = load
            }

            // A success returns here. A failure's exception is cast to ServerConnectionException
            // so its subtype can choose the branch below.
            val exception = (result.exceptionOrNull() ?: return) as ServerConnectionException

            val snackbarItem = ErrorItem(
                RetryAction(
                    activity,
                    exception
                )
            )
            // Waits 500 ms, then returns without touching the screen if a later load has already
            // shown its list.
            delay(500L)
            if (activity.shownLoad > load) return
            activity.loadingAnimationView.fadeOut()

            // Unreachable server: shows the error item with no wallpapers but keeps the static
            // items.
            if (exception is ServerUnreachableException) {
                activity.wallpaperAdapter.updateItems(
                    Collections.singletonList(snackbarItem),
                    emptyList<Any>(),
                    staticItems
                )
                // A retry starts only when none is recorded, and a success clears the field again.
                if (activity.retryJob == null) {
                    activity.retryJob = activity.lifecycleScope.launch {
                        // Suspends until the network is available, then runs a fresh load that
                        // gets its own number.
                        app.launcher.NetworkWaiter(activity).awaitNetwork()
                        loadWallpapers(activity)
                    }
                }
            } else {
                activity.errorReporter.value.report(null, exception)
                activity.loadingAnimationView.fadeOut()
            }
        }
    }

    /**
     * Added to the dispatcher after expandedBackCallback, so when both are enabled this one
     * receives back presses first.
     */
    @JvmField val backPressCallback = WallpaperBackCallback(this)

    init {
        // Registered in init, before the activity reaches STARTED, as the result API requires.
        registerForActivityResult(ActivityResultContracts.GetContent(), ActivityCallbacks(this))
    }

    override fun isEdgeToEdge() = true

    /**
     * rootLayout is lateinit and only set in onCreate, so calling this earlier throws.
     */
    override fun getRootView(): ViewGroup = rootLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // start itself themed
        setTheme(
            (settings as ThemeController).useBlackAsDarkTheme.let {
                // The black variant is used only when the setting is on.
                if (it) R.style.DefaultTheme_Black else R.style.DefaultTheme
            }
        )
        // force is true, so the overlay's values replace any the base theme already set.
        theme.applyStyle(R.style.ThemeOverlay_SystemBars_Transparent, true)

        // Content is laid out behind the system bars; the insets listener set below handles the
        // spacing.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContentView(R.layout.wallpapers_activity)

        rootLayout = findViewById(R.id.root_view)
        guidelineBottom = findViewById(R.id.guideline_bottom)
        rubberBandLayout = findViewById(R.id.rubber_band_layout)
        headerTextView = findViewById(R.id.header_text_view)
        recyclerView = findViewById(R.id.recycler_view)
        loadingAnimationView = findViewById(R.id.loading_animation_view)
        expandedWallpaperView = findViewById(R.id.wallpaper_expanded)
        largeFab = findViewById(R.id.large_fab)
        val toolbarBackground = findViewById<View>(R.id.toolbar_background)
        motionLayout = findViewById(R.id.motion_layout)
        ViewUtils.bindRubberBand(motionLayout, ViewConfigurator(5))
        motionLayout.setRubberBandLayout(rubberBandLayout)
        recyclerView.setEdgeEffectFactory(EdgeEffectFactory(rubberBandLayout))

        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, ActivityCallbacks(this))

        // light status bar flag (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        isLightStatusBar =
            Build.VERSION.SDK_INT >= 23 && (window.decorView.systemUiVisibility and 8192) == 8192

        wallpaperAdapter = WallpaperAdapter(this, this@WallpaperCollectionActivity)
        val layoutManager: GridLayoutManager = WallpaperLayoutManager(this@WallpaperCollectionActivity, rubberBandLayout)
        // The span lookup is set before the layout manager is attached to the list.
        layoutManager.spanSizeLookup = WallpaperSpanSizeLookup(this@WallpaperCollectionActivity, layoutManager, 1)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = wallpaperAdapter

        // clip the list below the toolbar and let it start beneath it
        recyclerView.doOnLayout {
            // With no toolbar background view, the list keeps its padding and has no clip.
            // Example: toolbar height 112 and padding top 24 give a top padding of 136 and a clip
            // top of 56. A bottom of Int.MAX_VALUE leaves the bottom unclipped. doOnLayout runs
            // once, so the padding is added only once.
            toolbarBackground?.let { toolbar ->
                val contentHeight = toolbar.height
                val recyclerViewTop = recyclerView.paddingTop + contentHeight

                recyclerView.clipBounds = Rect(
                    0,
                    contentHeight / 2,
                    recyclerView.width,
                    Int.MAX_VALUE
                )
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    recyclerViewTop,
                    recyclerView.paddingRight,
                    recyclerView.paddingBottom
                )
                recyclerView.scrollToPosition(DEFAULT_INDEX)
            }
        }
        // A window widened later without this screen made again (split screen, freeform) widens the list: its clip follows.
        recyclerView.addOnLayoutChangeListener { list, left, _, right, _, _, _, _, _ ->
            list.clipBounds?.takeIf { it.right != right - left }?.let { list.clipBounds = Rect(it.left, it.top, right - left, it.bottom) }
        }

        // Starts disabled and stays inactive until other code enables it.
        expandedBackCallback = onBackPressedDispatcher.addCallback(this, false, ActivityAction(this, 0))

        onBackPressedDispatcher.addCallback(this, backPressCallback)

        // The load is cancelled with the activity's lifecycle.
        lifecycleScope.launch {
            loadWallpapers(this@WallpaperCollectionActivity)
        }
    }

    /**
     * When info is null, the bounds are computed from the holder's image view to
     * expandedWallpaperView.
     */
    fun animateWallpaperExpansion(info: ImageTransition?) {
        // Hides the FAB first so it stays out of the animation.
        largeFab.hide()

        lifecycleScope.launch {
            isWallpaperExpanded = false
        }

        // Stops backPressCallback from taking back presses while this animation runs.
        backPressCallback.isEnabled = false

        // Both bars get the light-status-bar value read in onCreate.
        windowController.isAppearanceLightStatusBars = isLightStatusBar
        windowController.isAppearanceLightNavigationBars = isLightStatusBar

        expandedWallpaperHolder?.let { holder ->
            val targetInfo = info ?: ImageTransitions.compute(
                holder.imageView,
                expandedWallpaperView
            )

            val expanded = expandedWallpaperView

            val wallpaper = HolderAction(holder)

            val startBounds = targetInfo.startRect
            val collapsedClip = targetInfo.middleRect
            val expandedClip = targetInfo.endRect
            val scale = targetInfo.scale

            AnimatorSet()
                .apply {
                    // The last argument is 16 dp in pixels divided by the scale. For example,
                    // density 2.75 and scale 0.5 give 16 × 2.75 / 0.5 = 88.
                    play(ClipAnimations.create(expanded, expandedClip, collapsedClip, 0f,
                        8 * 2 * expanded.resources.displayMetrics.density / scale
                    )).apply {
                        // The view moves to the start rect's top-left corner and scales by the
                        // transition scale, together with the clip change.
                        with(ObjectAnimator.ofFloat(expanded, View.X, startBounds.left))
                        with(ObjectAnimator.ofFloat(expanded, View.Y, startBounds.top))
                        with(ObjectAnimator.ofFloat(expanded, View.SCALE_X, scale))
                        with(ObjectAnimator.ofFloat(expanded, View.SCALE_Y, scale))
                    }
                    addListener(ExpandAnimationListener(1, expanded, wallpaper))
                    interpolator = DecelerateInterpolator()
                    // All parts share a 250 ms duration and one decelerating interpolator.
                    duration = 250L
                    start()
                }
        } ?: run {
            // With no source tile there is nothing to animate from, so the image view is only
            // hidden.
            expandedWallpaperView.visibility = View.INVISIBLE
        }
    }
}
