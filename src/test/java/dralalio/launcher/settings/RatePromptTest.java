package dralalio.launcher.settings;

import static org.junit.Assert.assertNotEquals;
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
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        preferences.edit().putLong("dralalio.launcher.key.FIRST_START_TIME", System.currentTimeMillis() - 3 * 86_400_000L).commit();
        ReviewStandIn.provideReviewService();
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class)).invoke(new ConfigSnapshot(
                new JSONObject().put("show_rate_prompt", "true").put("rate_prompt_settings_probability", "1"), 0L));

        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity.openSettings(application, null);
        Robolectric.buildActivity(SettingsActivity.class, shadowOf(application).getNextStartedActivity()).setup();
        long shown = awaitShown(preferences);
        assertNotEquals("a review was asked for", 0L, shown);
    }

    private static long awaitShown(SharedPreferences preferences) throws InterruptedException {
        for (int tries = 0; tries < 150 && preferences.getLong(SHOWN_KEY, 0L) == 0L; tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        return preferences.getLong(SHOWN_KEY, 0L);
    }
}
