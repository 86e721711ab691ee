/*
 * Shows the screen for an unlocked purchase: a card springs up from a cover, a radial gradient
 * reveals behind it, and text rows and buttons fade in one by one with haptic ticks, then leave in
 * roughly reverse order on close. The init block prepares the views and starts a lookup of the
 * earliest case timestamp that fills the member-since date. performCreate reads that date and
 * showDiscoverFeatures once, so both must be set before the entrance reaches them. Pacing delays
 * are skipped when the system animator duration scale is zero, and haptics go through the host as
 * a VibrationHost.
 */
package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.ViewPropertyAnimator
import androidx.core.view.WindowInsetsCompat
import common.awaitEnd
import android.view.View
import android.view.animation.Interpolator
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Presenter for the unlocked layout. init sets the starting alphas and listeners, performCreate
 * plays the entrance, and onClose plays the exit, then removes rootView from the container and
 * cancels scope.
 */
class UnlockedPurchaseView(
    activity: PurchaseProActivity,
    val state: BreakerStatus,
    private val repository: LauncherRepository,
    private val host: PurchaseProPresenter.Host,
) : PurchaseProPresenter(
    activity,
    R.layout.purchase_activity_unlocked
), UnlockedViewCallbacks {

    companion object

    /**
     * These lookups run during construction, so every id must exist in purchase_activity_unlocked
     * or construction fails.
     */
    private val cardView: View = rootView.findViewById(R.id.card_view)
    private val primaryBackgroundView: View = rootView.findViewById(R.id.background_primary_view)
    private val secondaryBackgroundView: View = rootView.findViewById(R.id.background_secondary_view)
    private val cardCover: View = rootView.findViewById(R.id.card_cover)
    private val manageButton: TextView = rootView.findViewById(R.id.manage_purchase_button)
    private val bottomGuideline: View = rootView.findViewById(R.id.guideline_bottom)
    private val discoverButton: TextView = rootView.findViewById(R.id.discover_features_button)
    private val memberSincePrefixView: TextView = rootView.findViewById(R.id.member_since_prefix_text_view)
    private val memberSinceDateView: TextView = rootView.findViewById(R.id.member_since_date_text_view)
    private val thankYouView: TextView = rootView.findViewById(R.id.thank_you_text_view)
    private val gradientView: View = rootView.findViewById(R.id.card_background_gradient_view)

    /**
     * Filled by the lookup launched in init, for example an abbreviated month and a four-digit
     * year; while it is null, performCreate hides both member-since rows.
     */
    var memberSinceDateText: String? = null
    /**
     * Read once in performCreate; changing it after the entrance has reached the buttons has no
     * effect on the discover button's visibility.
     */
    var showDiscoverFeatures = false

    private val tiltEffect = TiltController(activity, cardView, host)
    /**
     * Drives the card's translationY back to 0 after performCreate has offset the card onto the
     * cover.
     */
    private val cardSpring = EdgeBounds(cardView, EdgeBounds.TRANSLATION_Y).also { it.spring = SpringConfig(0f).setStiffness(50f).setDamping(0.85f) }
    /**
     * Also acts on the card's translationY; startGradientSpring gives it a starting value and
     * sends it to 0.
     */
    private val gradientSpring = EdgeBounds(cardView, EdgeBounds.TRANSLATION_Y).also { it.spring = SpringConfig(0f).setStiffness(2f).setDamping(0f) }
    /**
     * Guards startGradientSpring so the spring starts only once until onClose clears the flag.
     */
    private var gradientStarted = false

    init {
        // Starts hidden so that ViewOffsetHolder.fadeIn in performCreate can bring it to full
        // alpha.
        cardCover.alpha = 0f
        cardCover.elevation = activity.resources.getDimension(R.dimen.elevation_pro_background)
        // Moves the guideline up by the bottom system-bar inset, so a 48 px navigation bar gives a
        // translationY of -48.
        bottomGuideline.onSelectionUnsupported { bottomInset: Int ->
            bottomGuideline.translationY = -bottomInset.toFloat()
        }
        // Kept hidden until the entrance sequence fades it in.
        manageButton.alpha = 0f
        manageButton.setOnClickListener {
            val uri = Uri.parse(Endpoints.GOOGLE_PLAY_MANAGE_URL)
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        discoverButton.setOnClickListener {
            activity.getContent()
        }

        // Runs asynchronously; if it hasn't finished when performCreate reaches the member-since
        // step, the date stays null for that entrance and the rows are hidden.
        scope.launch {
            memberSinceDateText = loadEarliestTimestamp()?.let { timestamp ->
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = timestamp
                SimpleDateFormat(
                    "MMM yyyy",
                    Locale.getDefault()
                ).format(calendar.time)
            }
        }
    }

    suspend fun loadEarliestTimestamp(): Long? {
        // Gives null when the case index result holds no value or when the list is empty;
        // otherwise it gives the smallest timestamp.
        return (repository as LauncherRepositoryImpl).caseIndex().getOrNull()
            ?.minByOrNull { it.timestamp }?.timestamp
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    override fun onPurchasesUpdated(update: PurchaseUpdate) {
        TODO("not implemented")
    }

    override suspend fun onBindInternal() {
        // Binding only starts the entrance state that onEnter sets up.
        onEnter()
    }

    override suspend fun onEnter() {
        tiltEffect.startListening()
        // Sets the perspective distance used by 3D rotations to eight card widths, so a 1080 px
        // card gets 8640. It is read after layout because width is 0 before the view is measured.
        cardView.cameraDistance = cardView.width * 8f
        super.onEnter()
    }

    override fun onDestroy() {
    }

    /**
     * Each step waits on the one before: the background fades in, the cover fades in, the card
     * springs into place, the gradient is revealed, and then the rows appear one at a time.
     */
    override suspend fun performCreate() {
        secondaryBackgroundView.animate()
            .alpha(1f)
            .setInterpolator(Interpolators.ENTER)
            .setDuration(300L)
            .awaitEnd()

        // The primary background is hidden at once, after the secondary one has finished fading
        // in; onClose reverses this pair.
        primaryBackgroundView.alpha = 0f
        // Awaited so that the card starts moving only once the cover is fully visible.
        ViewOffsetHolder.fadeIn(cardCover, false).awaitEnd()

        // Start the card at the cover's position and lift the overlaid content to the card's elevation
        cardView.translationY = cardCover.y - cardView.y
        val elevation = cardView.elevation
        cardCover.translationZ = elevation
        memberSincePrefixView.translationZ = elevation
        memberSinceDateView.translationZ = elevation
        thankYouView.translationZ = elevation
        manageButton.translationZ = elevation
        discoverButton.translationZ = elevation
        cardView.visibility = View.VISIBLE
        (host as VibrationHost).effect(2) {
            addPrimitive(VibrationEffect.Composition.PRIMITIVE_THUD)
        }.perform(cardView)
        cardSpring.animateToFinalPosition(0f)
        // Suspends until the card has settled, so the gradient reveal never starts while the card
        // is still moving.
        cardSpring.awaitSettle()

        startGradientSpring()

        // Radial reveal of the card's background gradient
        val startRadius = (cardView.height / 2).toFloat()
        val endRadius = Math.hypot(gradientView.height.toDouble(), gradientView.width.toDouble()).toFloat() / 2f
        val drawable = GradientDrawable()
        drawable.gradientType = GradientDrawable.RADIAL_GRADIENT
        // The centre colour is 0, fully transparent, and the edge is the theme's secondary
        // background colour, so the growing radius widens the clear centre.
        drawable.colors = intArrayOf(
            0,
            gradientView.context.resolveColor(R.attr.backgroundColorSecondary)
        )
        gradientView.background = drawable
        val animator = ValueAnimator.ofFloat(startRadius, endRadius)
        animator.duration = 800L
        animator.interpolator = Easing.REVEAL
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Alpha is raised only when the animator starts, so the drawable is never shown
                // before its first radius is set.
                gradientView.alpha = 1f
            }
        })
        animator.addUpdateListener {
            drawable.gradientRadius = animator.animatedValue as Float
        }
        animator.start()
        (host as VibrationHost).effect(3) {
            addPrimitive(VibrationEffect.Composition.PRIMITIVE_SPIN)
        }.perform(cardView)
        // With animations turned off these delays are skipped, so the whole sequence runs without
        // pauses.
        if (ViewOffsetHolder.animatorDurationScale != 0f) {
            delay(400L)
        }

        // The gradient fades out while the reveal is still growing; this fade isn't awaited.
        gradientView.animate()
            .alpha(0f)
            .setInterpolator(Interpolators.EXIT)
            .setDuration(800L)
        if (ViewOffsetHolder.animatorDurationScale != 0f) {
            delay(200L)
        }

        // The pacing delays add up to 2600 ms from the reveal to the thank-you text when a date is
        // shown, and 2200 ms when it isn't.
        val tick = (host as VibrationHost).effect(2) {
            addPrimitive(VibrationEffect.Composition.PRIMITIVE_TICK)
        }
        // Both values are copied once, so a change during the delays can't make this step and the
        // later fade disagree.
        val showDiscover = showDiscoverFeatures
        discoverButton.visibility = if (showDiscover) View.VISIBLE else View.GONE
        val dateText = memberSinceDateText
        if (dateText == null) {
            memberSincePrefixView.visibility = View.GONE
            memberSinceDateView.visibility = View.GONE
        } else {
            memberSinceDateView.text = dateText
            if (ViewOffsetHolder.animatorDurationScale != 0f) {
                delay(200L)
            }
            tick.perform(cardView)
            // The fades aren't awaited, so each row overlaps the next one's delay.
            ViewOffsetHolder.fadeIn(memberSincePrefixView, false)
            if (ViewOffsetHolder.animatorDurationScale != 0f) {
                delay(200L)
            }
            tick.perform(cardView)
            ViewOffsetHolder.fadeIn(memberSinceDateView, false)
        }
        if (ViewOffsetHolder.animatorDurationScale != 0f) {
            delay(200L)
        }

        tick.perform(cardView)
        if (showDiscover) {
            ViewOffsetHolder.fadeIn(discoverButton, false)
        }
        if (ViewOffsetHolder.animatorDurationScale != 0f) {
            delay(200L)
        }

        tick.perform(cardView)
        ViewOffsetHolder.fadeIn(manageButton, false)
        if (ViewOffsetHolder.animatorDurationScale != 0f) {
            delay(1200L)
        }

        // The final tick and a click go with the thank-you text, which closes the entrance.
        tick.perform(cardView)
        (host as VibrationHost).effect(2) {
            addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK)
        }.perform(cardView)
        ViewOffsetHolder.fadeIn(thankYouView, false)
    }

    override fun onRestart() {
    }

    override fun onStart() {
        if (tiltEffect.listening) {
            tiltEffect.listening = false
            tiltEffect.sensorManager.unregisterListener(tiltEffect)
            tiltEffect.velocityTracker.recycle()
            tiltEffect.tiltAnimator.cancel()
            tiltEffect.settleAnimator.cancel()
        }
        if (gradientStarted) {
            gradientStarted = false
            gradientSpring.cancel()
        }
        (host as VibrationHost).vibrator?.cancel()
    }

    override fun onStop() {
        tiltEffect.startListening()
        startGradientSpring()
    }

    override suspend fun onClose() {
        // The spring is stopped first so that it doesn't keep moving the card while the card
        // animates back.
        if (gradientStarted) {
            gradientStarted = false
            gradientSpring.cancel()
        }
        val exitInterpolator = Interpolators.EXIT
        // This reverses the entrance: the secondary background fades out while the primary one
        // fades back in.
        secondaryBackgroundView.animate().alpha(0f).setInterpolator(exitInterpolator).setDuration(250L)
        primaryBackgroundView.animate()
            .alpha(1f)
            .setInterpolator(Interpolators.ENTER)
            .setDuration(300L)
        val translationY = cardView.translationY
        // Removing the current translation from cardView.y leaves the layout top. With the cover
        // at y 100, the card at y 430 and a translation of 30, the target is -300, which puts the
        // card back on the cover.
        val targetTranslationY = cardCover.y - cardView.y + translationY
        (host as VibrationHost).effect(2) {
            addPrimitive(VibrationEffect.Composition.PRIMITIVE_QUICK_FALL)
        }.perform(cardView)
        // No duration is set here, so the animator's default duration applies; the call is awaited
        // before the card is hidden.
        cardView.animate()
            .translationY(targetTranslationY)
            .setInterpolator(exitInterpolator)
            .awaitEnd()

        cardView.visibility = View.GONE
        // The member-since rows are faded out only when they were shown, keeping the 100 ms steps
        // aligned with what is visible.
        if (memberSinceDateText != null) {
            memberSincePrefixView.animate()
                .alpha(0f)
                .setInterpolator(Interpolators.EXIT)
                .setDuration(250L)
            if (ViewOffsetHolder.animatorDurationScale != 0f) {
                delay(100L)
            }

            memberSinceDateView.animate()
                .alpha(0f)
                .setInterpolator(Interpolators.EXIT)
                .setDuration(250L)
            if (ViewOffsetHolder.animatorDurationScale != 0f) {
                delay(100L)
            }
        }

        thankYouView.animate()
            .alpha(0f)
            .setInterpolator(Interpolators.EXIT)
            .setDuration(250L)
        if (ViewOffsetHolder.animatorDurationScale != 0f) {
            delay(100L)
        }

        // The discover button was set to GONE when it was not offered, so it is only faded when
        // visible.
        if (discoverButton.visibility == View.VISIBLE) {
            discoverButton.animate()
                .alpha(0f)
                .setInterpolator(Interpolators.EXIT)
                .setDuration(250L)
        }
        if (ViewOffsetHolder.animatorDurationScale != 0f) {
            delay(100L)
        }

        val fadeOutInterpolator = Interpolators.EXIT
        manageButton.animate().alpha(0f).setInterpolator(fadeOutInterpolator).setDuration(250L)
        // Awaited so the container removes rootView only after the last fade has finished.
        cardCover.animate()
            .alpha(0f)
            .setInterpolator(fadeOutInterpolator)
            .setDuration(250L)
            .awaitEnd()

        container.removeView(rootView)
        // Cancels coroutines launched in scope, including the date lookup from init if it is still
        // running.
        scope.cancel()
    }

    fun startGradientSpring() {
        // Returns early when the spring has already started or when animations are off, leaving
        // the card's translation untouched in those cases.
        if (gradientStarted || ViewOffsetHolder.animatorDurationScale == 0f) {
            return
        }
        gradientStarted = true
        val resources = context.resources
        val dm = resources.displayMetrics
        val density = dm.density
        // The start offset is 20 dp in pixels, so a density of 2.75 gives 55 px before the spring
        // heads to 0.
        gradientSpring.value = density * 20f
        gradientSpring.animateToFinalPosition(0f)
    }

    override fun onDetachView() {
    }
}

