/*
 * Runs one of three actions, fixed at construction, for each boolean collected. The theme path
 * waits for the content view's layout, updates the wallpaper theme, animates to a new palette when
 * the feature flag is on, and may then schedule a rate prompt. The recreate path recreates the
 * activity once a pending dialog returns.
 */
package app.launcher

import common.getClampedDouble
import dralalio.launcher.theming.ThemeManager as WallpaperThemeManager
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.core.view.doOnLayout
import kotlin.coroutines.resume

/**
 * Collects boolean updates for [HomeActivity]; [state] selects whether the theme is reloaded,
 * touch handling is toggled or the activity is recreated.
 */
class HomeThemeTask(
    val activity: HomeActivity,
    val state: Int
) : kotlinx.coroutines.flow.FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        when (state) {
            0 -> reloadTheme(value)
            1 -> {
                // Writes and refreshes only on a real change, so repeated equal values leave the
                // listener alone.
                if (activity.touchListener.enabled != value) {
                    activity.touchListener.enabled = value
                    activity.touchListener.refreshState()
                }
            }
            else -> recreateActivity(value)
        }
    }

    private suspend fun reloadTheme(createSnapshot: Boolean) {
        if (!createSnapshot) return

        val parent = activity.contentView
        // Suspends until the content view is laid out; doOnLayout runs at once if layout is
        // already done. This lets updateTheme run after the view has been laid out.
        suspendCancellableCoroutine<Unit> { cont -> parent.doOnLayout { cont.resume(Unit) } }
        activity.wallpaperChanges.updateTheme()

        if (FeatureFlags.themeEnabled) {
            val host = activity.themeHost() as WallpaperThemeManager
            // Dark text selects the lower range, 0.5..0.6; otherwise 0.7..0.8 is passed to
            // range().
            val gradientRange = when (host.isDarkText) {
                false -> 0.7..0.8
                true -> 0.5..0.6
            }

            val finalPalette = ColorUtils.resolveColorPalette(
                (activity.themeHost() as WallpaperThemeManager).themeColorPalette2.palette
            )
                .range(gradientRange)
                .updateSteps()

            val target = ThemeColorProvider.get(activity).get<ThemeTransitionConfig>()
            val animator = AnimatorFactory.createAnimator(activity, activity.contentView, target, finalPalette)
            // The rate prompt is considered only after this call returns.
            ColorUtils.awaitAnimation(animator)
        }

        reloadRatePrompt()
    }

    private fun reloadRatePrompt() {
        val host = activity.getRateHost() as RateActivityHost
        val review = host.inAppReview
        review.setEnabled(null, false)

        val metrics = activity.screenMetrics
        val prompt = metrics as InAppReviewPrompt
        val probability = activity.remoteConfig.getClampedDouble("rate_prompt_themes_probability")
        val ratePromptDelay = 300.milliseconds

        // Example: with probability 0.25, the prompt is scheduled only when the random draw is at
        // most 0.25. A probability of 0 never schedules it.
        if (!prompt.shouldSkipRatePrompt() && probability > 0 && RandomProvider.instance.random().nextDouble() <= probability) {
            // Runs in the prompt's appScope, so the 300 ms delay is not tied to this emit call.
            prompt.appScope.launch {
                delay(ratePromptDelay)
                prompt.showRatePrompt()
            }
        }
    }

    private suspend fun recreateActivity(force: Boolean) {
        if (force) {
            val host = activity.getRateHost() as RateActivityHost
            host.pendingRecreate.showAndAwait(false)
            activity.recreate()
        }
    }
}
