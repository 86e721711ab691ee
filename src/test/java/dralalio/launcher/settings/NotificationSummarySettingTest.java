package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;


import app.launcher.AppItem;
import app.launcher.BatchStore;
import app.launcher.LauncherModel;
import app.launcher.MarkerInterface2;
import app.launcher.SettingsPageBuilder;
import app.launcher.SurveyStepTwentyOne;
import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The notification summary setting: on the settings' Features page the Notifications row opens the
 * home-widget settings' notifications sheet, and its summary switch turns batching on, so the
 * connected notification listener starts holding batched notifications back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class NotificationSummarySettingTest {

    /** The listener a test connected goes with the test, as a finished process's does: the next test's launcher finds none connected. */
    @After
    public void disconnectListener() {
        NotificationListener.refPreserve = null;
    }

    @Test
    public void summarySwitchOfTheNotificationsSheetTurnsBatchingOn() {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();

        Robolectric.buildActivity(HomeActivity.class).setup();
        View sheet = openNotificationsSheet();
        View summary = SettingsActivityTest.findText(sheet, application.getText(R.string.notification_summary));
        assertNotNull(summary);
        assertFalse(preferences.getBoolean(NotificationListener.BATCHING_ENABLED, false));
        while (!summary.hasOnClickListeners()) {
            summary = (View) summary.getParent();
        }
        summary.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(preferences.getBoolean(NotificationListener.BATCHING_ENABLED, false));
        assertNotNull(listener.batchManager);
    }

    /**
     * The summary switched on without the notification permission (Android 13 and up) asks for it: the summary, and its
     * reminder that brings it at its time, are the launcher's own notifications, which the system drops without it, so
     * no summary would bring back the notifications it holds.
     */
    @Test
    public void summarySwitchAsksForTheNotificationPermission() {
        Robolectric.buildService(NotificationListener.class).create().get().onListenerConnected();
        // The home goes to the background under the settings.
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        SettingsActivity activity = SettingsActivityTest.openPage(R.string.pref_category_features);
        SettingsActivityTest.row(activity, activity.getString(R.string.notifications)).performClick();
        ShadowLooper.idleMainLooper();
        View summary = SettingsActivityTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getText(R.string.notification_summary));
        while (!summary.hasOnClickListeners()) {
            summary = (View) summary.getParent();
        }
        summary.performClick();
        ShadowLooper.idleMainLooper();

        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertNotNull(asked);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
    }

    /**
     * While the connected listener shows the notifications under their apps, the notifications
     * sheet's previews switch shows on.
     */
    @Test
    public void previewsSwitchOfTheNotificationsSheetShowsOnWhileTheListenerIsConnected() {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildService(NotificationListener.class).create().get().onListenerConnected();
        Robolectric.buildActivity(HomeActivity.class).setup();

        View previews = SettingsActivityTest.findText(openNotificationsSheet(), application.getText(R.string.pref_notification_previews));
        while (previews.findViewById(R.id.compound_button) == null) {
            previews = (View) previews.getParent();
        }
        assertTrue(((CompoundButton) previews.findViewById(R.id.compound_button)).isChecked());
    }

    /**
     * On a phone without the system's notification access settings, the sheet's previews switch
     * says the app is not available instead of crashing the launcher.
     */
    @Test
    public void previewsSwitchWithoutNotificationAccessSettingsSaysSo() {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup();
        org.robolectric.Shadows.shadowOf(application).checkActivities(true);
        View previews = SettingsActivityTest.findText(openNotificationsSheet(), application.getText(R.string.pref_notification_previews));
        while (!previews.hasOnClickListeners()) {
            previews = (View) previews.getParent();
        }
        previews.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(application.getString(R.string.error_app_not_available), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Job 10: the Notifications sheet's previews switch tapped without notification access opens the access settings;
     * back from them without giving it, the switch shows off, as the previews are, instead of on.
     */
    @Test
    public void previewsSwitchOfTheNotificationsSheetIsOffBackWithoutGivingAccess() {
        assertFalse(tappedWithoutAccessAndBack(R.string.pref_notification_previews));
    }

    /**
     * Job 10: the Notifications sheet's summary switched on without notification access opens the access settings;
     * back from them without giving it, the switch shows off, as no summary runs without the listener, instead of on.
     */
    @Test
    public void summarySwitchOfTheNotificationsSheetIsOffBackWithoutGivingAccess() {
        assertFalse(tappedWithoutAccessAndBack(R.string.notification_summary));
    }

    /** The Notifications sheet's summary switched on opens the summary page, where its apps are chosen ("Choose apps"). */
    @Test
    public void summarySwitchOfTheNotificationsSheetOpensTheSummaryPage() {
        Robolectric.buildService(NotificationListener.class).create().get().onListenerConnected();
        Robolectric.buildActivity(HomeActivity.class).setup();
        clickText(openNotificationsSheet(), RuntimeEnvironment.getApplication().getString(R.string.notification_summary));
        assertNotNull(SettingsActivityTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                RuntimeEnvironment.getApplication().getString(R.string.notification_summary_choose_apps)));
    }

    /**
     * Mail ticked under "Choose apps" on the summary page the sheet's summary switch opened: once the list and the
     * page close, the summary stays on and holds Mail's notification back, its reminder posted instead.
     */
    @Test
    public void appsChosenOnTheSummaryPageHaveTheirNotificationsHeld() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        Robolectric.buildActivity(HomeActivity.class).setup();
        clickText(openNotificationsSheet(), application.getString(R.string.notification_summary));
        android.app.Dialog page = ShadowDialog.getLatestDialog();
        clickText(page.getWindow().getDecorView(), application.getString(R.string.notification_summary_choose_apps));
        android.app.Dialog list = ShadowDialog.getLatestDialog();
        clickText(list.getWindow().getDecorView(), "Mail");
        list.cancel();
        ShadowLooper.idleMainLooper();
        page.cancel();
        for (int tries = 0; tries < 10; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).getBoolean(NotificationListener.BATCHING_ENABLED, false));

        listener.onNotificationPosted(new android.service.notification.StatusBarNotification("org.example.mail", "org.example.mail", 5, null, 10001, 0,
                new android.app.Notification.Builder(application, "chat").setContentTitle("Ana").build(), android.os.Process.myUserHandle(), null, System.currentTimeMillis()), null);
        ShadowLooper.idleMainLooper();
        assertEquals("batch_reminder", Shadows.shadowOf(application.getSystemService(android.app.NotificationManager.class)).getAllNotifications().get(0).getChannelId());
    }

    /** The flattened Features page's summary switch, off, opens the summary page with the summary on, its apps to choose. */
    @Test
    public void summarySwitchOfTheFlattenedFeaturesPageOpensTheSummaryOn() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        new app.launcher.ApplyConfigAction(KoinJavaComponent.get(app.launcher.RemoteConfigStore.class)).invoke(
                new app.launcher.ConfigSnapshot(new org.json.JSONObject().put("use_flattened_feature_settings", "true"), 0L));
        Robolectric.buildService(NotificationListener.class).create().get().onListenerConnected();
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        SettingsActivity activity = SettingsActivityTest.openPage(R.string.pref_category_productivity);
        SettingsActivityTest.row(activity, activity.getString(R.string.pref_notification_summary_title)).performClick();
        ShadowLooper.idleMainLooper();

        assertNotNull(SettingsActivityTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                application.getString(R.string.notification_summary_choose_apps)));
    }

    /** The flattened Features page's summary switched on without notification access opens the access settings, instead of crashing. */
    @Test
    public void summarySwitchOfTheFlattenedFeaturesPageWithoutAccessOpensTheAccessSettings() throws Exception {
        new app.launcher.ApplyConfigAction(KoinJavaComponent.get(app.launcher.RemoteConfigStore.class)).invoke(
                new app.launcher.ConfigSnapshot(new org.json.JSONObject().put("use_flattened_feature_settings", "true"), 0L));
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        SettingsActivity activity = SettingsActivityTest.openPage(R.string.pref_category_productivity);
        SettingsActivityTest.row(activity, activity.getString(R.string.pref_notification_summary_title)).performClick();
        ShadowLooper.idleMainLooper();
        java.util.List<String> started = new java.util.ArrayList<>();
        for (android.content.Intent intent; (intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(intent.getAction());
        }
        assertTrue(started.toString(), started.contains(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }

    /**
     * The flattened Features page's summary switch tapped on shows on, also when the page is told of the setting before
     * the listener (the preferences call their listeners in no fixed order), instead of off while the summary runs.
     */
    @Test
    public void summarySwitchOfTheFlattenedFeaturesPageShowsOnWhenThePageIsToldFirst() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        new app.launcher.ApplyConfigAction(KoinJavaComponent.get(app.launcher.RemoteConfigStore.class)).invoke(
                new app.launcher.ConfigSnapshot(new org.json.JSONObject().put("use_flattened_feature_settings", "true"), 0L));
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        SettingsActivity activity = SettingsActivityTest.openPage(R.string.pref_category_productivity);
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        String title = activity.getString(R.string.pref_notification_summary_title);
        // The listener is told after the page.
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
        SettingsActivityTest.row(activity, title).performClick();
        listener.onSharedPreferenceChanged(preferences, NotificationListener.BATCHING_ENABLED);
        ShadowLooper.idleMainLooper();

        assertNotNull(listener.batchManager);
        assertTrue(((CompoundButton) SettingsActivityTest.row(activity, title).findViewById(R.id.switch_widget)).isChecked());
    }

    /**
     * The summary page (the Features page's summary switch opens it, PlayerAction 4) names the apps
     * chosen for the summary under "Choose apps": the feed the batch manager batches by.
     */
    @Test
    public void summaryPageNamesTheChosenApps() {
        assertNotNull(SettingsActivityTest.findText(openSummaryPageWithMailChosen(), "Mail"));
    }

    /**
     * Maps ticked in the list "Choose apps" opens on the summary page, Mail chosen before: once the list closes, the
     * page names both under "Choose apps", instead of still Mail alone (the page's rows were built once, as it opened).
     */
    @Test
    public void theSummaryPageNamesTheAppsChosenInItsList() {
        View page = openSummaryPageWithMailChosen();

        clickText(page, RuntimeEnvironment.getApplication().getString(R.string.notification_summary_choose_apps));
        android.app.Dialog list = ShadowDialog.getLatestDialog();
        clickText(list.getWindow().getDecorView(), "Maps");
        list.cancel();
        ShadowLooper.idleMainLooper();

        assertNotNull(SettingsActivityTest.findText(page, "Mail, Maps"));
    }

    /**
     * The summary on with no app chosen yet stays on while its page is open, for the user to choose apps there; the
     * page closed with none chosen turns it off.
     */
    @Test
    public void summaryWithNoAppChosenGoesOffWhenItsPageClosesWithNoneChosen() throws Exception {
        Robolectric.buildService(NotificationListener.class).create().get().onListenerConnected();
        Robolectric.buildActivity(HomeActivity.class).setup();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        preferences.edit().putBoolean(NotificationListener.BATCHING_ENABLED, true).apply();
        SurveyStepTwentyOne settings = (SurveyStepTwentyOne) KoinJavaComponent.get(SurveyStepTwentyOne.class);
        settings.scope.post(new SettingsPageBuilder(settings, 2));
        ShadowLooper.idleMainLooper();
        assertTrue(preferences.getBoolean(NotificationListener.BATCHING_ENABLED, false));

        ShadowDialog.getLatestDialog().cancel();
        // The clean-up runs off the main thread once the page closes.
        for (int tries = 0; tries < 50 && preferences.getBoolean(NotificationListener.BATCHING_ENABLED, true); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        assertFalse(preferences.getBoolean(NotificationListener.BATCHING_ENABLED, true));
    }

    /**
     * The Notifications sheet's summary switched on, its page closed with no app chosen: the summary goes off, and the
     * sheet beneath, still open, shows its switch off, instead of on while no summary runs.
     */
    @Test
    public void theSheetsSummarySwitchShowsOffOnceItsPageClosesWithNoAppChosen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildService(NotificationListener.class).create().get().onListenerConnected();
        Robolectric.buildActivity(HomeActivity.class).setup();
        openNotificationsSheet();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        clickText(sheet.getWindow().getDecorView(), application.getString(R.string.notification_summary));
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        ShadowDialog.getLatestDialog().cancel();
        for (int tries = 0; tries < 50 && preferences.getBoolean(NotificationListener.BATCHING_ENABLED, true); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();

        assertFalse(preferences.getBoolean(NotificationListener.BATCHING_ENABLED, true));
        View summary = SettingsActivityTest.findText(sheet.getWindow().getDecorView(), application.getText(R.string.notification_summary));
        while (summary.findViewById(R.id.compound_button) == null) {
            summary = (View) summary.getParent();
        }
        assertFalse(((CompoundButton) summary.findViewById(R.id.compound_button)).isChecked());
    }

    /** The summary page has no button: Back closes it, as it closes a page without one. */
    @Test
    public void backClosesTheSummaryPage() {
        openSummaryPageWithMailChosen();
        android.app.Dialog page = ShadowDialog.getLatestDialog();
        page.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(page.isShowing());
    }

    /**
     * With notification access and the summary on, Mail chosen for it, opens the summary page (the Features page's
     * summary switch opens it, PlayerAction 4); gives the page's view.
     */
    private static View openSummaryPageWithMailChosen() {
        Robolectric.buildService(NotificationListener.class).create().get().onListenerConnected();
        Robolectric.buildActivity(HomeActivity.class).setup();
        LauncherModel model = (LauncherModel) KoinJavaComponent.get(MarkerInterface2.class);
        for (Object item : model.getSortedItems()) {
            if (((AppItem) item).itemInfo.packageName.equals("org.example.mail")) {
                ((BatchStore) KoinJavaComponent.get(BatchStore.class)).group.replaceItems(java.util.Collections.singletonList(item), false);
            }
        }
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putBoolean(NotificationListener.BATCHING_ENABLED, true).apply();
        ShadowLooper.idleMainLooper();
        SurveyStepTwentyOne settings = (SurveyStepTwentyOne) KoinJavaComponent.get(SurveyStepTwentyOne.class);
        settings.scope.post(new SettingsPageBuilder(settings, 2));
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks the row of the sheet that shows the text. */
    private static void clickText(View sheet, String text) {
        View row = SettingsActivityTest.findText(sheet, text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Without notification access, taps the Notifications sheet's switch of the given title (the settings' Features page
     * open), comes back from the screen it opens without giving the access; gives whether the switch then shows on.
     */
    private static boolean tappedWithoutAccessAndBack(int title) {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity.openSettings(application, null);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, Shadows.shadowOf(application).getNextStartedActivity()).setup();
        SettingsActivityTest.row(settings.get(), application.getString(R.string.pref_category_features)).performClick();
        ShadowLooper.idleMainLooper();
        SettingsActivityTest.row(settings.get(), application.getString(R.string.notifications)).performClick();
        ShadowLooper.idleMainLooper();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), application.getString(title));
        settings.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        View row = SettingsActivityTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), application.getText(title));
        while (row.findViewById(R.id.compound_button) == null) {
            row = (View) row.getParent();
        }
        return ((CompoundButton) row.findViewById(R.id.compound_button)).isChecked();
    }

    /** Opens Settings, its Features page and there the Notifications sheet; gives the sheet's view. */
    private static View openNotificationsSheet() {
        SettingsActivity activity = SettingsActivityTest.openPage(R.string.pref_category_features);
        SettingsActivityTest.row(activity, activity.getString(R.string.notifications)).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
