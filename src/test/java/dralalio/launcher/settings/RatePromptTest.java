package dralalio.launcher.settings;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;

import app.launcher.ApplyConfigAction;
import app.launcher.ConfigSnapshot;
import app.launcher.RemoteConfigStore;
import com.google.android.play.core.review.ReviewStandIn;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class RatePromptTest {
    private static final String SHOWN_KEY = "dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE";

    @After
    public void removeReviewService() {
        ReviewStandIn.reset();
    }

    /**
     * Rate prompt (job 22): a user of the default launcher for more than a day opens the settings
     * while the remote config switches the rate prompt on with a settings probability of 1; the
     * launcher asks the Play Store for its in-app review (InAppReviewPrompt) and, as the request
     * succeeds, notes when it prompted (the next prompt waits 30 days).
     */
    @Test
    public void openingTheSettingsAsksForAReview() throws Exception {
        assertNotEquals("a review was asked for", 0L, openTheSettingsWithTheRatePromptOn());
    }

    /**
     * The review the Play Store hands back for the request is shown to the user (over the shown
     * activity), not only asked for.
     */
    @Test
    public void theReviewAskedForIsShown() throws Exception {
        openTheSettingsWithTheRatePromptOn();
        for (int tries = 0; tries < 150 && ReviewStandIn.reviewShownOver() == null; tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertNotNull("a review was shown", ReviewStandIn.reviewShownOver());
    }

    /** A user of over a day opens the settings, the rate prompt on with probability 1; when it asked for a review. */
    private static long openTheSettingsWithTheRatePromptOn() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        preferences.edit().putLong("dralalio.launcher.key.FIRST_START_TIME", System.currentTimeMillis() - 3 * 86_400_000L).commit();
        ReviewStandIn.provideReviewService();
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class)).invoke(new ConfigSnapshot(
                new JSONObject().put("show_rate_prompt", "true").put("rate_prompt_settings_probability", "1"), 0L));

        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity.openSettings(application, null);
        Robolectric.buildActivity(SettingsActivity.class, shadowOf(application).getNextStartedActivity()).setup();
        return awaitShown(preferences);
    }

    /**
     * A month after the review was asked for (the launcher running all along), opening the settings asks
     * for it again: the 30-day interval is over.
     */
    @Test
    public void aMonthAfterTheLastPromptOpeningTheSettingsAsksAgain() throws Exception {
        openTheSettingsWithTheRatePromptOn();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        long monthAgo = System.currentTimeMillis() - 31 * 86_400_000L;
        preferences.edit().putLong(SHOWN_KEY, monthAgo).commit();

        Application application = RuntimeEnvironment.getApplication();
        SettingsActivity.openSettings(application, null);
        Robolectric.buildActivity(SettingsActivity.class, shadowOf(application).getNextStartedActivity()).setup();
        for (int tries = 0; tries < 150 && preferences.getLong(SHOWN_KEY, 0L) == monthAgo; tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertNotEquals("a review was asked for again", monthAgo, preferences.getLong(SHOWN_KEY, 0L));
    }

    private static long awaitShown(SharedPreferences preferences) throws InterruptedException {
        for (int tries = 0; tries < 150 && preferences.getLong(SHOWN_KEY, 0L) == 0L; tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        return preferences.getLong(SHOWN_KEY, 0L);
    }
}
