package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.KeyguardManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Process;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.BitmapIcon;
import app.launcher.NewYearStatistics;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;

import java.time.Clock;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsageStatsManager;

/**
 * Job 21, screen time and the yearly stats: the screen time tracker counts the screen-on time the screen-off
 * broadcast ends, and the settings' "Your year in review" row (offered in December and January) brings the home
 * screen up with the year's phone use, each app's estimate (UsageStatsManager's last days scaled to the year) and
 * the notice of what they are drawn from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class YearInReviewTest {
    @Test
    public void yearInReviewShowsScreenTimeAndAppEstimates() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // It is December of this year, so the review is offered and covers the sessions stored now.
        NewYearStatistics.clock = decemberOfThisYear();
        // Mail was in the foreground seven hours over the last days.
        usedSevenHours(application, "org.example.mail");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();

        // The screen stays on for two hours, then goes off (the session is stored), and the user unlocks again.
        ShadowLooper.idleMainLooper(2, TimeUnit.HOURS);
        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        settle();
        application.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));

        int year = NewYearStatistics.currentYear();
        openReview(application, home);

        View decor = home.get().getWindow().getDecorView();
        // The review's cards are worked out off the main thread: wait (15 s at most) for Mail's.
        List<String> texts = HomeActivityTest.awaitLaidOutTexts(decor, "Mail");
        String shown = String.join("|", texts);
        assertTrue(shown, shown.startsWith(application.getString(R.string.your_phone_use_in_year_x, String.valueOf(year)) + "|2 hours, 0 minutes|Mail|"));
        String notice = application.getString(R.string.estimates_notice).split("%1\\$s")[0];
        assertTrue(shown, texts.get(texts.size() - 1).startsWith(notice));
    }

    /**
     * An app used in the last days and uninstalled since is left out of the review's apps (as the surveys' week of
     * use leaves it), instead of heading the list under its bare package name.
     */
    @Test
    public void anUninstalledAppIsLeftOutOfTheReview() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        NewYearStatistics.clock = decemberOfThisYear();
        usedSevenHours(application, "org.example.gone", "org.example.mail");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        openReview(application, home);

        List<String> texts = HomeActivityTest.awaitLaidOutTexts(home.get().getWindow().getDecorView(), "Mail");
        assertFalse(String.join("|", texts), texts.contains("org.example.gone"));
    }

    /**
     * The launcher's own use (the time the home screen showed) is left out of the review's apps, as the surveys' week
     * of use leaves it (only the apps the launcher lists count), instead of the launcher heading the apps as one of them.
     */
    @Test
    public void theLaunchersOwnUseIsLeftOutOfTheReview() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        NewYearStatistics.clock = decemberOfThisYear();
        usedSevenHours(application, application.getPackageName(), "org.example.mail");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        openReview(application, home);

        List<String> texts = HomeActivityTest.awaitLaidOutTexts(home.get().getWindow().getDecorView(), "Mail");
        assertFalse(String.join("|", texts), texts.contains(application.getPackageManager().getApplicationLabel(application.getApplicationInfo()).toString()));
    }

    /**
     * Each app of the review shows its own icon, the one its row of the home list shows, instead of the unknown app's
     * icon for every app.
     */
    @Test
    public void theReviewsAppsShowTheirOwnIcons() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        NewYearStatistics.clock = decemberOfThisYear();
        usedSevenHours(application, "org.example.mail");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View decor = home.get().getWindow().getDecorView();
        HomeActivityTest.awaitLaidOutTexts(decor, "Mail");
        Drawable mailIcon = null;
        for (int tries = 0; tries < 50 && !(mailIcon instanceof BitmapIcon); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            mailIcon = rowIcon(decor, "Mail").getDrawable();
        }
        openReview(application, home);
        HomeActivityTest.awaitLaidOutTexts(decor, application.getString(R.string.your_phone_use_in_year_x, String.valueOf(NewYearStatistics.currentYear())));
        // Icons may be loaded again meanwhile (the home resumed): Mail's row shows the same picture.
        Drawable shown = null;
        for (int tries = 0; tries < 50 && !(shown instanceof BitmapIcon); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown = rowIcon(decor, "Mail").getDrawable();
        }

        assertTrue("Mail's icon on the home list", mailIcon instanceof BitmapIcon);
        assertTrue("Mail's own icon in the review: " + shown, shown instanceof BitmapIcon && ((BitmapIcon) shown).bitmap.sameAs(((BitmapIcon) mailIcon).bitmap));
    }

    /**
     * An app renamed in the launcher (its popup's title) shows in the review under the name its home list row and the
     * surveys' apps step show (the launcher's label), instead of the name the system gives it.
     */
    @Test
    public void aRenamedAppShowsInTheReviewUnderItsNewName() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        NewYearStatistics.clock = decemberOfThisYear();
        usedSevenHours(application, "org.example.mail");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        View decor = home.get().getWindow().getDecorView();
        HomeActivityTest.awaitLaidOutTexts(decor, "Mail");
        View row = SettingsActivityTest.findText(decor, "Mail");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        HomeActivityTest.awaitLaidOutTexts(decor, "App info");
        // The popup's title, the second Mail on the screen, opens the rename dialog.
        List<View> mails = new ArrayList<>();
        collectMails(decor, mails);
        mails.get(1).performClick();
        assertTrue(dralalio.launcher.ui.SetAsDefaultPromptTest.awaitDialogWith("Rename Mail") != null);
        List<EditText> inputs = new ArrayList<>();
        collectInputs(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), inputs);
        inputs.get(0).setText("Post");
        View ok = dralalio.launcher.ui.SetAsDefaultPromptTest.awaitDialogWith("OK");
        while (!ok.hasOnClickListeners()) {
            ok = (View) ok.getParent();
        }
        ok.performClick();
        HomeActivityTest.awaitLaidOutTexts(decor, "Post");

        openReview(application, home);
        String header = application.getString(R.string.your_phone_use_in_year_x, String.valueOf(NewYearStatistics.currentYear()));
        List<String> texts = HomeActivityTest.awaitLaidOutTexts(decor, "Post");
        // The header, the year's total, then the first app's name.
        assertEquals(String.join("|", texts), "Post", texts.get(texts.indexOf(header) + 2));
    }

    private static void collectMails(View view, List<View> out) {
        if (view instanceof android.widget.TextView && "Mail".contentEquals(((android.widget.TextView) view).getText())) {
            out.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectMails(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void collectInputs(View view, List<EditText> out) {
        if (view instanceof EditText) {
            out.add((EditText) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectInputs(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The icon of the list row showing label. */
    private static ImageView rowIcon(View screen, String label) {
        View row = SettingsActivityTest.findText(screen, label);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.icon_image_view);
    }

    /**
     * The review shown again after the user was away (the home resumed) heads it with the year's phone use as it
     * is now, the screen time spent meanwhile counted, instead of the total it first showed.
     */
    @Test
    public void theReviewShownAgainHeadsItWithTheScreenTimeSpentMeanwhile() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        NewYearStatistics.clock = decemberOfThisYear();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.HOURS);
        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        settle();
        application.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        openReview(application, home);
        View decor = home.get().getWindow().getDecorView();
        HomeActivityTest.awaitLaidOutTexts(decor, "2 hours, 0 minutes");

        // The user goes away, the screen on for another hour, and comes back to the review.
        home.pause();
        ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        settle();
        application.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        home.resume();
        settle();

        List<String> texts = HomeActivityTest.awaitLaidOutTexts(decor, "3 hours, 0 minutes");
        assertTrue(String.join("|", texts), texts.contains("3 hours, 0 minutes"));
    }

    /**
     * A screen left on for four hours, longer than the three hours a screen-on session may last
     * (ScreenTimeTracker.maxIntervalMs, the bound the database's clean-up of screen-on rows keeps too), is not
     * counted in the year's phone use, instead of heading the review with those four hours.
     */
    @Test
    public void aScreenLeftOnOverThreeHoursIsNotCountedInTheReview() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        NewYearStatistics.clock = decemberOfThisYear();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper(4, TimeUnit.HOURS);
        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        settle();
        application.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        openReview(application, home);

        List<String> texts = HomeActivityTest.awaitLaidOutTexts(home.get().getWindow().getDecorView(), "0 hours, 0 minutes");
        assertTrue(String.join("|", texts), texts.contains("0 hours, 0 minutes"));
    }

    /**
     * The launcher started while the screen was off (as the system starts it for its nightly report); two hours later
     * a notification lights the locked screen, which goes off again without being unlocked: the year's phone use
     * counts none of those hours, instead of counting them, from the launcher's start, as a session of screen use.
     */
    @Test
    public void theHoursBeforeTheLockedScreenLitUpAreNotCounted() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        NewYearStatistics.clock = decemberOfThisYear();
        shadowOf(application.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        ShadowLooper.idleMainLooper(2, TimeUnit.HOURS);
        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        settle();
        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        settle();
        // The user turns the screen on and unlocks.
        shadowOf(application.getSystemService(KeyguardManager.class)).setKeyguardLocked(false);
        application.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        application.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        openReview(application, home);

        List<String> texts = HomeActivityTest.awaitLaidOutTexts(home.get().getWindow().getDecorView(), "0 hours, 0 minutes");
        assertTrue(String.join("|", texts), texts.contains("0 hours, 0 minutes"));
    }

    /**
     * The review opened while a search shows (its rows then drawn in the tiles of the search's rows) takes no tap
     * of the search: a tap on an app's estimate or on the notice opens nothing and the app shows no icon of the
     * search, instead of Mail's row showing the data saver notice's icon and opening the data saver settings, and
     * the notice opening the web search for the query.
     */
    @Test
    public void theReviewOpenedOverASearchTakesNoneOfItsTaps() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        NewYearStatistics.clock = decemberOfThisYear();
        usedSevenHours(application, "org.example.mail");
        ((android.content.SharedPreferences) org.koin.java.KoinJavaComponent.get(android.content.SharedPreferences.class)).edit()
                .putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 1).commit(); // DuckDuckGo
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        RecyclerView list = home.get().findViewById(R.id.recycler_view);
        HomeActivityTest.awaitTexts(list, List.of("Maps"));
        // With data saver on, "weather" lists its web search and the data saver notice (a tap opens its settings).
        shadowOf(application.getSystemService(ConnectivityManager.class)).setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED);
        home.get().toolbar.getHomeViewModel().toolbarLive.setValue(0);
        ShadowLooper.idleMainLooper();
        home.get().findViewById(R.id.toolbar_text).requestFocus();
        ((EditText) home.get().findViewById(R.id.toolbar_text)).setText("weather");
        HomeActivityTest.awaitLaidOutTexts(list, "Data saver is on");
        Drawable noticeIcon = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView icon = list.getChildAt(i).findViewById(R.id.icon_image_view);
            noticeIcon = icon != null ? icon.getDrawable() : noticeIcon;
        }

        openReview(application, home);
        HomeActivityTest.awaitLaidOutTexts(home.get().getWindow().getDecorView(), "Mail");

        List<String> opening = new ArrayList<>();
        shadowOf(application).clearNextStartedActivities();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ImageView icon = row.findViewById(R.id.icon_image_view);
            List<String> texts = new ArrayList<>();
            HomeActivityTest.collectTexts(row, texts);
            row.performClick();
            ShadowLooper.idleMainLooper();
            if (shadowOf(application).getNextStartedActivity() != null || (icon != null && noticeIcon != null && icon.getDrawable() == noticeIcon)) {
                opening.add(String.join(" ", texts));
            }
        }
        assertEquals(List.of(), opening);
    }

    /** Usage access given, and each app in the foreground seven hours over the last days. */
    private static void usedSevenHours(Application application, String... apps) {
        shadowOf(application.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), application.getPackageName(), AppOpsManager.MODE_ALLOWED);
        long now = System.currentTimeMillis();
        for (String app : apps) {
            shadowOf(application.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                    ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(app)
                            .setFirstTimeStamp(now - 3 * 86_400_000L).setLastTimeStamp(now - 60_000L)
                            .setTotalTimeInForeground(7 * 3_600_000L).build());
        }
    }

    /**
     * The settings' "Your year in review" row, tapped while another app is the default home app, brings the home back
     * with the review and asks nothing, as the launcher's own way home does (BaseActivity.launchHome), instead of the
     * set-as-default prompt of a home opened from another app.
     */
    @Test
    public void theReviewOpenedFromTheSettingsDoesNotAskToSetTheLauncherAsDefault() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        NewYearStatistics.clock = decemberOfThisYear();
        ActivityController<HomeActivity> home = SettingsActivityTest.homeWhileAnotherAppIsTheDefault();
        SettingsActivity.openSettings(application, null);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(application).getNextStartedActivity()).setup().get();
        home.pause();
        SettingsActivityTest.row(settings, application.getString(R.string.pref_yearly_usage_stats, NewYearStatistics.currentYear())).performClick();
        settle();
        SettingsActivityTest.handStartedIntentsTo(home);
        assertTrue("no set-as-default prompt", dralalio.launcher.ui.SetAsDefaultPromptTest.awaitDialogWith("Almost done") == null);
    }

    /** The settings' "Your year in review" row tapped: the home comes back showing the review. */
    private static void openReview(Application application, ActivityController<HomeActivity> home) throws InterruptedException {
        SettingsActivity.openSettings(application, null);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(application).getNextStartedActivity()).setup().get();
        home.pause();
        SettingsActivityTest.row(settings, application.getString(R.string.pref_yearly_usage_stats, NewYearStatistics.currentYear())).performClick();
        settle();
        home.newIntent(shadowOf(application).getNextStartedActivity()).resume();
        settle();
    }

    /** A fixed clock in December of the current year. */
    public static Clock decemberOfThisYear() {
        Calendar december = Calendar.getInstance();
        december.set(Calendar.MONTH, Calendar.DECEMBER);
        return Clock.fixed(december.toInstant(), ZoneId.systemDefault());
    }

    @After
    public void systemClock() {
        NewYearStatistics.clock = Clock.systemDefaultZone();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
