package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperColors;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import app.launcher.AppItem;
import app.launcher.ApplyConfigAction;
import app.launcher.BatchStore;
import app.launcher.CalendarWidget;
import app.launcher.ConfigSnapshot;
import app.launcher.Destination;
import app.launcher.HighUsageTracker;
import app.launcher.HttpClientHolder;
import app.launcher.HomeScrollPresenter;
import app.launcher.LaunchRow;
import app.launcher.NewYearStatistics;
import app.launcher.ProPurchaseKt;
import app.launcher.RemoteConfigStore;
import app.launcher.ScreenNavigator;
import app.launcher.SortedStyleList;
import app.launcher.SwipeSettings;
import app.launcher.WallpaperColorsListener;

import backend.BackendServer;

import com.android.billingclient.api.BillingStandIn;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceStylesActivity;
import dralalio.launcher.lock_screen.LockScreenService;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;
import dralalio.launcher.ui.SetAsDefaultPromptTest;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;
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

/**
 * Settings (job 23) and the lock-screen action (job 25): the settings open as the launcher opens
 * them from the home screen, the root page lists its pages, the Features page opens, and its "double-tap to lock" switch
 * stores the lock-screen action setting once the lock screen service is connected, and clears it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class SettingsActivityTest {
    private static final String LOCK_KEY = "dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED";

    @After
    public void emptyStore() {
        BillingStandIn.reset();
        // A listener a test connected goes with the test, as a finished process's does.
        NotificationListener.refPreserve = null;
    }

    @Test
    public void featuresPageSwitchesTheLockScreenAction() {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        // The user has switched the lock screen accessibility service on: the system connects it.
        Robolectric.buildService(LockScreenService.class).create().get().onServiceConnected();

        // The settings open from the home screen, which is running behind them.
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity.openSettings(application, null);
        Intent opened = shadowOf(application).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        assertNotNull(row(activity, application.getString(R.string.pref_category_look)));

        row(activity, application.getString(R.string.pref_category_features)).performClick();
        ShadowLooper.idleMainLooper();
        String lockTitle = application.getString(R.string.pref_lock_screen_implementation);
        assertFalse(preferences.getBoolean(LOCK_KEY, false));

        row(activity, lockTitle).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(preferences.getBoolean(LOCK_KEY, false));
        assertTrue(((CompoundButton) row(activity, lockTitle).findViewById(R.id.switch_widget)).isChecked());

        row(activity, lockTitle).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(preferences.getBoolean(LOCK_KEY, true));
        // Switched off, the home scroller's double tap locks no more.
        assertFalse(((SwipeSettings) KoinJavaComponent.get(SwipeSettings.class)).doubleTapEnabled);
    }

    /** Job 23: the Features page's "Home screen rotation" lets the home turn with the phone, which keeps it upright (the phone's own orientation) while off. */
    @Test
    public void homeScreenRotationSwitchLetsTheHomeTurn() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR, home.get().getRequestedOrientation());
        home.pause().stop();
        SettingsActivity features = openPage(R.string.pref_category_features);
        row(features, features.getString(R.string.pref_allow_home_screen_rotation)).performClick();
        ShadowLooper.idleMainLooper();
        home.restart().resume();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, home.get().getRequestedOrientation());
    }

    /**
     * Job 25 without a root shell: switching the lock-screen action on while its accessibility service is
     * off explains the service; its "I understand" opens the system's accessibility settings to switch it on, and
     * switches the action on, so once the user has switched the service on there the switch is on and a double tap locks.
     */
    @Test
    public void lockScreenActionsExplanationOpensTheAccessibilitySettingsWithTheActionOn() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("use_flattened_feature_settings", "false"), 0L));
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity activity = openPage(R.string.pref_category_features);
        org.robolectric.util.ReflectionHelpers.setField(KoinJavaComponent.get(SwipeSettings.class), "rootAvailable", false);
        LockScreenService.instance = null;
        row(activity, application.getString(R.string.pref_lock_screen_implementation)).performClick();
        SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.button_i_understand)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(application).getNextStartedActivity().getAction());
        Robolectric.setupService(LockScreenService.class).onServiceConnected();
        assertTrue(((CompoundButton) row(activity, application.getString(R.string.pref_lock_screen_implementation))
                .findViewById(R.id.switch_widget)).isChecked());
        assertTrue(((SwipeSettings) KoinJavaComponent.get(SwipeSettings.class)).doubleTapEnabled);
        LockScreenService.instance = null;
    }

    /**
     * Job 23: the Features page's "Gesture navigation" tells why gestures may fail beside this launcher; its
     * "Learn more" opens the help article on navigation issues, not the board of feature requests.
     */
    @Test
    public void gestureNavigationsLearnMoreOpensTheNavigationIssuesArticle() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity activity = openPage(R.string.pref_category_features);
        drainStarted(application);
        row(activity, application.getString(R.string.dialog_gesture_navigation_title)).performClick();
        SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.button_learn_more)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://help.cascadehome.example/article/163-commonly-reported-bugs#-Navigation-issues-rS-iK",
                nextStarted(application).getDataString());
    }

    /**
     * Job 23: each page opens from its row on the root page as the user clicks it. The Look page's "Hide alphabet"
     * switch stores its setting and hides the home scrollbar; "Your year in review" (shown in December and January)
     * puts the yearly usage stats screen on the home navigator and brings the home screen up; the Pro row opens the
     * purchase screen (the user has not paid); the Advanced page's Licenses page lists the Koin licence, and its
     * privacy policy row opens the policy link through an ACTION_VIEW intent (nothing goes to the network).
     */
    @Test
    public void eachPageOpensFromTheRootPage() {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingsActivity.openSettings(application, null);
        Intent opened = shadowOf(application).getNextStartedActivity();

        SettingsActivity look = open(opened, application.getString(R.string.pref_category_look));
        assertTrue("the alphabet shows beside the home list", home.sectionRows.scroller.isPinned);
        String hideAlphabet = application.getString(R.string.pref_hide_scrollbar);
        assertFalse(preferences.getBoolean("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", false));
        row(look, hideAlphabet).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(preferences.getBoolean("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", false));
        HomeScrollPresenter scrollPresenter = KoinJavaComponent.get(HomeScrollPresenter.class);
        assertTrue(scrollPresenter.hideScrollbar);
        assertFalse("the alphabet hides", home.sectionRows.scroller.isPinned);

        String yearRow = application.getString(R.string.pref_yearly_usage_stats, NewYearStatistics.currentYear());
        NewYearStatistics statistics = KoinJavaComponent.get(NewYearStatistics.class);
        if (statistics.isAvailable()) {
            open(opened, yearRow);
            ScreenNavigator navigator = KoinJavaComponent.get(ScreenNavigator.class);
            assertEquals(Destination.YEARLY_USAGE_STATS, navigator.getScreen());
            assertTrue(nextStarted(application).hasCategory(Intent.CATEGORY_HOME));
        }

        open(opened, application.getString(R.string.niagara_pro));
        assertEquals(PurchaseProActivity.class.getName(), nextStarted(application).getComponent().getClassName());

        SettingsActivity advanced = open(opened, application.getString(R.string.pref_advanced));
        row(advanced, application.getString(R.string.app_options_info)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("package:" + application.getPackageName(), nextStarted(application).getDataString());
        row(advanced, application.getString(R.string.terms_privacy_policy)).performClick();
        ShadowLooper.idleMainLooper();
        Intent link = nextStarted(application);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getData().toString().startsWith("https://"));
        row(advanced, application.getString(R.string.pref_licenses)).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(row(advanced, application.getString(R.string.license_koin)));
    }

    /**
     * Job 23: each screen a settings row opens with NEW_TASK|CLEAR_TASK (AndroidCompat.startActivityOrShowError: the Pro
     * row's Pro screen, the Look page's themes, wallpapers and clock styles) leaves the settings to come back to: the launch
     * clears the task it opens in, so the screen opens in a task of its own, not in the settings' (their shared affinity),
     * which Back from the screen found emptied, leaving for the home. Robolectric has no tasks: the launch's flag and the
     * opened screen's affinity are checked.
     */
    @Test
    public void eachScreenOpenedFromTheSettingsLeavesThemToComeBackTo() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        PackageManager packages = application.getPackageManager();
        String settingsAffinity = packages.getActivityInfo(new ComponentName(application, SettingsActivity.class), 0).taskAffinity;
        Object[][] rows = {
                {R.string.niagara_pro, null, PurchaseProActivity.class},
                {R.string.pref_category_look, R.string.pref_themes, ThemesActivity.class},
                {R.string.pref_category_look, R.string.pref_wallpapers, WallpaperCollectionActivity.class},
                {R.string.pref_category_look, R.string.pref_clock, AtAGlanceStylesActivity.class},
        };
        for (Object[] screen : rows) {
            SettingsActivity page = openPage((Integer) screen[0]);
            if (screen[1] != null) {
                row(page, application.getString((Integer) screen[1])).performClick();
                ShadowLooper.idleMainLooper();
            }
            Intent opened = nextStarted(application);
            String name = ((Class<?>) screen[2]).getName();
            assertEquals(name, opened.getComponent().getClassName());
            assertTrue(name, (opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertFalse(name, java.util.Objects.equals(settingsAffinity, packages.getActivityInfo(opened.getComponent(), 0).taskAffinity));
        }
    }

    /**
     * Job 23: the Features page's "Hidden apps" row opens the app selection on the home list; a tap on an app's row
     * hides it (the hidden apps' feed holds it) and checks the row, a second tap unhides it again.
     */
    @Test
    public void hiddenAppsRowPicksAndUnpicksAnApp() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingsActivity features = openPage(R.string.pref_category_features);
        row(features, application.getString(R.string.category_blacklist)).performClick();
        ShadowLooper.idleMainLooper();
        app.launcher.FeedList hidden = ((app.launcher.BatchStore) KoinJavaComponent.get(app.launcher.BatchStore.class)).blacklist;

        for (boolean picked : new boolean[]{true, false}) {
            TextView maps = tapMapsInThePicker(home);
            assertEquals(picked ? 1 : 0, hidden.items.size());
            assertEquals(picked, maps.getCompoundDrawablesRelative()[2] != null);
        }
    }

    /**
     * Job 23: the Features page's Hidden apps picker stays on the home list when the home is made again as it shows
     * it (turned, or a colour picked on the Look page), its tap still hiding an app, instead of the home list coming
     * back at its root.
     */
    @Test
    public void theHiddenAppsPickerStaysOnAHomeMadeAgain() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity features = openPage(R.string.pref_category_features);
        row(features, application.getString(R.string.category_blacklist)).performClick();
        ShadowLooper.idleMainLooper();
        HomeActivity home = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals(Destination.EDIT_FEED, home.getRegistry().getScreen());
        tapMapsInThePicker(home);
        assertEquals(1, ((app.launcher.BatchStore) KoinJavaComponent.get(app.launcher.BatchStore.class)).blacklist.items.size());
    }

    /**
     * Job 23: a home made again a second time while the Hidden apps picker stays on it (turned twice, dark mode switched
     * twice) ends as a home does, the picker still on the new one, instead of failing as it ends: the home made under the
     * picker starts no scope of its own (it is not the screen shown), and its end cancelled the scope it never had.
     */
    @Test
    public void aHomeMadeAgainTwiceUnderTheHiddenAppsPickerKeepsThePicker() {
        Application application = RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity features = openPage(R.string.pref_category_features);
        row(features, application.getString(R.string.category_blacklist)).performClick();
        ShadowLooper.idleMainLooper();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        HomeActivity home = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertEquals(Destination.EDIT_FEED, home.getRegistry().getScreen());
    }

    /**
     * Job 23: back on the Features page's Hidden apps picker opens the settings again, as the usage breaker's picker does,
     * and leaves the home list at its root; the settings stay in front: no home intent (the home is singleTask, it would
     * close the settings above it) is started after them.
     */
    @Test
    public void backOnTheHiddenAppsPickerReturnsToTheSettings() {
        Application application = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingsActivity features = openPage(R.string.pref_category_features);
        row(features, application.getString(R.string.category_blacklist)).performClick();
        ShadowLooper.idleMainLooper();
        ScreenNavigator navigator = home.getRegistry();
        assertEquals(Destination.EDIT_FEED, navigator.getScreen());
        while (shadowOf(application).getNextStartedActivity() != null) { }

        home.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        List<String> opened = new ArrayList<>();
        for (Intent started; (started = shadowOf(application).getNextStartedActivity()) != null; ) {
            opened.add(String.valueOf(started.getComponent()));
        }
        assertTrue("the settings open again: " + opened, opened.toString().contains(SettingsActivity.class.getName()));
        // The latest started comes first.
        assertEquals(String.valueOf(new android.content.ComponentName(application, SettingsActivity.class)), opened.get(0));
        assertTrue("the home list is back at its root", navigator.currentScreen == navigator.rootScreen);
    }

    /**
     * Job 23: the Features page's "Hidden apps" row, tapped while another app is the default home app, brings the home
     * back with the picker and asks nothing, as the launcher's own way home does (BaseActivity.launchHome), instead of
     * the set-as-default prompt of a home opened from another app.
     */
    @Test
    public void theHiddenAppsPickerOpenedFromTheSettingsDoesNotAskToSetTheLauncherAsDefault() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ActivityController<HomeActivity> home = homeWhileAnotherAppIsTheDefault();
        SettingsActivity features = openPage(R.string.pref_category_features);
        home.pause();
        row(features, application.getString(R.string.category_blacklist)).performClick();
        ShadowLooper.idleMainLooper();
        handStartedIntentsTo(home);
        assertNull("no set-as-default prompt", dralalio.launcher.ui.SetAsDefaultPromptTest.awaitDialogWith("Almost done"));
    }

    /**
     * Job 23: the community page's "Credits" row, tapped while another app is the default home app, brings the home
     * back with the credits and asks nothing, as the Hidden apps row does, instead of the set-as-default prompt.
     */
    @Test
    public void theCreditsOpenedFromTheCommunityPageDoNotAskToSetTheLauncherAsDefault() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ActivityController<HomeActivity> home = homeWhileAnotherAppIsTheDefault();
        SettingsActivity.openSettings(application, null);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, nextStarted(application)).setup().get();
        // The first commit builds the community page hidden (no root row shows it): it opens as the list opens a page.
        app.launcher.SettingsBackStack list = settings.settingsScreen.adapter;
        list.open((app.launcher.PreferenceScreen) list.root().find("KEY_SCREEN_COMMUNITY"));
        home.pause();
        row(settings, application.getString(R.string.pref_credits)).performClick();
        ShadowLooper.idleMainLooper();
        handStartedIntentsTo(home);
        ScreenNavigator navigator = KoinJavaComponent.get(ScreenNavigator.class);
        assertEquals(Destination.CREDITS, navigator.getScreen());
        assertNull("no set-as-default prompt", dralalio.launcher.ui.SetAsDefaultPromptTest.awaitDialogWith("Almost done"));
    }

    /** A home whose launcher is not the default home app, its set-as-default prompt (and "Not sure yet?") cancelled. */
    public static ActivityController<HomeActivity> homeWhileAnotherAppIsTheDefault() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.role.RoleManager.class)).addAvailableRole(android.app.role.RoleManager.ROLE_HOME);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Almost done"));
        for (int tries = 0; tries < 30; tries++) {
            ShadowLooper.idleMainLooper();
            if (ShadowDialog.getLatestDialog().isShowing()) {
                ShadowDialog.getLatestDialog().cancel();
            }
            Thread.sleep(100);
        }
        return home;
    }

    /** The home gets the started intents in the order they were started (the shadow gives the latest first), then resumes. */
    public static void handStartedIntentsTo(ActivityController<HomeActivity> home) {
        List<Intent> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        for (Intent intent : started) {
            home.newIntent(intent);
        }
        home.resume();
    }

    /** Job 23: the Look page's "App icons" row names the icon style picked in its picker. */
    @Test
    public void lookPageNamesThePickedIconStyle() {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity look = openPage(R.string.pref_category_look);
        String appIcons = application.getString(R.string.app_icons);

        row(look, appIcons).performClick();
        String style = application.getString(R.string.anycons_style_material_you);
        View pick = SetAsDefaultPromptTest.awaitDialogWith(style);
        while (!pick.hasOnClickListeners()) {
            pick = (View) pick.getParent();
        }
        pick.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(style, ((TextView) row(look, appIcons).findViewById(android.R.id.summary)).getText().toString());
    }

    /** Job 23: the Look page's "Hide status bar" switched on while the home is away, the home hides its status bar when it shows again. */
    @Test
    public void lookPageHideStatusBarHidesTheHomeStatusBar() {
        Application application = RuntimeEnvironment.getApplication();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue((home.get().getWindow().getInsetsController().getRequestedVisibleTypes() & android.view.WindowInsets.Type.statusBars()) != 0);
        home.pause().stop();
        SettingsActivity look = openPage(R.string.pref_category_look);

        row(look, application.getString(R.string.pref_hide_status_bar)).performClick();
        ShadowLooper.idleMainLooper();
        home.restart().resume();
        assertEquals(0, home.get().getWindow().getInsetsController().getRequestedVisibleTypes() & android.view.WindowInsets.Type.statusBars());
    }

    /** Job 23: a text colour picked in the Look page's "Text color" dialog is stored as the theme's text mode. */
    @Test
    public void lookPageTextColorPickIsStored() {
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity look = openPage(R.string.pref_category_look);

        pickDarkText(look);
        assertEquals(2, preferences.getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0));
    }

    /** Picks "Dark text" in the Look page's "Text color" dialog. */
    private static void pickDarkText(SettingsActivity look) {
        row(look, look.getString(R.string.pref_on_wallpaper_color_mode)).performClick();
        View dark = SetAsDefaultPromptTest.awaitDialogWith(look.getString(R.string.text_color_dark));
        while (!dark.hasOnClickListeners()) {
            dark = (View) dark.getParent();
        }
        dark.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Job 23: "Dark text" picked in the Look page, the home open behind the settings draws its app names dark once it shows again. */
    @Test
    public void lookPageDarkTextReachesTheOpenHome() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.pause().stop();
        SettingsActivity look = openPage(R.string.pref_category_look);
        pickDarkText(look);
        home.restart().resume();
        ShadowLooper.idleMainLooper();
        View screen = home.get().getWindow().getDecorView();
        HomeActivityTest.awaitTexts(screen, List.of("Mail"));
        assertEquals(screen.getContext().getColor(R.color.on_wallpaper_dark_text), findText(screen, "Mail").getCurrentTextColor());
    }

    /** Checks "Use black as dark theme" in the Look page's background colour dialog, which "Automatic" then closes. */
    public static void pickBlackAsDarkTheme(SettingsActivity look) {
        row(look, look.getString(R.string.pref_background_color_mode)).performClick();
        for (int text : new int[] { R.string.pref_use_black_as_dark_theme, R.string.background_color_automatic }) {
            View option = SetAsDefaultPromptTest.awaitDialogWith(look.getString(text));
            while (!option.hasOnClickListeners()) {
                option = (View) option.getParent();
            }
            option.performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /** Job 23: "Use black as dark theme" picked in the Look page's background colour dialog, the dark home open behind the settings takes the black background once it shows again. */
    @Test
    @Config(qualifiers = "+night")
    public void lookPageBlackAsDarkThemeReachesTheOpenHome() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.pause().stop();
        pickBlackAsDarkTheme(openPage(R.string.pref_category_look));
        home.restart().resume();
        ShadowLooper.idleMainLooper();
        TypedValue background = new TypedValue();
        home.get().getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        assertEquals(home.get().getColor(R.color.theme_background_black), background.data);
    }

    /**
     * Job 23: the Pro row's screen links to the Pro help (HelpLinkAction2): "The story of Pro" and "See all
     * features" open their help articles; "Common questions" (shown while the remote config keeps the help out of
     * the sheet) shows the help dialog's Pro section (ProDialog), whose rows open their articles.
     */
    @Test
    public void proScreenLinksOpenTheProHelp() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("purchase_screen_show_help_in_sheet", "false"), 0L));
        Robolectric.buildActivity(HomeActivity.class).setup();
        openPage(R.string.niagara_pro);
        PurchaseProActivity pro = Robolectric.buildActivity(PurchaseProActivity.class, nextStarted(application)).setup().get();

        assertEquals("https://help.app.example/article/85-subscription-model", tap(pro, R.string.story_of_pro));
        assertEquals("https://help.app.example/article/40-pro-features", tap(pro, R.string.purchase_pro_button_all_features));
        assertNull(tap(pro, R.string.button_common_questions));
        View allFeatures = SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.help_dialog_pro_information_all_features_title));
        assertNotNull(allFeatures);
        while (!allFeatures.isClickable()) {
            allFeatures = (View) allFeatures.getParent();
        }
        allFeatures.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://help.cascadehome.example/article/40-cascade-pro-features", nextStarted(application).getDataString());
    }

    /**
     * Job 20: the Advanced page's Analytics row shows the wellbeing initiative, whose switch opts the user into the
     * usage reports: the opt-in the reports read is stored and a first report is due at once. The switch is the
     * user's analytics choice too: flipped on, the analytics tracker allows analytics.
     */
    @Test
    public void analyticsSwitchOptsIntoTheUsageReports() {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        Robolectric.buildActivity(HomeActivity.class).setup();
        app.launcher.FirebaseAnalyticsTracker tracker = KoinJavaComponent.get(app.launcher.FirebaseAnalyticsTracker.class);
        assertFalse(tracker.isAnalyticsAllowed());
        SettingsActivity advanced = openPage(R.string.pref_advanced);

        row(advanced, application.getString(R.string.analytics)).performClick();
        View takePart = SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.analytics));
        assertNotNull(takePart);
        assertFalse(((CompoundButton) takePart).isChecked());
        takePart.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, preferences.getInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 0));
        assertTrue(preferences.getLong("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME", 0L) > 0L);
        assertTrue(tracker.isAnalyticsAllowed());
    }

    /**
     * Job 20: switched off, the wellbeing initiative asks the backend for the takeout of the usage ID the reports
     * were sent under (the opt-out gives the install a new one).
     */
    @Test
    public void analyticsSwitchOffRequestsTheTakeoutOfTheReportedUsageId() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        BackendServer server = BackendServer.start();
        server.serveUsageReports();
        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl());
        String reported = UUID.randomUUID().toString();
        preferences.edit().putString("dralalio.launcher.key.USAGE_ID", reported)
                .putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 2).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity advanced = openPage(R.string.pref_advanced);

        row(advanced, application.getString(R.string.analytics)).performClick();
        SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.analytics)).performClick();
        List<String> takeouts = new ArrayList<>();
        for (int tries = 0; tries < 50 && takeouts.isEmpty(); tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
            server.received().stream().filter(r -> r.path.startsWith("/request-takeout/")).forEach(r -> takeouts.add(r.path));
        }
        System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
        server.close();
        assertEquals(List.of("/request-takeout/" + reported), takeouts);
    }

    /**
     * Job 20: switched off while the backend is out of reach, the takeout request's failure shows the error, not a crash,
     * over the shown activity, whose window it needs (on the application's context, a device refuses to show it and the
     * launcher crashes).
     */
    @Test
    public void analyticsSwitchOffWithoutTheBackendShowsTheError() {
        Application application = RuntimeEnvironment.getApplication();
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit()
                .putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 2).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        row(openPage(R.string.pref_advanced), application.getString(R.string.analytics)).performClick();
        SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.analytics)).performClick();
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.error_something_went_wrong)));
        android.content.Context context = ShadowDialog.getLatestDialog().getContext();
        while (!(context instanceof android.app.Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        assertTrue("the error sheet's context is an activity's", context instanceof android.app.Activity);
    }

    /**
     * Job 7, weather (pro): with Pro, the Features page's Weather switch asks whether to show the weather; "OK" and
     * the device's location switch it on (WEATHER_ENABLED, which the clock widget's weather tile follows). Switched
     * off, it is off at once, with no new prompt, and the tile stops.
     */
    @Test
    public void featuresPageSwitchesTheWeather() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("use_flattened_feature_settings", "true"), 0L));
        // The device can find its location, and the launcher may use it.
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION, true);
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        CalendarWidget widget = KoinJavaComponent.get(CalendarWidget.class);
        SettingsActivity.openSettings(application, null);
        SettingsActivity features = open(shadowOf(application).getNextStartedActivity(),
                application.getString(R.string.pref_category_productivity));
        home.pause();
        String weather = application.getString(R.string.pref_weather_title_v2);

        row(features, weather).performClick();
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.weather_enable_prompt)));
        SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.button_okay)).performClick();
        View followDevice = SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.weather_location_notice));
        while (!followDevice.isClickable()) {
            followDevice = (View) followDevice.getParent();
        }
        followDevice.performClick();
        for (int tries = 0; tries < 50 && !preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false));
        assertTrue(((CompoundButton) row(features, weather).findViewById(R.id.switch_widget)).isChecked());
        assertNotNull(widget.locationTracker);

        row(features, weather).performClick();
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.weather_disable_prompt)));
        SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.button_okay)).performClick();
        for (int tries = 0; tries < 10 || tries < 300 && preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", true); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", true));
        assertFalse(((CompoundButton) row(features, weather).findViewById(R.id.switch_widget)).isChecked());
        assertNull(widget.locationTracker);
    }

    /**
     * Job 9: the Features page's Media player switch tapped without notification access opens the access settings;
     * the user who gives the access there comes back to the switch on, as the media section now shows, instead of
     * still off until it is tapped again.
     */
    @Test
    public void mediaPlayerSwitchIsOnBackFromGivingNotificationAccess() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("use_flattened_feature_settings", "true"), 0L));
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity.openSettings(application, null);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, nextStarted(application)).setup();
        row(settings.get(), application.getString(R.string.pref_category_productivity)).performClick();
        ShadowLooper.idleMainLooper();
        String media = application.getString(R.string.pref_media_player_title_v2);
        assertFalse(((CompoundButton) row(settings.get(), media).findViewById(R.id.switch_widget)).isChecked());

        row(settings.get(), media).performClick();
        ShadowLooper.idleMainLooper();
        settings.pause().stop();
        Robolectric.buildService(NotificationListener.class).create().get().onListenerConnected();
        settings.restart().start().resume();
        ShadowLooper.idleMainLooper();

        assertTrue(((CompoundButton) row(settings.get(), media).findViewById(R.id.switch_widget)).isChecked());
    }

    /**
     * Job 10: notification access taken away in the system settings (the listener disconnected) leaves the Features
     * page's notification previews switch off once the page shows again.
     */
    @Test
    public void previewsSwitchIsOffBackFromTakingNotificationAccess() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        NotificationListener listener = connectedOverAHome();
        ActivityController<SettingsActivity> settings = openProductivityRows(application);
        String previews = application.getString(R.string.pref_notification_previews_title_v2);
        assertTrue(((CompoundButton) row(settings.get(), previews).findViewById(R.id.switch_widget)).isChecked());

        settings.pause().stop();
        listener.onListenerDisconnected();
        settings.restart().start().resume();
        ShadowLooper.idleMainLooper();

        assertFalse(((CompoundButton) row(settings.get(), previews).findViewById(R.id.switch_widget)).isChecked());
    }

    /**
     * Jobs 9 and 10: notification access taken away while the Features page stays open leaves its Media player and
     * Notification summary switches off once the page shows again, as neither the player nor the summary runs; the
     * access given back, they are on again without a tap.
     */
    @Test
    public void mediaPlayerAndSummarySwitchesAreOffBackFromTakingNotificationAccess() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        KoinJavaComponent.<SharedPreferences>get(SharedPreferences.class).edit()
                .putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true).commit();
        NotificationListener listener = connectedOverAHome();
        ActivityController<SettingsActivity> settings = openProductivityRows(application);
        String media = application.getString(R.string.pref_media_player_title_v2);
        String summary = application.getString(R.string.pref_notification_summary_title);
        assertTrue(((CompoundButton) row(settings.get(), media).findViewById(R.id.switch_widget)).isChecked());
        assertTrue(((CompoundButton) row(settings.get(), summary).findViewById(R.id.switch_widget)).isChecked());

        for (boolean connected : new boolean[] {false, true}) {
            settings.pause().stop();
            if (connected) listener.onListenerConnected(); else listener.onListenerDisconnected();
            settings.restart().start().resume();
            ShadowLooper.idleMainLooper();
            assertEquals(connected, ((CompoundButton) row(settings.get(), media).findViewById(R.id.switch_widget)).isChecked());
            assertEquals(connected, ((CompoundButton) row(settings.get(), summary).findViewById(R.id.switch_widget)).isChecked());
        }
    }

    /** The flattened Features page switched on and notification access given over a home: its listener, connected. */
    private static NotificationListener connectedOverAHome() throws Exception {
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("use_flattened_feature_settings", "true"), 0L));
        Robolectric.buildActivity(HomeActivity.class).setup();
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        return listener;
    }

    /** The settings opened from the home, on the Features page's productivity rows. */
    private static ActivityController<SettingsActivity> openProductivityRows(Application application) {
        SettingsActivity.openSettings(application, null);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, nextStarted(application)).setup();
        row(settings.get(), application.getString(R.string.pref_category_productivity)).performClick();
        ShadowLooper.idleMainLooper();
        return settings;
    }

    /**
     * Job 23 (jobs 6 to 10): the Features page's Pro switches (events on the home screen, weather, battery) of a user
     * without Pro show off, as the clock shows none of them, even though their keys stay on from a time with Pro; so do
     * the media player's and the notification summary's without notification access.
     */
    @Test
    public void switchesOfTheFeaturesPageShowOffWhileTheirFeatureCannotRun() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("use_flattened_feature_settings", "true"), 0L));
        KoinJavaComponent.<SharedPreferences>get(SharedPreferences.class).edit()
                .putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true)
                .putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true)
                .putBoolean("dralalio.launcher.key.SHOW_BATTERY", true)
                .putBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true)
                .putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        CalendarWidget clock = KoinJavaComponent.get(CalendarWidget.class);
        assertNull(clock.locationTracker);
        assertNull(clock.batteryReceiver);
        SettingsActivity features = openPage(R.string.pref_category_productivity);
        for (int title : new int[] { R.string.pref_calendar_home_events_title_v2, R.string.pref_weather_title_v2, R.string.pref_show_battery_title_v2,
                R.string.pref_media_player_title_v2, R.string.pref_notification_summary_title }) {
            assertFalse(application.getString(title), ((CompoundButton) row(features, application.getString(title)).findViewById(R.id.switch_widget)).isChecked());
        }
    }

    /**
     * Job 23: the Advanced page's "Uninstall launcher" row (while the remote config shows it) opens the uninstall
     * dialog, whose "Contact us" writes to support: a mail to the support address.
     */
    @Test
    public void uninstallRowOffersTheSupportMail() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("show_uninstall_launcher_button", "true")
                        .put("support_email", "help@support.test"), 0L));
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity advanced = openPage(R.string.pref_advanced);

        row(advanced, application.getString(R.string.uninstall_launcher)).performClick();
        View contact = SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.pref_contact_us));
        assertNotNull(contact);
        while (!contact.hasOnClickListeners()) {
            contact = (View) contact.getParent();
        }
        contact.performClick();
        ShadowLooper.idleMainLooper();
        Intent mail = nextStarted(application);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("help@support.test", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /**
     * Job 23: back on a page returns to the page it was opened from (Licenses to Advanced, Advanced to the root
     * page); back on the root page closes the settings. A page opened from the list is named in the header; back on
     * the root page, the header names the settings again.
     */
    @Test
    public void backReturnsToThePageBelow() {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity settings = openPage(R.string.pref_advanced);
        TextView header = settings.settingsScreen.root.findViewById(R.id.header_text_view);
        assertEquals(application.getString(R.string.pref_advanced), header.getText().toString());
        row(settings, application.getString(R.string.pref_licenses)).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(row(settings, application.getString(R.string.license_koin)));

        settings.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNotNull(row(settings, application.getString(R.string.analytics)));
        settings.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNotNull(row(settings, application.getString(R.string.pref_category_look)));
        assertEquals(String.valueOf(settings.settingsScreen.adapter.root().title), header.getText().toString());
        assertFalse(settings.isFinishing());
        settings.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(settings.isFinishing());
    }

    /**
     * Job 23: a page opened from a row far down a scrolled page (Licenses, at the foot of Advanced on a short screen)
     * shows from its top, its first rows in sight, as each page does (SettingsScreen2 scrolls its page to its start).
     */
    @Test
    public void aPageOpenedFromFarDownAScrolledPageShowsItsTop() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity settings = openPage(R.string.pref_advanced);
        RecyclerView list = settings.settingsScreen.recyclerView;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        View licenses = null;
        for (int tries = 0; tries < 5 && licenses == null; tries++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 700);
            licenses = findText(list, settings.getString(R.string.pref_licenses));
        }
        assertTrue("Advanced is scrolled", ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        while (!licenses.hasOnClickListeners()) {
            licenses = (View) licenses.getParent();
        }
        licenses.performClick();
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 700);
        assertEquals("the Licenses page shows its first row", 0, ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertNotNull(findText(list, settings.getString(R.string.pref_category_libraries)));
    }

    /** Job 23: the Licenses page, whose rows have no icons, collapses the icon space (its builder's collapsible), while Advanced keeps it. */
    @Test
    public void licensesRowsHaveNoEmptyIconSpace() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity settings = openPage(R.string.pref_advanced);
        assertEquals(View.VISIBLE, row(settings, settings.getString(R.string.pref_licenses)).findViewById(R.id.icon_frame).getVisibility());
        row(settings, settings.getString(R.string.pref_licenses)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, row(settings, settings.getString(R.string.license_koin)).findViewById(R.id.icon_frame).getVisibility());
    }

    /** Job 23: a row with no summary (Advanced's Changelog) shows its title alone, without a blank summary line under it. */
    @Test
    public void rowsWithoutSummaryShowNoBlankSummaryLine() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity settings = openPage(R.string.pref_advanced);
        assertEquals(View.GONE, row(settings, settings.getString(R.string.pref_changelog)).findViewById(android.R.id.summary).getVisibility());
        assertEquals(View.VISIBLE, row(settings, settings.getString(R.string.pref_restart_launcher)).findViewById(android.R.id.summary).getVisibility());
    }

    /** Job 23: the settings made again (the dark mode switched, the font size changed) show the page they showed, not the root page. */
    @Test
    public void recreatedSettingsShowThePageTheyShowed() {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity.openSettings(application, null);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, nextStarted(application)).setup();
        row(settings.get(), application.getString(R.string.pref_category_look)).performClick();
        ShadowLooper.idleMainLooper();
        settings.recreate();
        ShadowLooper.idleMainLooper();
        TextView header = settings.get().settingsScreen.root.findViewById(R.id.header_text_view);
        assertEquals(application.getString(R.string.pref_category_look), header.getText().toString());
        assertNotNull(row(settings.get(), application.getString(R.string.pref_font)));
    }

    /**
     * Job 23: the settings' window widened while they show (a split screen's divider moved, a freeform window
     * stretched, which the system does without making them again) draws their rows across the wider list, instead of
     * cutting each row off at the width the list had when it was first laid out.
     */
    @Test
    @Config(qualifiers = "w320dp-h600dp")
    public void settingsWidenedWithoutBeingMadeAgainDrawTheirRowsAcrossTheList() {
        Application application = RuntimeEnvironment.getApplication();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = settings.settingsScreen.recyclerView;
        int narrow = list.getWidth();
        RuntimeEnvironment.setQualifiers("+w640dp");
        View window = settings.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(2 * window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 2 * window.getWidth(), window.getHeight());
        assertTrue("the list widened with the window", list.getWidth() > narrow);
        assertTrue("the rows are drawn across the list", list.getClipBounds().right >= list.getWidth());
    }

    /** Job 23: the settings restored in a new process (the system ended it behind them) open before any home exists. */
    @Test
    public void settingsRestoredInANewProcessOpenBeforeTheHome() {
        Application application = RuntimeEnvironment.getApplication();
        android.os.Bundle saved = new android.os.Bundle();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup(saved).get();
        ShadowLooper.idleMainLooper();
        assertNotNull(row(settings, application.getString(R.string.pref_category_look)));
    }

    /**
     * Job 6: the Features page's home widget sheet stays open once its Clock style row opened the clock styles;
     * back on the sheet, a second tap on the row opens them again.
     */
    @Test
    public void homeWidgetSheetsClockStyleRowOpensTheStylesOnEachTap() {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity features = openPage(R.string.pref_category_features);
        row(features, application.getString(R.string.pref_category_home_widget)).performClick();
        ShadowLooper.idleMainLooper();
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View clockStyle = findText(sheet, application.getText(R.string.clock_style_dialog_title));
        while (!clockStyle.hasOnClickListeners()) {
            clockStyle = (View) clockStyle.getParent();
        }
        for (int tap = 1; tap <= 2; tap++) {
            clockStyle.performClick();
            ShadowLooper.idleMainLooper();
            Intent opened = shadowOf(application).getNextStartedActivity();
            assertNotNull("tap " + tap + " opens the clock styles", opened);
            assertEquals(dralalio.launcher.ataglance.AtAGlanceStylesActivity.class.getName(), opened.getComponent().getClassName());
        }
    }

    /** Job 23: Pro bought while the settings stay open behind the Pro screen, back on them the root page is titled without "Free version". */
    @Test
    public void rootPageOfAProUserSaysNoFreeVersion() {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity.openSettings(application, null);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, nextStarted(application)).setup();
        settings.pause().stop();
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        settings.restart().start().resume();
        ShadowLooper.idleMainLooper();
        TextView header = settings.get().settingsScreen.root.findViewById(R.id.header_text_view);
        assertEquals(application.getString(R.string.pref_title), header.getText().toString());
    }

    /**
     * Job 23: the store answering Pro while the settings show (opened, or restored in a new process, before its answer):
     * the root page is titled without "Free version" at once, not only once the settings are left and come back.
     */
    @Test
    public void rootPageFollowsProGainedWhileTheSettingsShow() {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity.openSettings(application, null);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, nextStarted(application)).setup();
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        ShadowLooper.idleMainLooper();
        TextView header = settings.get().settingsScreen.root.findViewById(R.id.header_text_view);
        assertEquals(application.getString(R.string.pref_title), header.getText().toString());
    }

    /** Drawn behind the bars, the settings list's first row sits right below the header, not a toolbar's height further down. */
    @Test
    public void firstRowSitsRightBelowTheHeader() {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity.openSettings(application, null);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, nextStarted(application)).setup().get();
        View decor = activity.getWindow().getDecorView();
        ViewCompat.dispatchApplyWindowInsets(decor, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 63, 0, 0)).build());
        decor.requestLayout();
        ShadowLooper.idleMainLooper();
        View header = activity.settingsScreen.root.findViewById(R.id.header_text_view);
        int[] headerAt = new int[2];
        int[] rowAt = new int[2];
        header.getLocationInWindow(headerAt);
        activity.settingsScreen.recyclerView.getChildAt(0).getLocationInWindow(rowAt);
        assertEquals(headerAt[1] + header.getHeight(), rowAt[1]);
    }

    /** The settings page of the given title, opened as the home screen opens the settings. */
    public static SettingsActivity openPage(int title) {
        Application application = RuntimeEnvironment.getApplication();
        SettingsActivity.openSettings(application, null);
        return open(shadowOf(application).getNextStartedActivity(), application.getString(title));
    }

    /** Taps the Pro screen's link of the given text once it shows; gives the address of the page it opened, or null. */
    private static String tap(PurchaseProActivity pro, int text) throws InterruptedException {
        View link = null;
        for (int tries = 0; tries < 300 && link == null; tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            link = findText(pro.getWindow().getDecorView(), pro.getString(text));
        }
        assertNotNull(link);
        while (!link.isClickable()) {
            link = (View) link.getParent();
        }
        link.performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return opened == null ? null : opened.getDataString();
    }

    /** Job 1: the Features page's "Smart sort" switched off, the home list sorts each letter by name again. */
    @Test
    public void smartSortSwitchedOffSortsTheHomeListByName() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        View list = homeWithMapsOpenedThrice();
        SettingsActivity features = openPage(R.string.pref_category_features);
        row(features, application.getString(R.string.pref_smart_sort)).performClick();
        // The suggested Maps, then Mail before the more used Maps.
        assertEquals(List.of("Maps", "Mail", "Maps"), HomeActivityTest.awaitTexts(list, List.of("Maps", "Mail", "Maps")));
    }

    /** Job 1: "Most used apps" switched off and on again, the home list shows the most used Maps as a suggestion again. */
    @Test
    public void mostUsedAppsSwitchedBackOnShowsTheSuggestionAgain() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        View list = homeWithMapsOpenedThrice();
        SettingsActivity features = openPage(R.string.pref_category_features);
        row(features, application.getString(R.string.pref_show_most_used)).performClick();
        assertEquals(List.of("Maps", "Mail"), HomeActivityTest.awaitTexts(list, List.of("Maps", "Mail")));
        row(features, application.getString(R.string.pref_show_most_used)).performClick();
        assertEquals(List.of("Maps", "Maps", "Mail"), HomeActivityTest.awaitTexts(list, List.of("Maps", "Maps", "Mail")));
    }

    /**
     * Job 1: the launcher brought back to the foreground hours later ranks the most used apps again
     * (HighUsageTracker.onStart, told by RateActivityHost): Maps, opened three times since, shows as a suggestion.
     */
    @Test
    public void comingBackHoursLaterRanksTheMostUsedAppsAgain() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View list = home.get().findViewById(R.id.recycler_view);
        HomeActivityTest.awaitTexts(list, List.of("Mail", "Maps"));
        openMapsThrice();
        home.pause().stop();
        ShadowLooper.idleMainLooper(3, TimeUnit.HOURS);
        home.restart().start().resume();
        assertEquals(List.of("Maps", "Maps", "Mail"), HomeActivityTest.awaitTexts(list, List.of("Maps", "Maps", "Mail")));
    }

    /** The home list once Maps was opened three times in the last hours and the most-used apps were ranked. */
    private static View homeWithMapsOpenedThrice() throws Exception {
        View list = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.recycler_view);
        HomeActivityTest.awaitTexts(list, List.of("Mail", "Maps"));
        openMapsThrice();
        ((HighUsageTracker) KoinJavaComponent.get(HighUsageTracker.class)).scheduleNextCheck();
        assertEquals(List.of("Maps", "Maps", "Mail"), HomeActivityTest.awaitTexts(list, List.of("Maps", "Maps", "Mail")));
        return list;
    }

    /** Stores three launches of Maps in the last hours. */
    private static void openMapsThrice() throws Exception {
        BatchStore store = KoinJavaComponent.get(BatchStore.class);
        Database database = KoinJavaComponent.get(Database.class);
        for (Object app : ((SortedStyleList) store.blacklist).getSortedStyles()) {
            if ("Maps".contentEquals(((AppItem) app).label)) {
                CompletableFuture.runAsync(() -> DBUtil.performBlocking(database, false, true, (Function1<SQLiteConnection, Object>) connection -> {
                    for (int open = 1; open <= 3; open++) {
                        database.usageDao().pool.insert(connection, new LaunchRow(System.currentTimeMillis() - open * 3_600_000L, ((AppItem) app).itemKey, 2, 0, 0L));
                    }
                    return null;
                }), database.getQueryExecutor()).get();
            }
        }
    }

    /** A new settings activity on the root page, with the root row of the given title clicked. */
    static SettingsActivity open(Intent opened, String rootRow) {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        drainStarted(RuntimeEnvironment.getApplication());
        row(activity, rootRow).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The next activity started since the last drain (one must have been). */
    private static Intent nextStarted(Application application) {
        Intent next = shadowOf(application).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static void drainStarted(Application application) {
        while (shadowOf(application).getNextStartedActivity() != null) {
        }
    }

    /** The row of the settings list shown now whose title is the given one. */
    static View row(SettingsActivity activity, String title) {
        RecyclerView list = activity.settingsScreen.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(android.R.id.title);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The text view under view showing the given text, or null. */
    /** Taps Maps's row in the apps picker the home list shows; the picker's rows are built off the main thread: waits (15 s at most) for it. */
    private static TextView tapMapsInThePicker(HomeActivity home) throws InterruptedException {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        TextView maps = null;
        for (int tries = 0; tries < 750 && maps == null; tries++) {
            Thread.sleep(tries == 0 ? 0 : 20);
            ShadowLooper.idleMainLooper();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2160);
            maps = findText(list, "Maps");
        }
        View mapsRow = maps;
        while (!mapsRow.hasOnClickListeners()) {
            mapsRow = (View) mapsRow.getParent();
        }
        mapsRow.performClick();
        ShadowLooper.idleMainLooper();
        return maps;
    }

    public static TextView findText(View view, CharSequence text) {
        if (view instanceof TextView && text.toString().contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Job 11: the theme colour dialog offers the wallpaper's own colour (as the system hands the
     * wallpaper's colours on): after another colour, it makes the theme follow the wallpaper again.
     */
    @Test
    public void themeColourDialogBringsTheWallpapersColourBack() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        ThemeManager themes = KoinJavaComponent.get(ThemeManager.class);
        new WallpaperColorsListener(themes).onColorsChanged(new WallpaperColors(Color.valueOf(0xff336699), Color.valueOf(0xff996633), null), 1);
        for (int tries = 0; tries < 50 && themes.getWallpaperPalette().primaryColor != 0xff336699; tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        SettingsActivity activity = openPage(R.string.pref_category_look);
        tapSwatch(activity, "Red");
        assertEquals(0xffe87060, themes.getThemeColorOverride());
        // The pick recreated the open settings (ActivityHost.refresh), so the page is opened again.
        tapSwatch(openPage(R.string.pref_category_look), "Wallpaper color");
        assertEquals(0, themes.getThemeColorOverride());
    }

    /** Opens the Look page's theme colour dialog and taps the first swatch whose name holds name. */
    private static void tapSwatch(SettingsActivity activity, String name) throws InterruptedException {
        row(activity, activity.getString(R.string.pref_theme_color)).performClick();
        ShadowLooper.idleMainLooper();
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View swatch = found.get(0);
        while (!swatch.hasOnClickListeners()) {
            swatch = (View) swatch.getParent();
        }
        swatch.performClick();
        for (int tries = 0; tries < 10; tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }
}
