/*
 * Loads a theme's wallpaper into a preview and drives the loading and error UI around it. loadUi
 * hides the header, details, actions, error title and scrollbar, fades in a loading animation,
 * runs loadWallpaper in a nested scope, then waits for owner.readyState to become true before
 * revealing the scrollbar. loadWallpaper picks its source by the payload path type: a collection
 * is loaded with progress callbacks while a preview job runs alongside, and an embedded file goes
 * through Coil with the holder background as placeholder. Any failure other than cancellation
 * becomes a tappable error title.
 */
package app.launcher

import android.text.SpannableStringBuilder
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.themes.ThemeWallpaper.Embedded
import dralalio.launcher.themes.ThemeWallpaper.WallpaperCollection
import dralalio.launcher.util.exception.ServerUnreachableException
import coil3.asImage
import coil3.imageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class WallpaperLoadCoroutine(
    private val holder: AnimationScope,
    private val viewRefs: ThemePreviewViewHolder,
    private val owner: LoaderOwner,
) {
    suspend fun loadWallpaper(scope: CoroutineScope) {
        // Child scope shared by the image target and the preview job.
        val loadScope = scope.childScope()
        val target = WallpaperTarget(viewRefs, loadScope, owner)
        val context = viewRefs.context
        val path = holder.payload.path
        val result = when (path) {
            is WallpaperCollection -> {
                loadScope.launch {
                    viewRefs.showCollectionPreview(path, holder, target)
                }
                // The value of this call becomes result; each progress update is passed on with
                // the same target that the preview job uses.
                loadCollectionWallpaper(context, path, 2, onProgress = { progress ->
                    viewRefs.onWallpaperProgress(holder, target, progress)
                })
            }
            is Embedded -> {
                val request = ImageRequest.Builder(context)
                    .data(path.file)
                    .placeholder(holder.background.asImage())
                    .target(target)
                    .build()
                // execute suspends until the request completes and returns either a success or an
                // ErrorResult.
                context.imageLoader.execute(request)
            }
        }
        // Coil reports a failed load as an ErrorResult instead of throwing, so the throwable is
        // rethrown here to reach the catch in loadUi.
        if (result is ErrorResult) {
            throw result.throwable
        }
    }

    suspend fun loadUi(scope: CoroutineScope) {
        val loadingAnimation = viewRefs.loadingAnimation
        val errorTitle = viewRefs.errorTitle
        val scrollbar = viewRefs.scrollbar

        viewRefs.errorCause = null
        errorTitle.visibility = View.GONE
        scrollbar.visibility = View.INVISIBLE
        viewRefs.headerView.visibility = View.GONE
        viewRefs.detailsView.visibility = View.GONE
        viewRefs.actionsView.visibility = View.GONE
        try {
            loadingAnimation.fadeIn()
            // coroutineScope returns only after the launched load finishes, and a failure inside
            // it is rethrown here into the catch below.
            coroutineScope {
                launch {
                    WallpaperLoadCoroutine(holder, viewRefs, viewRefs.owner).loadWallpaper(this)
                }
            }
            // Suspends until readyState emits true, and returns at once if it already holds true.
            owner.readyState.first { it }
            loadingAnimation.fadeOut()
            // The offset is -16 dp converted to pixels, so a density of 2.0 gives -32 px.
            ViewAnimations.slideIn(
                0f,
                -16 * viewRefs.context.resources.displayMetrics.density,
                scrollbar,
                false,
            )
            scrollbar.visibility = View.VISIBLE
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            viewRefs.errorCause = e
            loadingAnimation.fadeOut()

            scrollbar.animate()
                .alpha(0f)
                .setInterpolator(Interpolators.fadeOut)
                .setDuration(250)
            scrollbar.visibility = View.GONE
            viewRefs.themeBackground.setImageResource(R.drawable.box_background_secondary)

            errorTitle.animate()
                .alpha(1f)
                .setInterpolator(Interpolators.fadeIn)
                .setDuration(300)
            // The error text and click listener are built only once and reused by later failures.
            if (errorTitle.text.isNullOrEmpty()) {
                errorTitle.text = SpannableStringBuilder().apply {
                    val errorIcon = errorTitle.context.getDrawable(R.drawable.ic_ip_act_info).also {
                        it.setTintCompat(errorTitle.context.resolveColorAttr(R.attr.primaryColorThin))
                    }
                    appendSpan(CenteredImageSpan(errorIcon, 1.8f, true))
                    append(" ")
                    append(errorTitle.context.getText(R.string.error_loading_theme))
                }
                // A tap hands the retry to the owner with the same view holder.
                errorTitle.setOnClickListener {
                    owner.retry(viewRefs)
                }
            }
            errorTitle.visibility = View.VISIBLE

            // Offline: wait until the network is back, then start over.
            if (e is ServerUnreachableException && !owner.networkMonitor.isNetworkAvailable()) {
                // Suspends until the network returns, then starts a fresh loadUi in the caller's
                // scope rather than nesting it inside this catch.
                owner.networkWaiter.awaitNetwork()
                scope.launch {
                    WallpaperLoadCoroutine(holder, viewRefs, viewRefs.owner).loadUi(this)
                }
            }
        }
    }
}