/** Suspends until the spring ends (at once if it isn't running); cancelling stops the wait only. */
suspend fun EdgeBounds.awaitSettle() {
    if (!running) return
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = SwitchCallback(0, this, continuation)
        addEndListener(callback)
        // Detaches the callback when the waiting coroutine is cancelled, so the spring keeps no
        // reference to the finished continuation.
        continuation.invokeOnCancellation { removeListener(callback) }
    }
}

/** The callbacks the purchase activity forwards to its unlocked screen. */
interface UnlockedViewCallbacks {
    fun onWindowFocusChanged(hasFocus: Boolean)

    fun onPurchasesUpdated(update: PurchaseUpdate)

    fun onDestroy()

    fun onRestart()

    fun onDetachView()
}

/** A purchase update: whether the purchase exists, and the purchase it is about. */
typealias PurchaseUpdate = PurchaseStatus

/** The purchase screen's host that plays haptic patterns composed of vibration primitives. */
interface VibrationHost : PurchaseProPresenter.Host {
    /** The device's vibrator; null where there is none. */
    val vibrator: Vibrator?

    /**
     * The pattern whose primitives [build] adds to a composition; where primitives can't be
     * composed the view plays [fallback], a HapticFeedbackConstants id.
     */
    fun effect(fallback: Int, build: VibrationEffect.Composition.() -> Unit): HapticEffect =
        register(fallback) { target -> target.composition.build() }
}

