package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import com.airbnb.lottie.LottieAnimationView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fades the view in from an offset of ([translationX], [translationY]) to its place; the view
 * starts transparent. The animator starts on the next frame and is returned for further setup.
 */
fun View.fadeIn(translationX: Float, translationY: Float): ViewPropertyAnimator {
    alpha = 0f
    this.translationX = translationX
    this.translationY = translationY
    return animate()
        .alpha(1f)
        .translationX(0f)
        .translationY(0f)
        .setInterpolator(AnimationInterpolators.enter)
        .setDuration(FADE_DURATION)
}

/** Fades the view out while it moves by ([translationX], [translationY]). */
fun View.fadeOut(translationX: Float, translationY: Float): ViewPropertyAnimator =
    animate()
        .alpha(0f)
        .translationX(translationX)
        .translationY(translationY)
        .setInterpolator(AnimationInterpolators.exit)
        .setDuration(FADE_DURATION)

/**
 * The view shrinks while a finger presses it ([OnboardingAnimations.animateClick]); clicks still
 * reach its click listener.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.shrink(animations: OnboardingAnimations) {
    setOnTouchListener { view, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> animations.animateClick(view, true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> animations.animateClick(view, false)
        }
        false
    }
}

/**
 * Suspends until the running Lottie animation ends (a cancelled one ends too); returns at once
 * when it is not playing. Cancelling the caller cancels the animation.
 */
suspend fun LottieAnimationView.awaitCompletion() {
    if (!isAnimating) return
    suspendCancellableCoroutine { continuation ->
        val listener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeAnimatorListener(this)
                if (continuation.isActive) continuation.resume(Unit)
            }
        }
        addAnimatorListener(listener)
        continuation.invokeOnCancellation {
            removeAnimatorListener(listener)
            cancelAnimation()
        }
    }
}

private const val FADE_DURATION = 300L
