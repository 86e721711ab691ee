/*
 * Suspend steps on the wallpaper collection activity: a timed fade of its loading view, a reload
 * once the retry holder is ready, a fade out followed by a tint, and a wait that leaves its
 * continuation on the activity.
 */
package app.launcher

import dralalio.launcher.R
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.ui.LoadingAnimationView
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine


/** WallpaperLoadingCoroutine's kinds that no caller builds (moved word for word). */
class WallpaperLoadingCoroutineOrphans(
    private val activity: WallpaperCollectionActivity,
) {

    suspend fun animateLoading() {
        // Fades in after 2000 ms and out 4000 ms later; a null loadingView throws at the !!.
        delay(2000)
        activity.loadingView!!.fadeIn()
        delay(4000)
        activity.loadingView!!.fadeOut()
    }

    suspend fun loadAfterRetry() {
        activity.retryHolder.awaitReady()
        delay(1000)
        activity.loadWallpapers()
    }

    suspend fun fadeOutAndTint() {
        activity.loadingView!!.fadeOutSuspend()
        val loading: LoadingAnimationView = activity.loadingView!!
        ObjectUtils.tint(
            loading,
            ThemeAttrs.resolveColor(loading.getContext(), R.attr.onBackgroundColor, null, 6), "**"
        )
    }

    suspend fun awaitCancel() {
        // The continuation is kept on the activity in cancelHolder and this returns only once it
        // is resumed; cancelling runs AnimatorCancelHandle with the activity.
        return suspendCancellableCoroutine { continuation ->
            activity.cancelHolder = ServiceProvider(continuation = continuation)

            continuation.invokeOnCancellation(AnimatorCancelHandle(activity))
        }
    }
}
