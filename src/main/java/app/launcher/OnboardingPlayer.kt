/*
 * Plays a muted DASH onboarding video into a SurfaceView and ties the player to a lifecycle. The
 * constructor tunes a track selector, builds the DashPlayer, attaches the view and listener, and
 * prepares playback only when the user settings are not completed; otherwise it resolves
 * playbackState at once. onStateChanged pauses on one lifecycle event and resumes on another. A
 * coroutine launched in scope keeps the player until cancellation, then releases it and
 * unregisters the observer.
 */
package app.launcher

import android.content.Context
import android.view.SurfaceView
import androidx.media3.exoplayer.dash.DashMediaSource
import kotlinx.coroutines.awaitCancellation

internal class OnboardingPlayer(
    factory: DashMediaSource.Factory,
    view: SurfaceView,
    private val registry: LifecycleRegistry,
    private val scope: LifecycleObserver2,
    private val listener: CallbackDispatcher,
    userSettings: UserSettings,
    context: Context,
    private val callbacks: ApiClient,
) : LifecycleObserverBase {
    private val player: DashPlayer
    private val playbackState: PurchaseChannel
    /**
     * Set only when onStateChanged pauses the player itself, and cleared on resume, so a pause
     * started elsewhere is never undone here.
     */
    private var pausedByLifecycle = false

    init {
        val selector = ContextHolder(context)

        val initialParameters = selector.selectorParameters()
        val parametersBuilder = SelectorParametersBuilder(initialParameters)

        // Prefer the "zxx" text language so that no captions get picked
        val langs = arrayOf("zxx")
        val builder = TrackPrefs.create()
        builder.addLanguage(langs[0].let{ LanguageUtil.fromTag(it) })
        val textLanguages = builder.build()
        parametersBuilder.preferred = textLanguages
        parametersBuilder.flagEnabled = false

        // Make sure renderer 3 is not disabled
        val disabledRenderers = parametersBuilder.rendererDisabled
        if (disabledRenderers.get(3)) disabledRenderers.delete(3)

        val parameters = SelectorParameters(parametersBuilder)

        selector.applyParameters(parameters)

        // Reads the selector's parameters back after the first apply, then applies the same
        // parameters onto them a second time.
        val mergedBuilder = SelectorParametersBuilder(selector.selectorParameters())
        mergedBuilder.apply(parameters)
        selector.applyParameters(SelectorParameters(mergedBuilder))

        val factories = PlayerBuilder(context, factory)
        // check throws IllegalStateException if the builder is already marked built; it is marked
        // built before DashPlayer is constructed from it.
        check(!factories.built)
        factories.errorHandler = LifecycleObserver(21, selector)
        check(!factories.built)
        factories.built = true
        val innerPlayer = DashPlayer(factories)

        this.player = innerPlayer

        this.playbackState = DateRangeUtil.create(PrefKeys.value)

        val playerListener = PlayerListener(this)

        // The cast throws ClassCastException for any other UserSettings type; this flag chooses
        // between preparing the player and resolving playbackState straight away.
        val isCompletedState = (userSettings as DefaultRoleState).isCompleted

        innerPlayer.attachView(view)
        innerPlayer.addListener(playerListener)
        innerPlayer.setMediaSource(ApiUri.parse("https://videos.launcher.example/onboarding.mpd"))
        innerPlayer.setVolume(0)
        if (!isCompletedState) {
            innerPlayer.prepare()
        }

        if (isCompletedState) {
            playbackState.resolveAll(null, CompletedState.state)
        }

        this.registry.addObserver(this)

        scope.launch { awaitPrepare() }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: LifecycleEvent) {
        when (event.ordinal) {
            // Pauses only when the state is 3, the player is loaded and errorCount is zero;
            // checkThread runs before every state read.
            3 -> {
                val p = player
                p.checkThread()
                if (p.state.playbackState == 3) {
                    p.checkThread()
                    if (p.state.isLoaded) {
                        p.checkThread()
                        if (p.state.errorCount == 0) {
                            p.checkThread()
                            p.setPlayback(1, false)
                            pausedByLifecycle = true
                        }
                    }
                }
            }

            2 -> if (pausedByLifecycle) {
                val p = player
                p.checkThread()
                p.setPlayback(1, true)
                pausedByLifecycle = false
            }
        }
    }

    /**
     * Suspends until scope is cancelled; the catch then releases the player and unregisters the
     * observer before rethrowing, so cancellation still propagates.
     */
    private suspend fun awaitPrepare() {
        try {
            awaitCancellation()
        }
        catch (e: Throwable) {
            player.release()
            this.registry.removeObserver(this)
            throw e
        }
    }

    companion object
}
