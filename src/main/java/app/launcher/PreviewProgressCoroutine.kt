/*
 * Runs one first-start step, chosen by caseId, as a suspend lambda that acts on the host fragment.
 * Case 0 starts case 3 in its own coroutine, so the button-to-progress-bar animation plays while
 * it waits on the view model, and then starts onboarding. The last branch loads installed apps off
 * the main thread and fills the app list from a fixed list of package names.
 */
package app.launcher

import androidx.lifecycle.lifecycleScope
import android.os.Process
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PreviewProgressCoroutine(
    private val caseId: Int,
    private val host: FirstStartFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val f = host
        when (caseId) {
            0 -> { // shows the progress bar while waiting, then starts onboarding
                // This is launched rather than called, so the animation runs alongside the wait
                // below instead of holding it up.
                f.lifecycleScope.launch(block = PreviewProgressCoroutine(3, f))
                f.viewModel.awaitResult()
                f.startOnboarding()
            }
            1 -> {
                f.setupOnboarding()
            }
            2 -> { // collects the playback state until cancelled, never returns
                f.videoPlayer.playbackState.collect(OnboardingPlayerCallback(4, f))
            }
            3 -> { // fades out the button, then fades in the progress bar
                AnimationHelper.animateSuspend(
                    f.positionButton.animate()
                        .alpha(0f)
                        .setInterpolator(AnimationInterpolators.exit)
                        .setDuration(250)
                )
                // The bar is made visible only after the fade-out call returns. The fade-in is not
                // awaited, so invoke returns at once.
                f.progressBar.visibility = View.VISIBLE
                f.progressBar.animate()
                    .alpha(1f)
                    .setInterpolator(AnimationInterpolators.enter)
                    .setDuration(1000)
            }
            else -> { // keeps only the listed apps that are installed, in list order
                @Suppress("UNCHECKED_CAST")
                val installed = withContext(Dispatchers.IO, HostSuspendLambda(f, null, 23)) as Set<InstalledApp>
                val user = Process.myUserHandle()
                // This throws IllegalArgumentException when validateUser returns false, so the
                // list is left unchanged in that case.
                require(validateUser())
                val bookIds = listOf(
                    "com.jangleinc.solos_oodi.oodi",
                    "com.amazon.kindle",              // Kindle
                    "com.fluidtouch.noteshelf2",      // Noteshelf
                    "com.google.android.apps.docs.editors.docs", // Google Docs
                    "com.android.chrome",              // Chrome Browser
                    "com.openai.chatgpt",             // ChatGPT
                )
                // Each target pairs a package name with the current user handle, so a match needs
                // both to equal an installed app's target.
                val targets = bookIds.map { AppTarget(it, user) }
                // This walks the fixed list, not the installed set, so the order follows the list
                // and packages that are not installed are dropped. If only the second and fifth
                // are installed, items holds those two in that order.
                val items = targets.mapNotNull { target ->
                    installed.firstOrNull { it.target == target }
                }
                (f.appRepository.value as AppRepositoryImpl).itemList.replaceItems(items, false)
                f.trackerProvider.value.resetToRoot()
                val bgProcess = f.trackProcess()
                f.lifecycleScope.launch(block = ContextSuspendLambda(bgProcess, f, null, 13))
            }
        }
    }
}
