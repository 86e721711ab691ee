/*
 * Two suspend functions that each return Unit typed as Any?. showArtist runs a loading view with a
 * timeout around an artist image loader, then either fades in one view or plays a reveal animation
 * on another. loadArtist builds a session event from repository settings, consent entries and the
 * source, then emits it.
 */
package app.launcher

import android.animation.Animator
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.themes.ArtistInformation
import dralalio.launcher.ui.LoadingAnimationView
import kotlinx.coroutines.CoroutineScope
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal suspend fun showArtist(
    scope: CoroutineScope,
    loadingView: LoadingAnimationView,
    viewModel: ItemHolder2,
    artist: ArtistInformation,
    imageHolder: View,
    fadeima: View,
    image: AppCompatImageView,
    reflection: AppCompatImageView
): Any? {

    // Half a second is the timeout given to showWithTimeout, and its boolean result picks the
    // branch below.
    val loaded = loadingView.showWithTimeout(
        0.5.toDuration(DurationUnit.SECONDS),
        true,
        ArtistImageLoader2(scope, viewModel, artist, reflection, image)
    )

    if (loaded) {
        // Alpha goes to 0 before the view is made visible, so it never shows at full opacity
        // before the 300 ms fade to 1.
        fadeima.alpha = 0f
        fadeima.visibility = View.VISIBLE
        fadeima.animate().alpha(1f)
            .setInterpolator(AnimationInterpolators.standard)
            .setDuration(300).start()
    } else {
        // This is the image centre in its parent's coordinates, truncated to Int. For example,
        // x=100 and width=201 give 200.5, which becomes cx=200.
        val cx: Int = (image.x + image.width / 2f).toInt()
        val cy: Int = (image.y + image.height / 2f).toInt()
        val animator: Animator = ContextInitializer.createRevealAnimator(imageHolder, cx, cy)
        animator.addListener(RevealListener(imageHolder,0))
        animator.duration = 1200
        animator.start()
    }

    return Unit
}

internal suspend fun loadArtist(
    repository: ArtistRepository,
    source: ArtistSource
): Any? {

    // When checkEnabled is false, nothing is built or emitted.
    if (!repository.checkEnabled()) return Unit

    val config = repository.config
    val (theme, artistText) = CoroutineSettings.load(config)

    val entries = ServiceRegistry.consent()
    // A missing entry gives SDK_NOT_INSTALLED. A present entry gives ENABLED or DISABLED according
    // to primary.isEnabled().
    val scrollerStatus = entries[ServiceType.PERFORMANCE]
        ?.run { if (primary.isEnabled()) CollectionStatus.COLLECTION_ENABLED else CollectionStatus.COLLECTION_DISABLED }
        ?: CollectionStatus.COLLECTION_SDK_NOT_INSTALLED
    val crashStatus = entries[ServiceType.CRASHLYTICS]
        ?.run { if (primary.isEnabled()) CollectionStatus.COLLECTION_ENABLED else CollectionStatus.COLLECTION_DISABLED }
        ?: CollectionStatus.COLLECTION_SDK_NOT_INSTALLED

    val sample = repository.settings.sampleFraction()

    val details = SessionDetails(
        source.name,
        source.profile,
        source.index,
        source.timestamp,
        CollectionConfig(scrollerStatus, crashStatus, sample),
        theme,
        artistText
    )

    val event = SessionEvent(details, ArtistFields.iconFor(repository.primaryStore))

    // Only RuntimeException is swallowed, and any other throwable propagates to the caller.
    try {
        repository.sink.emit(event)
    } catch (e: RuntimeException) {
        // A failed send is dropped.
    }

    return Unit
}
