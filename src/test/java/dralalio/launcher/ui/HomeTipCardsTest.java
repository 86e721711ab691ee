package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.launcher.ApplyConfigAction;
import app.launcher.ConfigSnapshot;
import app.launcher.NewYearStatistics;
import app.launcher.ProPresenter;
import app.launcher.RemoteConfigStore;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingStandIn;
import com.android.billingclient.api.ProductDetails;

import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.settings.YearInReviewTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.jvm.functions.Function1;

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
public class HomeTipCardsTest {

    @After
    public void emptyTheStore() {
        BillingStandIn.reset();
        // The listener a test connected goes with the test, as a finished process's does.
        dralalio.launcher.notification.NotificationListener.refPreserve = null;
    }

    /**
     * Update card (job 22): the remote config names a newer version code than the installed one
     * (latest_version_code); the home list shows the update card (ScreenHost's UPDATE_LAUNCHER tip,
     * through the tip registry's cards); without a Play Store, its tap opens the download link the
     * remote config gives.
     */
    @Test
    public void aNewerPublishedVersionShowsTheUpdateCardOnTheHomeScreen() throws Exception {
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("latest_version_code", "2147483647")
                        .put("external_download_link", "https://example.org/launcher.apk"), 0L));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String title = RuntimeEnvironment.getApplication().getString(R.string.update_prompt_outdated_title);

        List<String> shown = awaitCardDescribed(activity, title);
        assertTrue("the home list shows the update card: " + shown, shown.contains(title));

        View card = findDescribed(activity.findViewById(R.id.recycler_view), title);
        List<String> texts = new ArrayList<>();
        HomeActivityTest.collectTexts(card, texts);
        assertTrue("the card shows its message: " + texts, texts.contains(title));
        assertTrue(card.performClick());
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://example.org/launcher.apk", String.valueOf(opened.getData()));
    }

    /**
     * Update card (job 22): the remote config lists this build (1517, the version the first commit stores at its
     * start, AppInitializer) among the versions with a known problem; the card says so, not just "outdated".
     */
    @Test
    public void aKnownProblemOfThisBuildShowsTheIssueCard() throws Exception {
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("latest_version_code", "2147483647")
                        .put("version_codes_with_issue", "1516,1517"), 0L));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String title = RuntimeEnvironment.getApplication().getString(R.string.update_prompt_issue_title);

        List<String> shown = awaitCardDescribed(activity, title);
        assertTrue("the home list shows the issue card: " + shown, shown.contains(title));
    }

    /**
     * Keep reminder (job 22, DefaultLauncherReminder): sixteen hours after the launcher was set as the default on
     * trial, the home list shows the keep card; its question's "Switch back" opens the home settings, where the
     * old home app is chosen again.
     */
    @Test
    public void theKeepRemindersSwitchBackOpensTheHomeSettings() throws Exception {
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("set_as_default_trial_keep_variant", "true"), 0L));
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putLong("dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP",
                System.currentTimeMillis() - 17 * 60 * 60 * 1000L).commit();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String message = RuntimeEnvironment.getApplication().getString(R.string.keep_new_default_launcher_tip_message);
        awaitCardDescribed(activity, message);

        assertTrue(findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
        assertTrue(SetAsDefaultPromptTest.awaitDialogWith("Switch back").performClick());
        Intent opened = null;
        for (int tries = 0; tries < 10 && opened == null; tries++) {
            ShadowLooper.idleMainLooper();
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the home settings open", opened);
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, opened.getAction());
    }

    /**
     * Onboarding tips (job 22, OnboardingManager): a returning user whose onboarding steps are the
     * stored defaults sees the onboarding bundle's card on the home list; its "Show me how" marks
     * the step done (ONBOARDING_FLAGS) and the card leaves the list.
     */
    @Test
    public void theOnboardingBundleCardShowsUntilItsStepIsDone() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String message = RuntimeEnvironment.getApplication().getString(R.string.onboarding_bundle);
        List<String> shown = awaitCardDescribed(activity, message);
        assertTrue("the home list shows the onboarding card: " + shown, shown.contains(message));

        assertTrue(findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        assertEquals(64L, preferences.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L) & 64L);
        shown = awaitCardDescribed(activity, null);
        assertFalse("the done step's card is gone: " + shown, shown.contains(message));
    }

    /**
     * The onboarding bundle's "Show me how" brings up its tips (the alphabet on the side, the settings), not the
     * notices of a changed setting: the alphabet stays on the right and a swipe down opens the notifications.
     */
    @Test
    public void theOnboardingBundleBringsUpItsTipsWithoutTheChangedSettingsNotices() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String message = RuntimeEnvironment.getApplication().getString(R.string.onboarding_bundle);
        awaitCardDescribed(activity, message);
        assertTrue(findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
        String familiarize = RuntimeEnvironment.getApplication().getString(R.string.familiarize_onboarding_message);
        List<String> shown = awaitCardDescribed(activity, familiarize);
        assertTrue("the bundle's tips show: " + shown, shown.contains(familiarize));
        assertFalse(shown.contains(RuntimeEnvironment.getApplication().getString(R.string.left_alphabet_onboarding_message)));
        assertFalse(shown.contains(RuntimeEnvironment.getApplication().getString(R.string.pref_search_gesture_change_message)));
    }

    /**
     * Dismissing a tip (job 22): the wellbeing research card swiped away (the home list's
     * ListTouchHelper, TipCardRow) runs its dismiss, not its button: SettingsActionCallback 3 marks
     * the step done, and the card leaves the list.
     */
    @Test
    public void aSwipedAwayTipCardIsDismissed() throws Exception {
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("allow_wellbeing_opt_in_prompt", "true"), 0L));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String message = RuntimeEnvironment.getApplication().getString(R.string.wellbeing_research_opt_in);
        assertTrue(awaitCardDescribed(activity, message).contains(message));

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        app.launcher.MediaPlayerCardTest.swipeRight(list, findDescribed(list, message));
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        assertEquals(2048L, preferences.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 0L) & 2048L);
        List<String> shown = awaitCardDescribed(activity, null);
        assertFalse("the dismissed card is gone: " + shown, shown.contains(message));
    }

    /**
     * Pro calendar tip (job 22, OnboardingManager's PRO_ONBOARDING_CALENDAR card, ComponentFactory
     * 3): with Pro, the Pro bundle card's button brings up the Pro tips; the calendar tip's button
     * opens the calendar page of the home-widget settings (CacheController, the clock's
     * CalendarSettings).
     */
    @Test
    public void theProCalendarCardOpensTheCalendarSettings() throws Exception {
        try {
            assertTrue(app.launcher.ProPurchaseKt.buyProThroughBilling());
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            String bundle = RuntimeEnvironment.getApplication().getString(R.string.pro_bundle);
            assertTrue(awaitCardDescribed(activity, bundle).contains(bundle));
            assertTrue(findDescribed(activity.findViewById(R.id.recycler_view), bundle).performClick());
            String message = RuntimeEnvironment.getApplication().getString(R.string.pref_calendar_home_events_explanation);
            List<String> shown = awaitCardDescribed(activity, message);
            assertTrue("the home list shows the calendar card: " + shown, shown.contains(message));

            assertTrue(findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
            assertNotNull("the calendar page shows its events switch",
                    SetAsDefaultPromptTest.awaitDialogWith(RuntimeEnvironment.getApplication().getString(R.string.pref_calendar_home_events)));
        } finally {
            com.android.billingclient.api.BillingStandIn.reset();
        }
    }

    /**
     * Pro calendar tip (job 22): the events switched on from its "More" (the calendar page's "Events on the home
     * screen") mark the step done and the card leaves.
     */
    @Test
    public void theProCalendarCardLeavesOnceItsEventsAreOn() throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(android.Manifest.permission.READ_CALENDAR);
        String message = application.getString(R.string.pref_calendar_home_events_explanation);
        HomeActivity activity = tapProTipCard(1L, message);
        tapRow(SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.pref_calendar_home_events)));
        ShadowLooper.idleMainLooper();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        assertTrue(preferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false));
        assertFalse("the card is gone", awaitCardDescribed(activity, null).contains(message));
    }

    /**
     * Pro media tip (job 22, OnboardingManager's PRO_ONBOARDING_ENABLE_MEDIA_SECTION card, ComponentFactory 7): its
     * "More" asks for the nearby-devices permission the media section needs, as the section's permission card does.
     */
    @Test
    public void theProMediaCardsMoreAsksForNearbyDevices() throws Exception {
        HomeActivity activity = tapProTipCard(8192L, RuntimeEnvironment.getApplication().getString(R.string.music_apps_introduction));
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("More asks for a permission", asked);
        assertEquals(List.of("android.permission.BLUETOOTH_CONNECT"), List.of(asked.requestedPermissions));
    }

    /**
     * Pro weather tip (job 22, OnboardingManager's PRO_ONBOARDING_WEATHER card, ComponentFactory 5): the weather
     * switched on from its "Show me how" (OK, then the device's location) marks the step done and the card leaves.
     */
    @Test
    public void theProWeatherCardLeavesOnceItsWeatherIsOn() throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        shadowOf(application.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_LOCATION, true);
        shadowOf(application).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        String message = application.getString(R.string.weather_enable_prompt);
        HomeActivity activity = tapProTipCard(1024L, message);
        SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.button_okay)).performClick();
        tapRow(SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.weather_location_notice)));
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        for (int tries = 0; tries < 50 && !preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false));
        assertFalse("the card is gone", awaitCardDescribed(activity, null).contains(message));
    }

    /**
     * Icon assistant tip (job 22, OnboardingManager's PRO_ONBOARDING_ICON_ASSISTANT card,
     * ComponentFactory 8): its button opens the icon assistant (PurchaseScope); switched on there
     * (its footer, the "Icon assistant" switch), the assistant opened again no longer lists its
     * Autocorrect as disabled.
     */
    @Test
    public void theIconAssistantSwitchedOnNoLongerListsAutocorrectAsDisabled() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        android.content.Context app = RuntimeEnvironment.getApplication();
        new app.launcher.ComponentFactory(8, null).invoke(null, null);
        View assistant = SetAsDefaultPromptTest.awaitDialogWith(app.getString(R.string.icon_assistant) + "\n" + app.getString(R.string.icon_assistant_benefit));
        assertNotNull("the icon assistant shows its switch", assistant);
        assistant.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();

        new app.launcher.ComponentFactory(8, null).invoke(null, null);
        assertNotNull("Autocorrect is on", SetAsDefaultPromptTest.awaitDialogWith(app.getString(R.string.icon_assistant_feature_autocorrect_title)));
    }

    /**
     * Wellbeing research tip (job 22, OnboardingManager's WELLBEING_ANALYTICS_OPT_IN card,
     * ComponentFactory 6): with the remote flag set, its button shows the wellbeing initiative,
     * whose switch opts the user in; the card, whose step is then done, leaves the list.
     */
    @Test
    public void theWellbeingResearchCardOptsIntoTheInitiativeAndLeaves() throws Exception {
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("allow_wellbeing_opt_in_prompt", "true"), 0L));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String message = RuntimeEnvironment.getApplication().getString(R.string.wellbeing_research_opt_in);
        List<String> shown = awaitCardDescribed(activity, message);
        assertTrue("the home list shows the wellbeing research card: " + shown, shown.contains(message));

        assertTrue(findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
        View takePart = SetAsDefaultPromptTest.awaitDialogWith(RuntimeEnvironment.getApplication().getString(R.string.analytics));
        assertNotNull("the initiative shows its switch", takePart);
        takePart.performClick();
        ShadowLooper.idleMainLooper();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        assertEquals(2, preferences.getInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 0));
        assertFalse("the card is gone", awaitCardDescribed(activity, null).contains(message));
    }

    /**
     * Year in review (job 21, YearInReviewCard, the NEW_YEAR_STATISTICS provider of the tip
     * registry): while the review is offered (NewYearStatistics.isAvailable, here a December) the
     * home list shows its card for the year under review; once opened (its tap shows the yearly
     * stats), back on the home, the card is gone.
     */
    @Test
    public void theYearInReviewCardShowsWhileTheReviewIsOfferedAndLeavesOnceOpened() throws Exception {
        NewYearStatistics.clock = YearInReviewTest.decemberOfThisYear();
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            String message = activity.getString(R.string.pref_yearly_usage_stats, NewYearStatistics.currentYear());
            List<String> shown = awaitCardDescribed(activity, message);
            assertTrue("the home list shows the year-in-review card: " + shown, shown.contains(message));

            assertTrue(findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
            activity.getOnBackPressedDispatcher().onBackPressed();
            shown = awaitCardDescribed(activity, null);
            assertFalse("the opened card is gone: " + shown, shown.contains(message));
        } finally {
            NewYearStatistics.clock = java.time.Clock.systemDefaultZone();
        }
    }

    /** The usage breaker's card asking for usage access (job 21): once granted, back on the home, the card is gone. */
    @Test
    public void theUsageAccessCardLeavesWhenTheUserComesBackWithAccessGranted() throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        ((app.launcher.MeteredCheck) KoinJavaComponent.get(app.launcher.MeteredCheck.class)).setMetered(true);
        org.robolectric.shadows.ShadowAppOpsManager ops = shadowOf(application.getSystemService(android.app.AppOpsManager.class));
        ops.setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), application.getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        String message = application.getString(R.string.usage_breaker_no_usage_access);
        assertTrue(awaitCardDescribed(home.get(), message).contains(message));

        ops.setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), application.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        home.pause().stop().restart().start().resume();
        List<String> shown = awaitCardDescribed(home.get(), null);
        assertFalse("the card is gone: " + shown, shown.contains(message));
    }

    /**
     * Wellbeing survey (job 21, WellbeingSurveyOnboarding, the WELLBEING_INITIATIVE_FIRST_SURVEY
     * provider the start builds): a user opted in to the wellbeing initiative, whom no remote flag
     * keeps from it, sees the survey card; its tap asks to take part, "Count me in" asks how satisfied the
     * user is with their phone use (SurveySubmitter), and the submitted answer is stored in the
     * SurveyResponse table.
     */
    @Test
    public void theWellbeingSurveyCardAsksAndStoresTheAnswer() throws Exception {
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 2).apply();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String message = RuntimeEnvironment.getApplication().getString(R.string.wi_survey_onboarding_tip_message);
        List<String> shown = awaitCardDescribed(activity, message);
        assertTrue("the home list shows the survey card: " + shown, shown.contains(message));

        assertTrue(findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
        AppPopupTest.tap(SetAsDefaultPromptTest.awaitDialogWith("Count me in"));
        AppPopupTest.tap(SetAsDefaultPromptTest.awaitDialogWith("Satisfied"));
        AppPopupTest.tap(SetAsDefaultPromptTest.awaitDialogWith("Submit"));
        Database database = KoinJavaComponent.get(Database.class);
        Object stored = null;
        for (int tries = 0; tries < 50 && stored == null; tries++) {
            ShadowLooper.idleMainLooper();
            stored = CompletableFuture.supplyAsync(() -> DBUtil.performBlocking(database, true, false, (Function1<SQLiteConnection, Object>) connection -> {
                SQLiteStatement statement = connection.prepare("SELECT response_text FROM SurveyResponse WHERE question_type = 'PHONE_SATISFACTION'");
                try {
                    return statement.step() ? statement.getText(0) : null;
                } finally {
                    statement.close();
                }
            }), database.getQueryExecutor()).get();
            Thread.sleep(100);
        }
        assertEquals("SATISFIED", stored);
    }

    /**
     * The survey's next step, with usage access: "Select all that apply" of the week's most used apps takes each
     * app tapped, so both Mail and Maps, tapped in turn, are submitted as picked (DialogUtils.addCheckboxItem).
     */
    @Test
    public void theWellbeingSurveysAppsStepTakesSeveralApps() throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 2).apply();
        shadowOf(application.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), application.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        for (String app : new String[]{"org.example.mail", "org.example.maps"}) {
            shadowOf(application.getSystemService(android.app.usage.UsageStatsManager.class)).addEvent(app, System.currentTimeMillis() - 40 * 60_000L, 1);
            shadowOf(application.getSystemService(android.app.usage.UsageStatsManager.class)).addEvent(app, System.currentTimeMillis() - 20 * 60_000L, 2);
        }
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String message = application.getString(R.string.wi_survey_onboarding_tip_message);
        awaitCardDescribed(activity, message);
        assertTrue(findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
        for (String answer : new String[]{"Count me in", "Satisfied", "Submit", "Maps", "Mail", "Submit"}) {
            AppPopupTest.tap(SetAsDefaultPromptTest.awaitDialogWith(answer));
        }
        app.launcher.FeedList picked = ((app.launcher.BatchStore) KoinJavaComponent.get(app.launcher.BatchStore.class)).selectedApps;
        for (int tries = 0; tries < 50 && picked.items.isEmpty(); tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(2, picked.items.size());
    }

    /**
     * The survey answered to its end, its apps step submitted: the first survey is done, so its card leaves the home
     * instead of staying to offer the whole survey again (WellbeingSurveyOnboarding.runSurveyFlow).
     */
    @Test
    public void theWellbeingSurveyAnsweredToItsEndLeavesTheHome() throws Exception {
        assertSurveyCardLeavesAfter("Count me in", "Satisfied", "Submit", "Mail", "Submit");
    }

    /**
     * "I would rather not say" on the survey's apps step declines it: the survey ends (the next app use survey put off
     * a day) and its card leaves, instead of the same apps question coming back at each tap.
     */
    @Test
    public void decliningTheWellbeingSurveysAppsStepEndsTheSurvey() throws Exception {
        assertSurveyCardLeavesAfter("Count me in", "Satisfied", "Submit", "I would rather not say");
    }

    /**
     * Mail, open when the survey's week began and closed twenty minutes into it, a notification of it posted
     * meanwhile: the apps step lists Mail with those twenty minutes, instead of no app (UsageSource.collect counted
     * a session open at the week's start only when the package's first event in the week was its pause).
     */
    @Test
    public void anAppOpenWhenTheWeekBeganIsListedInTheSurveysAppsStep() throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 2).apply();
        shadowOf(application.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), application.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        java.util.Calendar weekAgo = java.util.Calendar.getInstance();
        weekAgo.add(java.util.Calendar.DAY_OF_MONTH, -7);
        org.robolectric.shadows.ShadowUsageStatsManager usage = shadowOf(application.getSystemService(android.app.usage.UsageStatsManager.class));
        usage.addEvent("org.example.mail", weekAgo.getTimeInMillis() - 30 * 60_000L, android.app.usage.UsageEvents.Event.ACTIVITY_RESUMED);
        usage.addEvent("org.example.mail", weekAgo.getTimeInMillis() + 5 * 60_000L, android.app.usage.UsageEvents.Event.NOTIFICATION_INTERRUPTION);
        usage.addEvent("org.example.mail", weekAgo.getTimeInMillis() + 20 * 60_000L, android.app.usage.UsageEvents.Event.ACTIVITY_PAUSED);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String message = application.getString(R.string.wi_survey_onboarding_tip_message);
        awaitCardDescribed(activity, message);
        assertTrue(findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
        for (String answer : new String[]{"Count me in", "Satisfied", "Submit"}) {
            AppPopupTest.tap(SetAsDefaultPromptTest.awaitDialogWith(answer));
        }
        assertNotNull("the apps step lists Mail", SetAsDefaultPromptTest.awaitDialogWith("Mail"));
    }

    /**
     * The survey's apps step with no app used ten minutes in the week: its dialog says no results were found, instead
     * of the weather's "No place found. Try another name or enter coordinates." (ActionFunction 6 shares its string).
     */
    @Test
    public void theWellbeingSurveysAppsStepWithoutAppsSaysNoneWasFound() throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 2).apply();
        shadowOf(application.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), application.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String message = application.getString(R.string.wi_survey_onboarding_tip_message);
        awaitCardDescribed(activity, message);
        assertTrue(findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
        for (String answer : new String[]{"Count me in", "Satisfied", "Submit"}) {
            AppPopupTest.tap(SetAsDefaultPromptTest.awaitDialogWith(answer));
        }
        assertNotNull("the apps step says none was found", SetAsDefaultPromptTest.awaitDialogWith("No results found."));
    }

    /** Opens the wellbeing survey from its card (Mail used for half an hour), taps [answers] in turn, and checks the card is gone. */
    private static void assertSurveyCardLeavesAfter(String... answers) throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 2).apply();
        shadowOf(application.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), application.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        shadowOf(application.getSystemService(android.app.usage.UsageStatsManager.class)).addEvent("org.example.mail", System.currentTimeMillis() - 40 * 60_000L, 1);
        shadowOf(application.getSystemService(android.app.usage.UsageStatsManager.class)).addEvent("org.example.mail", System.currentTimeMillis() - 20 * 60_000L, 2);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String message = application.getString(R.string.wi_survey_onboarding_tip_message);
        awaitCardDescribed(activity, message);
        assertTrue(findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
        for (String answer : answers) {
            AppPopupTest.tap(SetAsDefaultPromptTest.awaitDialogWith(answer));
        }
        // The survey pauses two seconds before it counts as done.
        List<String> shown = awaitCardDescribed(activity, null);
        for (int tries = 0; tries < 10 && shown.contains(message); tries++) {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            shown = awaitCardDescribed(activity, null);
        }
        assertFalse("the survey card is gone: " + shown, shown.contains(message));
    }

    /**
     * Invite promotion (job 19, InvitePromotion, the INVITE_PROMOTION provider): once the remote
     * config takes the user into the invite experiment (InvitePromoController), the home list shows
     * the invite card; its "Invite" shows the invite dialog (InvitePromotionTask, InviteActions.resolveProType),
     * whose "Invite", with nobody signed in to make the link for, shows the error (InviteLaunchLambda).
     */
    @Test
    public void theInviteExperimentShowsTheInviteCardWhoseButtonOpensTheInviteDialog() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("invite_promotion_experiment", "true"), 0L));
        String message = RuntimeEnvironment.getApplication().getString(R.string.invite_experiment_invite_a_friend);
        List<String> shown = awaitCardDescribed(activity, message);
        assertTrue("the home list shows the invite card: " + shown, shown.contains(message));

        assertTrue(findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
        assertNotNull("the invite dialog shows", SetAsDefaultPromptTest.awaitDialogWith(
                RuntimeEnvironment.getApplication().getString(R.string.invite_dialog_share_launcher_title)));
        assertTrue(SetAsDefaultPromptTest.awaitDialogWith(RuntimeEnvironment.getApplication().getString(R.string.button_invite)).performClick());
        assertNotNull("the error shows", SetAsDefaultPromptTest.awaitDialogWith(
                RuntimeEnvironment.getApplication().getString(R.string.error_something_went_wrong)));
    }

    /**
     * The invite card swiped away (job 19, InvitePromotion) stays away when the launcher starts again
     * with the invite experiment still on: its rule reads the stored experiment flags (INVEX_FLAGS).
     */
    @Test
    public void aSwipedAwayInviteCardStaysAwayWhenTheLauncherStartsAgain() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("invite_promotion_experiment", "true"), 0L));
        String message = RuntimeEnvironment.getApplication().getString(R.string.invite_experiment_invite_a_friend);
        assertTrue(awaitCardDescribed(activity, message).contains(message));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        app.launcher.MediaPlayerCardTest.swipeRight(list, findDescribed(list, message));
        assertFalse("the swiped card is gone", awaitCardDescribed(activity, null).contains(message));

        // The launcher's process starts again, the remote config keeping the user in the invite experiment.
        LauncherApplication application = (LauncherApplication) RuntimeEnvironment.getApplication();
        application.onTerminate();
        application.initialize(application);
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("invite_promotion_experiment", "true"), 0L));
        List<String> shown = awaitCardDescribed(Robolectric.buildActivity(HomeActivity.class).setup().get(), null);
        assertFalse("the dismissed invite card stays away: " + shown, shown.contains(message));
    }

    /**
     * Pro promotion (job 17, ProPresenter's PRO_PROMOTION): with show_pro_promotion_in_home and a
     * store trial offer tagged as a promotion, the home list shows the promotion card once the
     * offer has loaded; its tap opens the Pro screen.
     */
    @Test
    public void theStoresPromotedTrialShowsTheProPromotionCardWhichOpensTheProScreen() throws Exception {
        offerThePromotedTrial();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String label = activity.getResources().getQuantityString(R.plurals.purchase_try_pro_for_x_days, 7, 7);

        List<String> shown = awaitCardDescribed(activity, label);
        assertTrue("the home list shows the promotion card: " + shown, shown.contains(label));
        assertTrue(findDescribed(activity.findViewById(R.id.recycler_view), label).performClick());
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PurchaseProActivity.class.getName(), opened.getComponent().getClassName());
    }

    /**
     * The store's promoted trial card swiped away (job 17, ProPresenter's PRO_PROMOTION) stays away
     * when the launcher starts again with the promotion still on offer: the card's rule reads its
     * dismissal from the onboarding flags (bit 4, OnboardingManager's PRO_PROMOTION step).
     */
    @Test
    public void aSwipedAwayProPromotionCardStaysAwayWhenTheLauncherStartsAgain() throws Exception {
        offerThePromotedTrial();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String label = activity.getResources().getQuantityString(R.plurals.purchase_try_pro_for_x_days, 7, 7);
        assertTrue(awaitCardDescribed(activity, label).contains(label));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        app.launcher.MediaPlayerCardTest.swipeRight(list, findDescribed(list, label));
        assertFalse("the swiped card is gone", awaitCardDescribed(activity, null).contains(label));

        // The launcher's process starts again, the store and the remote config offering the trial as before.
        LauncherApplication application = (LauncherApplication) RuntimeEnvironment.getApplication();
        application.onTerminate();
        application.initialize(application);
        offerThePromotedTrial();
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ProPresenter pro = KoinJavaComponent.get(ProPresenter.class);
        for (int tries = 0; tries < 100 && pro.getTrialOffer() == null; tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNotNull("the promotion is offered again", pro.getTrialOffer());
        List<String> shown = awaitCardDescribed(again, null);
        assertFalse("the dismissed promotion stays away: " + shown, shown.contains(label));
    }

    /** The store offers a week's trial of Pro yearly and the remote config shows its promotion on the home list. */
    private static void offerThePromotedTrial() throws Exception {
        BillingStandIn.offer(new ProductDetails("15.sub.pro.yearly", BillingClient.ProductType.SUBS, "Pro yearly",
                List.of(new ProductDetails.SubscriptionOfferDetails("yearly-trial", List.of("promo"), List.of(
                        new ProductDetails.PricingPhase(0L, "P7D"), new ProductDetails.PricingPhase(29_990_000L, "P1Y"))))));
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("show_pro_promotion_in_home", "true"), 0L));
    }

    /**
     * Voting results (job 13, VotingResultsController, the ANYCON_VOTING_RESULTS provider): a user
     * who voted sees the results card; its "Got it" stores the dismissal and the card leaves the list.
     */
    @Test
    public void theVotingResultsCardShowsToAVoterUntilDismissed() throws Exception {
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        preferences.edit().putString("dralalio.launcher.key.ANYCON_VOTING_VOTES", "app_org.example.mail").apply();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String message = app.launcher.ErrorLogger.joinStrings(activity, R.string.concatenation_middot,
                R.string.anycons_voting_title, R.string.voting_results_subtitle);
        List<String> shown = awaitCardDescribed(activity, message);
        assertTrue("the home list shows the voting results card: " + shown, shown.contains(message));

        assertTrue(findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
        assertTrue(preferences.getBoolean("dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED", false));
        shown = awaitCardDescribed(activity, null);
        assertFalse("the dismissed card is gone: " + shown, shown.contains(message));
    }

    /**
     * Job 13: while the remote config runs an Anycons voting round, a user with no icon pack picked
     * still gets the home list's cards (the voting notice is only for an Anycons pack's users).
     */
    @Test
    public void aVotingRoundKeepsTheCardsOfAUserWithoutAnIconPack() throws Exception {
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("anycons_voting_vote_count", "3"), 0L));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String message = activity.getString(R.string.onboarding_bundle);
        assertTrue(awaitCardDescribed(activity, message).contains(message));
    }

    /**
     * Job 10: the notification card's Enable (shown once the onboarding bundle's tips are asked for) opens the
     * notification access settings; once access is given there (the listener connects), the card leaves the list.
     */
    @Test
    public void theNotificationCardLeavesOnceAccessIsGiven() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((app.launcher.OnboardingManager) KoinJavaComponent.get(app.launcher.OnboardingManager.class)).setFlag(false, 16L);
        String message = RuntimeEnvironment.getApplication().getString(R.string.notification_onboarding_title);
        assertTrue(awaitCardDescribed(activity, message).contains(message));
        assertTrue(findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
        assertEquals(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        Robolectric.buildService(dralalio.launcher.notification.NotificationListener.class).create().get().onListenerConnected();
        List<String> shown = awaitCardDescribed(activity, null);
        assertFalse("the card is gone: " + shown, shown.contains(message));
    }

    /**
     * Job 10: with notification access already given (the listener connected), the notification card the onboarding
     * bundle brings up leaves once its Enable is tapped, as the dots are on, instead of staying to ask for access that is on.
     */
    @Test
    public void theNotificationCardLeavesOnItsEnableWithAccessAlreadyGiven() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Robolectric.buildService(dralalio.launcher.notification.NotificationListener.class).create().get().onListenerConnected();
        ((app.launcher.OnboardingManager) KoinJavaComponent.get(app.launcher.OnboardingManager.class)).setFlag(false, 16L);
        String message = RuntimeEnvironment.getApplication().getString(R.string.notification_onboarding_title);
        assertTrue(awaitCardDescribed(activity, message).contains(message));

        assertTrue(findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());

        List<String> shown = awaitCardDescribed(activity, null);
        assertFalse("the card is gone: " + shown, shown.contains(message));
    }

    /**
     * Several cards due at once (the onboarding bundle, the year in review in a December, the themes tip) stand in
     * the cards' own order (by their event, as each card's id and compareTo give it): the year in review above the
     * themes tip, instead of in the order their providers happened to be registered.
     */
    @Test
    public void severalDueCardsStandInTheirOwnOrder() throws Exception {
        NewYearStatistics.clock = YearInReviewTest.decemberOfThisYear();
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            String bundle = activity.getString(R.string.onboarding_bundle);
            String review = activity.getString(R.string.pref_yearly_usage_stats, NewYearStatistics.currentYear());
            String themes = activity.getString(R.string.theme_tip_title);
            List<String> shown = awaitCardDescribed(activity, review);
            shown = awaitCardDescribed(activity, themes);
            assertTrue("all three cards show: " + shown, shown.contains(bundle) && shown.contains(review) && shown.contains(themes));
            assertTrue("in their order: " + shown, shown.indexOf(bundle) < shown.indexOf(review) && shown.indexOf(review) < shown.indexOf(themes));
        } finally {
            NewYearStatistics.clock = java.time.Clock.systemDefaultZone();
        }
    }

    /** The descriptions under the laid-out home list, once one of them is description (15 s at most), or after a second. */
    public static List<String> awaitCardDescribed(HomeActivity activity, String description) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<String> shown = new ArrayList<>();
        for (int tries = 0; tries < (description == null ? 10 : 150) && !shown.contains(description); tries++) {
            ShadowLooper.idleMainLooper();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2160);
            shown.clear();
            collectDescriptions(list, shown);
            Thread.sleep(100);
        }
        return shown;
    }

    public static View findDescribed(View view, String description) {
        if (view.getContentDescription() != null && description.contentEquals(view.getContentDescription())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findDescribed(group.getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content descriptions of the views under view (a tip card's row is described by its title). */
    private static void collectDescriptions(View view, List<String> out) {
        if (view.getContentDescription() != null) {
            out.add(view.getContentDescription().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectDescriptions(group.getChildAt(i), out);
            }
        }
    }

    /** A Pro home showing the tip card with [message] (its step, [bit], not yet done); the card's button is tapped. */
    private static HomeActivity tapProTipCard(long bit, String message) throws Exception {
        assertTrue(app.launcher.ProPurchaseKt.buyProThroughBilling());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((app.launcher.OnboardingManager) KoinJavaComponent.get(app.launcher.OnboardingManager.class)).setFlag(false, bit);
        assertTrue(awaitCardDescribed(activity, message).contains(message));
        assertTrue(findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
        return activity;
    }

    /** Taps the row (the clickable view) that [text] is shown in. */
    private static void tapRow(View text) {
        while (!text.isClickable()) {
            text = (View) text.getParent();
        }
        text.performClick();
    }
}
