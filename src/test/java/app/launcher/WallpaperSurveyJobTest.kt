/*
 * Two Robolectric tests, with WallpaperManagerShadow in place of the platform's wallpaper manager.
 * The first sets a home-screen id on the shadow and expects DelayUtil.getWallpaperIdWithTimeout to
 * return it within 5000 ms. The second runs WallpaperSurveyJob twice on one SurveyManager, first
 * answered and then left unanswered, and checks the manager's state after each run.
 */
package app.launcher

import android.app.WallpaperManager
import dralalio.launcher.usage.survey.SurveyManager
import dralalio.launcher.usage.survey.SurveyQuestionType
import dralalio.launcher.usage.survey.SurveyResponseType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WallpaperManagerShadow::class])
class WallpaperSurveyJobTest {
    @Test
    fun theWallpaperIdIsReadWithinTheTimeLimit() {
        val context = RuntimeEnvironment.getApplication()
        // Cancelled in the finally block, so coroutines started on it do not outlive the test.
        val scope = CoroutineScope(Dispatchers.Default)
        // The read logs how long it took.
        AnalyticsEvent(FirebaseAnalyticsTracker(context, context.getSharedPreferences("wallpaper-survey-job-test", 0), UserSettings { false }), scope)
        WallpaperManagerShadow.setHomeScreenId(7)
        try {
            assertEquals(7, DelayUtil.getWallpaperIdWithTimeout(WallpaperManager.getInstance(context), scope, 5000L))
        } finally {
            scope.cancel()
        }
    }

    @Test
    fun anAnsweredSurveyKeepsItsStartAndAnUnansweredOneEnds() = runBlocking {
        val manager = SurveyManager()
        val answer = SurveyResponse(SurveyQuestionType.PHONE_SATISFACTION, SurveyResponseType.SATISFIED, "", 1L)
        // Under runBlocking's single thread, this starts only once run suspends. It waits for the
        // job's first pending request, so the answer meets a live request.
        val answering = launch { manager.pendingRequest.filterNotNull().first(); manager.answer(answer) }
        run(WallpaperSurveyJob(manager, 5000L, SurveyScheduled(42L), null, 0))
        answering.join()
        assertEquals(SurveyResult(42L, answer), manager.state.value)

        // Nobody answers the next request: the survey ends with the answers given so far.
        run(WallpaperSurveyJob(manager, 10L, manager.state.value, null, 1))
        assertEquals(NoSurveyState(listOf(answer)), manager.state.value)
    }

    /**
     * Runs the job as the suspend block of coroutineScope and returns once that block and its
     * children finish.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun run(job: WallpaperSurveyJob) = coroutineScope(job as suspend CoroutineScope.() -> Any?)
}
