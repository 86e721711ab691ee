/*
 * Runs the first-start onboarding screen: it binds its views, builds the legal text with tappable
 * links, prepares an intro video, then moves through numbered steps that animate the screen and
 * finally wire the accept and decline buttons. The first global layout shrinks the legal text if
 * needed and starts step 2, which fades in the background and plays the logo with haptic cues. A
 * callback handed to the video player starts step 3, which cancels whatever step is still running
 * and swaps the video for a still image before showing the terms. Only one step coroutine runs at
 * a time, through stepJob. Accepting calls finishIntroducation at most once, which records the
 * chosen settings unless the user opts out of analytics, then finishes setup in a coroutine.
 */
package app.launcher

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.dash.DashMediaSource
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import com.airbnb.lottie.LottieAnimationView
import common.awaitEnd
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Registers itself as the global layout listener so it can measure the legal text once, after the
 * first layout pass.
 */
class FirstStartFragment :
    Fragment(R.layout.first_start_fragment),
    ViewTreeObserver.OnGlobalLayoutListener {
    lateinit var firstStartLayout: View
    lateinit var progressBar: ProgressBar
    lateinit var backgroundView: View

    lateinit var videoCaption: TextView

    lateinit var surfaceView: SurfaceView

    lateinit var logoView: LottieAnimationView

    lateinit var fadeOutOverlay: View

    lateinit var videoContainer: ViewGroup

    lateinit var fallbackImage: ImageView

    lateinit var videoPlayer: OnboardingVideoPlayer

    lateinit var legalText: TextView
    lateinit var positiveButton: TextView
    lateinit var negativeButton: TextView
    lateinit var termsContainer: View
    lateinit var sloganView: TextView

    val argsStore: FirstStartArgsStore = get()
    /**
     * Read while the fragment is constructed, so the store's pending args must be set before that;
     * a null value makes checkNotNull throw IllegalStateException.
     */
    val args: FirstStartFragmentArgs = checkNotNull(argsStore.pendingArgs.value)

    val legalLinks: LegalLinks by inject()
    val featureFlags: RemoteFeatureFlags by inject()
    val setupPreferences: SetupPreferences by inject()
    val roundedImageConfig: RoundedImageConfig by inject()
    val appearanceConfig: AppearanceConfig by inject()
    val analyticsTracker: AnalyticsTracker by inject()
    val config: Config by inject()
    val animations: OnboardingAnimations by inject()
    val onboardingVideoSource: OnboardingVideoSource by inject()
    val onboardingVideoConfig: OnboardingVideoConfig by inject()

    /**
     * The context is fetched through a lambda because requireContext throws while the fragment is
     * not yet attached, as it is during construction.
     */
    val backgroundState = BackgroundState { requireContext() }

    /**
     * Starts at 1; only steps 2 and 3 launch work, and any other value just cancels the running
     * step.
     */
    @JvmField var currentStep = 1
    var stepJob: Job? = null

    var introState: IntroState = IntroState.Initial

    var termsVisible = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val context = view.context
        firstStartLayout = ViewCompat.requireViewById(view, R.id.first_start_layout)
        backgroundView = ViewCompat.requireViewById(view, R.id.first_start_background)
        logoView = ViewCompat.requireViewById(view, R.id.logo)
        surfaceView = ViewCompat.requireViewById(view, R.id.surface_view)
        videoContainer = ViewCompat.requireViewById(view, R.id.video_container)
        fallbackImage = ViewCompat.requireViewById(view, R.id.video_fallback_image)
        progressBar = ViewCompat.requireViewById(view, R.id.progress_bar)
        termsContainer = ViewCompat.requireViewById(view, R.id.terms_container)
        fadeOutOverlay = ViewCompat.requireViewById(view, R.id.fade_out_overlay)
        positiveButton = ViewCompat.requireViewById(view, R.id.button_positive)
        negativeButton = ViewCompat.requireViewById(view, R.id.button_negative)
        videoCaption = ViewCompat.requireViewById(view, R.id.video_caption)
        sloganView = ViewCompat.requireViewById(view, R.id.slogan)
        legalText = ViewCompat.requireViewById(view, R.id.legal_text)

        // Pads the root by the system bar insets and returns them unconsumed, so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(firstStartLayout) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            firstStartLayout.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Text size of the legal text is adjusted once its line count is known
        firstStartLayout.viewTreeObserver.addOnGlobalLayoutListener(this)

        val videoConfig = onboardingVideoConfig
        // The lambda lets the player advance the screen to step 3; the player also gets the
        // lifecycle and scope, so its work ends with the fragment.
        videoPlayer =
            OnboardingVideoPlayer(
                DashMediaSource.Factory(onboardingVideoSource.dataSourceFactory),
                surfaceView,
                lifecycle,
                lifecycleScope,
                { setCurrentStep(3) },
                videoConfig.videoUri,
                videoConfig.captionUri,
                videoConfig.fallbackUri,
            )
        surfaceView.isInvisible = true
        // isInvisible rather than gone keeps both views in layout, so the legal text has a valid
        // lineCount in onGlobalLayout before anything is shown.
        firstStartLayout.isInvisible = true

        (requireActivity() as HomeActivity).overlays.register(this)
        // Marks the activity as showing first start and refreshes its system UI; onDestroyView
        // reverses both and unregisters the overlay.
        val activity = requireActivity() as HomeActivity
        activity.isFirstStartShowing = true
        activity.updateSystemUi()

        lifecycleScope.launch {
            videoPlayer.prepare()
        }

        val builder: SpannableStringBuilder
        if (featureFlags.isOnboardingV2()) {
            val linkOpener = legalLinks.linkOpener
            val onLinkOpened = {}
            val privacySpan = LinkSpan { linkOpener.openPrivacyPolicy(context, onLinkOpened) }
            val termsSpan = LinkSpan { linkOpener.openTermsOfService(context, onLinkOpened) }
            val privacyPolicy = context.getString(R.string.terms_privacy_policy)
            val termsOfService = context.getString(R.string.terms_terms_of_service)
            val text = context.getString(R.string.terms_text_v2, privacyPolicy, termsOfService)
            // Each link name must occur in the formatted text, and indexOf takes its first
            // occurrence; with privacyStart 20 and a 14-character name, the span covers 20 up to
            // 34.
            val termsStart = text.indexOf(termsOfService)
            val privacyStart = text.indexOf(privacyPolicy)
            builder = SpannableStringBuilder(text)
            // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at a span's start joins the link, but
            // text inserted at its end does not.
            builder.setSpan(
                privacySpan,
                privacyStart,
                privacyPolicy.length + privacyStart,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
            builder.setSpan(
                termsSpan,
                termsStart,
                termsOfService.length + termsStart,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        } else {
            builder =
                buildLegalText(
                    context,
                    legalLinks.linkOpener,
                    context.getString(R.string.terms_positive),
                    {},
                )
        }
        // Without LinkMovementMethod, the TextView would not pass taps to the clickable spans.
        legalText.movementMethod = LinkMovementMethod.getInstance()
        legalText.setText(builder, TextView.BufferType.SPANNABLE)
        // The button label and the slogan follow the same onboarding flag as the legal text.
        positiveButton.text =
            context.getString(
                if (featureFlags.isOnboardingV2()) R.string.button_get_started else R.string.terms_positive,
            )
        sloganView.text =
            context.getString(
                if (featureFlags.isOnboardingV2()) R.string.introduction_message_v2 else R.string.introduction_message,
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as HomeActivity).overlays.unregister(this)
        val activity = requireActivity() as HomeActivity
        activity.isFirstStartShowing = false
        activity.updateSystemUi()
    }

    /**
     * Cancels the previous step before launching the new one; if step 3 arrives while step 2 is
     * still awaiting the logo, that animation coroutine stops and showIntro hides the logo.
     */
    fun setCurrentStep(step: Int) {
        currentStep = step
        stepJob?.cancel()
        stepJob =
            lifecycleScope.launch {
                when (step) {
                    2 -> playLogoAndReveal()
                    3 -> showIntro()
                    else -> {}
                }
            }
    }

    /**
     * Removes itself first so it runs only once; the layout caused by the text-size change does
     * not trigger it again. With three lines, the text switches to the tertiary size, given in
     * pixels.
     */
    override fun onGlobalLayout() {
        firstStartLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (legalText.lineCount > 2) {
            val textSize = ErrorLogger.getDimension(legalText.context, R.dimen.tertiary_text_size)
            legalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        setCurrentStep(2)
    }

    /**
     * Waits 300 ms first unless the animator duration scale is zero, fades the background in over
     * 1000 ms, and only then reveals the layout and plays the logo.
     */
    private suspend fun playLogoAndReveal() {
        // Skipped when system animations are turned off
        if (ContextInitializer.animatorDurationScale != 0f) {
            delay(300L)
        }

        backgroundView
            .animate()
            .alpha(1f)
            .setInterpolator(AnimationInterpolators.enter)
            .setDuration(1000)
            .withLayer()
            .awaitEnd()

        firstStartLayout.isVisible = true

        val lightEffect = animations.effect { light() }
        val heavyEffect = animations.effect { heavy() }
        // Effects fired once the logo animation passes the given progress
        val triggers =
            arrayOf(
                AnimationHaptics(0.56f, lightEffect),
                AnimationHaptics(0.65f, heavyEffect),
            )
        // Index of the next haptic trigger; the while loop fires every trigger the frame has
        // passed, so a jump from 0.5 to 0.7 fires both in order, each once.
        var nextTrigger = 0
        logoView.addAnimatorUpdateListener { animator ->
            while (nextTrigger < triggers.size && animator.animatedFraction >= triggers[nextTrigger].progress) {
                triggers[nextTrigger].effect.perform(logoView)
                nextTrigger++
            }
        }
        logoView.playAnimation()
        // Suspends until the logo finishes, so step 2's job stays active for the whole animation.
        logoView.awaitCompletion()
    }

    /**
     * Fades the logo out over 300 ms while lifting it 10 dp (27.5 px at density 2.75), then
     * removes it from view.
     */
    suspend fun hideLogo() {
        val translation = requireContext().resources.displayMetrics.density * 10
        val animator = logoView.fadeOut(0f, -translation).setDuration(300)

        animator.awaitEnd()

        logoView.isVisible = false
    }

    /**
     * Shows the slogan, the legal text and the positive button in turn, 50 ms apart, each rising
     * from 20 dp below.
     */
    suspend fun showTerms() {
        val density = requireContext().resources.displayMetrics.density
        val translationY = density * 20

        termsVisible = true
        // Local guard so repeated taps on the positive button call finishIntroducation only once
        // per showTerms call.
        var accepted = false

        termsContainer.isVisible = true
        positiveButton.isInvisible = true
        legalText.isInvisible = true

        // ---- Slogan ----
        sloganView.fadeIn(0f, translationY)

        delay(50L)

        // ---- Legal Text ----
        legalText.isVisible = true

        legalText.fadeIn(0f, translationY)

        delay(50L)

        // ---- Buttons ----
        positiveButton.isVisible = true

        positiveButton.fadeIn(0f, translationY)

        positiveButton.shrink(animations)

        positiveButton.setOnClickListener {
            if (!accepted) {
                accepted = true
                finishIntroducation()
            }
        }
        // Declining closes the whole activity.
        negativeButton.setOnClickListener { requireActivity().finish() }
    }

    /**
     * Pauses the video, hides the logo if it is still shown, covers the video surface with the
     * overlay over 800 ms, then fades in the fallback image from 10 dp above before showing the
     * terms.
     */
    private suspend fun showIntro() {
        // The video may end (or fail to load) before step 2 revealed the layout (and faded in its background), which its cancel then never does.
        firstStartLayout.isVisible = true
        backgroundView.alpha = 1f
        videoContainer.isVisible = true

        // Paused so the video does not keep playing under the overlay and fallback image.
        videoPlayer.player.pause()

        if (logoView.isVisible) {
            hideLogo()
        }

        if (surfaceView.isVisible) {
            val videoDuration = 800

            fadeOutOverlay
                .animate()
                .alpha(1f)
                .setInterpolator(Interpolators.FADE)
                .setDuration(videoDuration.toLong())
                .awaitEnd()

            surfaceView.isVisible = false
            // Resets the overlay once the surface is hidden, so the overlay no longer covers the
            // screen.
            fadeOutOverlay.alpha = 0f
        }
        videoCaption.alpha = 0f

        val density = requireContext().resources.displayMetrics.density
        val translation = density * 10

        fallbackImage
            .apply {
                setImageDrawable(context.getDrawable(R.drawable.onboarding_fallback_image))
                alpha = 0f
                isVisible = true
            }.fadeIn(0f, -translation)
            .awaitEnd()

        showTerms()
    }

    fun finishIntroducation() {
        // Throws IllegalStateException unless this is the initial start.
        check(args.isInitialStart)
        // When opting out, no onboarding event is tracked and closeFirstStart runs directly.
        if (OptOutOfAnalytics.isOptingOut) {
            lifecycleScope.launch {
                closeFirstStart(this@FirstStartFragment)
            }
            return
        }
        val tracker = analyticsTracker
        val preferences = setupPreferences
        tracker.track(
            AnalyticsTrackerEvent.OnboardingSettings(
                preferences.checkOnFirstStartInstruction,
                preferences.searchEngineSettings,
                preferences.searchEngineQuery,
                preferences.quicklinks,
                preferences.widgets,
                preferences.iconPack,
            ),
        )
        // The context is captured while attached, so the launched coroutine does not need to call
        // requireContext later.
        val context = requireContext()

        lifecycleScope.launch {
            applyFirstStartSettings(context, this@FirstStartFragment)
        }
    }

    companion object
}
