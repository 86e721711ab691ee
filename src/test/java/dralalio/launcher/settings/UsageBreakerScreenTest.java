package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.CompoundButton;

import app.launcher.AppItem;
import app.launcher.BatchStore;
import app.launcher.Destination;
import app.launcher.MeteredCheck;
import app.launcher.ProPurchaseKt;
import app.launcher.ScreenNavigator;
import app.launcher.UsageBreakerTestKt;

import com.android.billingclient.api.BillingStandIn;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Job 21, the usage breaker's screen: with Pro, the Features page's "Usage breaker" row opens its sheet, and the
 * sheet's "Select leisure apps" brings the home screen up with the leisure-app picker (UsageBreakerFragment): the
 * Leisure header, what the category is for under it, and the installed apps that may be picked; a tap on an app
 * picks it for the breaker to watch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class UsageBreakerScreenTest {
    @After
    public void emptyStore() {
        BillingStandIn.reset();
    }

    @Test
    public void selectLeisureAppsShowsThePickerAndATapPicksAnApp() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ActivityController<HomeActivity> home = leisurePickerFromTheSheet(application);
        View decor = home.get().getWindow().getDecorView();
        // The picker's rows are built off the main thread: wait (15 s at most) for the last.
        List<String> texts = dralalio.launcher.ui.HomeActivityTest.awaitLaidOutTexts(decor, "Notes");
        assertEquals(Arrays.asList(application.getString(R.string.app_category_leisure),
                application.getString(R.string.app_category_leisure_selection_description), "Mail", "Maps", "Notes"), texts);

        // A tap on Mail picks it: the usage breaker now watches it.
        View mail = SettingsActivityTest.findText(decor, "Mail");
        while (!mail.hasOnClickListeners()) {
            mail = (View) mail.getParent();
        }
        mail.performClick();
        settle();
        List<String> watched = new ArrayList<>();
        for (Object item : ((BatchStore) KoinJavaComponent.get(BatchStore.class)).getSnapshot().items) {
            watched.add(((AppItem) item).label);
        }
        assertEquals(Arrays.asList("Mail"), watched);
    }

    /** Back on the leisure-app picker the sheet's "Select leisure apps" opened takes the user to the settings again, as back on the picker the sheet's switch opens does. */
    @Test
    public void backOnTheSheetsLeisureAppPickerReturnsToTheSettings() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ActivityController<HomeActivity> home = leisurePickerFromTheSheet(application);

        home.get().getOnBackPressedDispatcher().onBackPressed();
        settle();
        List<String> opened = new ArrayList<>();
        for (android.content.Intent started; (started = shadowOf(application).getNextStartedActivity()) != null; ) {
            opened.add(String.valueOf(started.getComponent()));
        }
        assertTrue("the settings open again: " + opened, opened.toString().contains(SettingsActivity.class.getName()));
    }

    /** With Pro, the usage breaker sheet opened from the Features page and its "Select leisure apps" tapped: the home shows the picker. */
    private static ActivityController<HomeActivity> leisurePickerFromTheSheet(Application application) throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        settle();
        SettingsActivity settings = SettingsActivityTest.openPage(R.string.pref_category_features);
        home.pause();
        SettingsActivityTest.row(settings, application.getString(R.string.usage_breaker)).performClick();
        settle();
        View select = SettingsActivityTest.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), application.getText(R.string.select_leisure_apps));
        while (!select.hasOnClickListeners()) {
            select = (View) select.getParent();
        }
        select.performClick();
        settle();
        home.newIntent(shadowOf(application).getNextStartedActivity()).resume();
        settle();
        assertEquals(Destination.EDIT_FEED, ((ScreenNavigator) KoinJavaComponent.get(ScreenNavigator.class)).getScreen());
        return home;
    }

    /** The usage breaker sheet's switch (the latest dialog's switch named as the breaker). */
    private static CompoundButton sheetSwitch(Application application) {
        ArrayList<View> views = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(views, application.getString(R.string.usage_breaker), View.FIND_VIEWS_WITH_TEXT);
        return (CompoundButton) views.stream().filter(view -> view instanceof CompoundButton).findFirst().get();
    }

    /**
     * The breaker switched off with its sheet's switch (the Features page's "Usage breaker" row) while its
     * reminder shows: the ongoing reminder goes with it (UsageBreakerSession.cancel).
     */
    @Test
    public void switchingTheBreakerOffTakesItsReminderAway() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = UsageBreakerTestKt.postLeisureReminder();
        assertEquals(1, notifications.getAllNotifications().size());
        SettingsActivity features = SettingsActivityTest.openPage(R.string.pref_category_features);
        SettingsActivityTest.row(features, application.getString(R.string.usage_breaker)).performClick();
        settle();

        sheetSwitch(application).performClick();
        settle();
        assertFalse(((MeteredCheck) KoinJavaComponent.get(MeteredCheck.class)).isMetered());
        assertEquals(0, notifications.getAllNotifications().size());
    }

    /**
     * The breaker switched on in its sheet while usage access is not given: the usage-access settings open; the user
     * comes back without giving it, and the breaker stays off, and so does the sheet's switch, instead of showing
     * the breaker on.
     */
    @Test
    public void theSheetsSwitchStaysOffWhileUsageAccessIsNotGiven() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        CompoundButton breaker = switchOnWithoutUsageAccess(application);
        home.pause().resume();
        await(() -> !breaker.isChecked());
        assertFalse(((MeteredCheck) KoinJavaComponent.get(MeteredCheck.class)).isMetered());
        assertFalse(breaker.isChecked());
    }

    /**
     * The breaker switched on in its sheet while usage access is not given; the user gives it in the usage-access
     * settings and comes back: the breaker is on (its switch on, the leisure-app screen up), instead of staying off
     * until switched on again (FeatureToggle.requestPermission answered as the settings opened).
     */
    @Test
    public void theBreakerIsOnOnceTheUserComesBackHavingGivenUsageAccess() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        CompoundButton breaker = switchOnWithoutUsageAccess(application);
        shadowOf(application.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), application.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        MeteredCheck gate = (MeteredCheck) KoinJavaComponent.get(MeteredCheck.class);
        // Brought back until the request, waiting off the main thread, has seen the return.
        await(() -> { home.pause().resume(); return gate.isMetered(); });
        settle();
        assertTrue(gate.isMetered());
        assertTrue(breaker.isChecked());
        assertEquals(Destination.EDIT_FEED, ((ScreenNavigator) KoinJavaComponent.get(ScreenNavigator.class)).getScreen());
    }

    /**
     * On a phone without the usage-access settings, the breaker switched on in its sheet while usage access is not
     * given says the app is not available, as the app popup's usage stats does, and stays off, instead of crashing
     * the launcher (FeatureToggle.requestPermission started the settings unguarded).
     */
    @Test
    public void withoutUsageAccessSettingsTheSheetsSwitchSaysSoAndTheBreakerStaysOff() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup();
        CompoundButton breaker = sheetWithoutUsageAccess(application);
        shadowOf(application).checkActivities(true);
        breaker.performClick();
        String notAvailable = application.getString(R.string.error_app_not_available);
        await(() -> notAvailable.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(notAvailable, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(((MeteredCheck) KoinJavaComponent.get(MeteredCheck.class)).isMetered());
    }

    /** With Pro, the breaker's sheet switched on while usage access is not given; the usage-access settings opened. */
    private static CompoundButton switchOnWithoutUsageAccess(Application application) throws InterruptedException {
        CompoundButton breaker = sheetWithoutUsageAccess(application);
        breaker.performClick();
        settle();
        boolean asked = false;
        for (android.content.Intent started; (started = shadowOf(application).getNextStartedActivity()) != null; ) {
            asked |= android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS.equals(started.getAction());
        }
        assertTrue("the usage-access settings open", asked);
        return breaker;
    }

    /** With Pro and usage access not given, the breaker's sheet opened from the Features page: its switch. */
    private static CompoundButton sheetWithoutUsageAccess(Application application) throws InterruptedException {
        shadowOf(application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(application.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), application.getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        settle();
        SettingsActivity features = SettingsActivityTest.openPage(R.string.pref_category_features);
        SettingsActivityTest.row(features, application.getString(R.string.usage_breaker)).performClick();
        settle();
        return sheetSwitch(application);
    }

    /** Idles the main looper until the condition holds (15 s at most). */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int tries = 0; tries < 300 && !condition.getAsBoolean(); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