/** The purchase screen's host: its patterns play on the device's vibrator through the launcher's Haptics. */
class PurchaseScreenHost(context: Context) : TaskRegistryImpl(HapticsController(context)), VibrationHost {
    /**
     * getSystemService returns null when the device provides no vibrator service, so callers must
     * allow for a null value.
     */
    override val vibrator: Vibrator? = context.getSystemService(Vibrator::class.java)
}

/** The fades of the purchase screen, and the system's animator duration scale they follow. */
object ViewOffsetHolder {
    /** 0 when animations are off. */
    val animatorDurationScale: Float
        get() = ContextInitializer.animatorDurationScale

    /** Fades [view] in (on a hardware layer if [withLayer]); the animation starts on the next frame. */
    fun fadeIn(view: View, withLayer: Boolean): ViewPropertyAnimator {
        // Every entrance row uses this same 300 ms ENTER fade.
        val animator = view.animate().alpha(1f).setInterpolator(Interpolators.ENTER).setDuration(300L)
        // withLayer keeps the view on a hardware layer only while this animation runs.
        return if (withLayer) animator.withLayer() else animator
    }
}

object Easing {
    /** The radial reveal of the unlocked card's gradient. */
    @JvmField
    val REVEAL: Interpolator = Easings.standard
}

object Endpoints {
    /** Google Play's page of the user's subscriptions. */
    const val GOOGLE_PLAY_MANAGE_URL = "https://play.google.com/store/account/subscriptions"
}

/** The colour the theme attribute [attr] resolves to. */
fun Context.resolveColor(attr: Int): Int = ThemeAttrs.resolveColor(this, attr)

/** Hands [block] the bottom system bar inset each time the view is given window insets. */
fun View.onSelectionUnsupported(block: (Int) -> Unit) {
    RubberBandHelper.bindRubberBand(this) { _, insets, _, _ ->
        block(insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
    }
}

/** Shows all the Pro features (the Pro help's category of articles). */
fun PurchaseProActivity.getContent() {
    ByteArrayFormatter.openUrl(this, "https://help.vendor.example/category/87-pro")
}
