package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import dralalio.launcher.core.LauncherApplication;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import dralalio.launcher.ui.HomeActivity;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 26: with the home screen up and Kustom's widget app installed, the launcher's own start makes the Kustom bridge, which broadcasts its
 * variables (screen, calendar event, media player, theme colours) as org.kustom.action.SEND_VAR.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = KustomVariableBridgeTest.KustomInstalledApplication.class)
public class KustomVariableBridgeTest {

    /** The listener a test connected goes with the test, as a finished process's does: the next test's launcher finds none connected. */
    @After
    public void disconnectListener() {
        dralalio.launcher.notification.NotificationListener.refPreserve = null;
        com.android.billingclient.api.BillingStandIn.reset();
    }

    @Test
    public void withKustomInstalledTheBridgeBroadcastsTheLauncherVariables() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Opening the home screen starts the bridge; the test does not create it.
        Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();

        Intent screen = null;
        Intent calendar = null;
        Intent theme = null;
        for (int tries = 0; tries < 50 && (screen == null || calendar == null || theme == null); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            List<Intent> sent = shadowOf(application).getBroadcastIntents();
            for (Intent intent : sent) {
                if (!"org.kustom.action.SEND_VAR".equals(intent.getAction())) continue;
                assertEquals("niagara-launcher", intent.getStringExtra("org.kustom.action.EXT_NAME"));
                String name = intent.getStringExtra("org.kustom.action.VAR_NAME");
                if ("screen".equals(name)) screen = intent;
                if ("calendar-event".equals(name)) calendar = intent;
                if (intent.hasExtra("org.kustom.action.VAR_NAME_ARRAY")) theme = intent;
            }
        }
        assertNotNull("the screen variable is sent", screen);
        assertNotNull("the calendar variable is sent", calendar);
        assertFalse("no calendar event is coming", calendar.getBooleanExtra("org.kustom.action.VAR_VALUE", true));
        assertNotNull("the theme colours are sent", theme);
        String[] names = theme.getStringArrayExtra("org.kustom.action.VAR_NAME_ARRAY");
        String[] values = theme.getStringArrayExtra("org.kustom.action.VAR_VALUE_ARRAY");
        assertEquals(names.length, values.length);
        assertEquals("wallpaper-color", names[0]);
        assertTrue(Arrays.toString(values), values[0].matches("#[0-9A-F]{8}"));
    }

    /** A calendar event coming up (Pro, calendar permission, the clock's event line on) is sent as the calendar-event variable. */
    @Test
    public void aComingCalendarEventIsSent() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(CalendarWidgetTest.CalendarProvider.class, android.provider.CalendarContract.AUTHORITY);
        shadowOf(application).grantPermissions(android.Manifest.permission.READ_CALENDAR);
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit()
                .putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        boolean coming = false;
        for (int tries = 0; tries < 50 && !coming; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            for (Intent intent : shadowOf(application).getBroadcastIntents()) {
                if ("calendar-event".equals(intent.getStringExtra("org.kustom.action.VAR_NAME"))) coming = intent.getBooleanExtra("org.kustom.action.VAR_VALUE", false);
            }
        }
        assertTrue("the coming event is sent", coming);
    }

    /**
     * The bridge follows the home screen the activity builds again (a theme change recreates it):
     * a player card shown there afterwards is sent as the media-player variable.
     */
    @Test
    public void aRecreatedHomeScreensPlayerIsSent() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit()
                .putBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true).commit();
        Robolectric.buildActivity(HomeActivity.class).setup().recreate();
        // The bridge sends once it has found Kustom installed.
        for (int tries = 0; tries < 50 && shadowOf(application).getBroadcastIntents().isEmpty(); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        shadowOf(application).clearBroadcastIntents();

        MediaPlayerCardTest.startPlaying();
        ShadowLooper.idleMainLooper();
        Boolean playing = null;
        for (Intent intent : shadowOf(application).getBroadcastIntents()) {
            if ("media-player".equals(intent.getStringExtra("org.kustom.action.VAR_NAME"))) {
                playing = intent.getBooleanExtra("org.kustom.action.VAR_VALUE", false);
            }
        }
        assertEquals(Boolean.TRUE, playing);
    }

    /** A home seen in dark mode (the system's) sends its dark surface colours, as it draws them, not the light ones. */
    @Test
    @Config(qualifiers = "+night")
    public void aDarkHomeSendsItsDarkSurfaceColours() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup();
        String[] values = null;
        for (int tries = 0; tries < 50 && values == null; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            for (Intent intent : shadowOf(application).getBroadcastIntents()) {
                if (intent.hasExtra("org.kustom.action.VAR_VALUE_ARRAY")) values = intent.getStringArrayExtra("org.kustom.action.VAR_VALUE_ARRAY");
            }
        }
        assertEquals("surface-color", "#FF121212", values[4]);
        assertEquals("on-surface-color", "#FFFFFFFF", values[5]);
    }

    /** "Use black as dark theme" picked in the Look page while the dark home is away sends the black surface once the home shows again. */
    @Test
    @Config(qualifiers = "+night")
    public void blackAsDarkThemeIsSentOnceTheHomeShowsAgain() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        for (int tries = 0; tries < 50 && lastColours(application) == null; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("#FF121212", lastColours(application)[4]);
        home.pause().stop();
        dralalio.launcher.settings.SettingsActivityTest.pickBlackAsDarkTheme(
                dralalio.launcher.settings.SettingsActivityTest.openPage(dralalio.launcher.R.string.pref_category_look));
        home.restart().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("surface-color", "#FF000000", lastColours(application)[4]);
    }

    /** The colour values of the last theme variables sent, or null while none were. */
    private static String[] lastColours(Application application) {
        String[] values = null;
        for (Intent intent : shadowOf(application).getBroadcastIntents()) {
            if (intent.hasExtra("org.kustom.action.VAR_VALUE_ARRAY")) values = intent.getStringArrayExtra("org.kustom.action.VAR_VALUE_ARRAY");
        }
        return values;
    }

    /** A home built again (a theme change, a turn) while the search showed shows itself, and is sent as the screen (0). */
    @Test
    public void aHomeRecreatedOverTheSearchIsSentAsTheScreen() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        for (int tries = 0; tries < 50 && lastScreen(application) == null; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        home.get().toolbar.getHomeViewModel().toolbarLive.setValue(0);
        ShadowLooper.idleMainLooper();
        home.get().findViewById(dralalio.launcher.R.id.toolbar_text).requestFocus();
        ShadowLooper.idleMainLooper();
        assertEquals("the search is sent", Integer.valueOf(2), lastScreen(application));

        home.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(0), lastScreen(application));
    }

    /** The value of the last screen variable sent, or null while none was. */
    private static Integer lastScreen(Application application) {
        Integer screen = null;
        for (Intent intent : shadowOf(application).getBroadcastIntents()) {
            if ("screen".equals(intent.getStringExtra("org.kustom.action.VAR_NAME"))) {
                screen = intent.getIntExtra("org.kustom.action.VAR_VALUE", -1);
            }
        }
        return screen;
    }

    /** The launcher's application on a device where Kustom's widget app is installed. */
    public static class KustomInstalledApplication extends LauncherApplication {
        @Override
        public void onCreate() {
            PackageInfo kustom = new PackageInfo();
            kustom.packageName = "org.kustom.widget";
            shadowOf(getPackageManager()).installPackage(kustom);
            getSharedPreferences("dralalio.launcher_preferences", MODE_PRIVATE).edit()
                    .putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 1).commit();
            super.onCreate();
        }
    }
}
