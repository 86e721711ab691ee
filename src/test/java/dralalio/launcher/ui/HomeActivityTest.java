package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.UserHandle;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.android.internal.hidden_from_bootclasspath.android.content.pm.FakeFeatureFlagsImpl;
import com.android.internal.hidden_from_bootclasspath.android.content.pm.FeatureFlagsImpl;
import com.android.internal.hidden_from_bootclasspath.android.content.pm.Flags;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.savesystem.Database;
import app.launcher.AppItem;
import app.launcher.BatchStore;
import app.launcher.EventDaoProvider;
import app.launcher.HighUsageTracker;
import app.launcher.LaunchRow;
import app.launcher.SortedStyleList;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import java.util.concurrent.CompletableFuture;
import kotlin.jvm.functions.Function1;
import org.koin.java.KoinJavaComponent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The launcher's start, as the README's start command runs it: the application the manifest names
 * boots, the packages given in launcher.packages are installed, the platform's HOME intent opens
 * the activity the manifest declares for it, and what the home screen shows is printed and drawn
 * to a picture (launcher.picture).
 *
 * mvn -B test -Dtest=HomeActivityTest#homeIntentOpensHomeActivityListingTheInstalledApps -Dlauncher.packages="org.example.mail=Mail,org.example.maps=Maps"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class HomeActivityTest {

    @Test
    public void homeIntentOpensHomeActivityListingTheInstalledApps() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Map<String, String> packages = ReturningUserApplication.packages;

        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(application.getPackageName());
        ResolveInfo resolved = application.getPackageManager().resolveActivity(home, 0);
        assertEquals(HomeActivity.class.getName(), resolved.activityInfo.name);

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home).setup();
        View screen = controller.get().getWindow().getDecorView();

        // The start's apps sync runs in the background; the home list is rebuilt when it ends.
        List<String> shown = new ArrayList<>();
        for (int tries = 0; tries < 50 && !shown.containsAll(packages.values()); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown.clear();
            collectTexts(screen, shown);
        }
        System.out.println("Home screen (" + resolved.activityInfo.name + "):");
        for (String text : shown) {
            System.out.println("  " + text);
        }
        File picture = new File(System.getProperty("launcher.picture", "target/home-screen.png"));
        drawPicture(screen, picture);
        System.out.println("Picture: " + picture.getAbsolutePath());

        for (String label : packages.values()) {
            assertTrue("the home screen lists " + label, shown.contains(label));
        }
    }

    /**
     * Smart sort (job 1, on when never set): the apps MostUsedAppsLoader ranks from the last days'
     * launches head the suggestions, and in the app list each letter's most used come first (Notes
     * opened five times, Maps three, Mail never: Maps before Mail).
     */
    @Test
    public void smartSortPutsTheMostUsedAppsFirst() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        View screen = controller.get().getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        for (int tries = 0; tries < 50 && !shown.contains("Notes"); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            collectTexts(screen, shown);
        }
        BatchStore store = (BatchStore) KoinJavaComponent.get(EventDaoProvider.class);
        List<LaunchRow> launches = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Object app : ((SortedStyleList) store.blacklist).getSortedStyles()) {
            int opens = "Notes".contentEquals(((AppItem) app).label) ? 5 : "Maps".contentEquals(((AppItem) app).label) ? 3 : 0;
            for (int open = 1; open <= opens; open++) {
                // An hour apart each: a launch's date is its row's key.
                launches.add(new LaunchRow(now - (launches.size() + 1) * 3_600_000L, ((AppItem) app).itemKey, 2, 0, 0L));
            }
        }
        // Notes is hidden before its usage changes: the rebuilt Notes must stay out of the list.
        for (Object app : ((SortedStyleList) store.blacklist).getSortedStyles()) {
            if ("Notes".contentEquals(((AppItem) app).label)) {
                store.blacklist.add((AppItem) app);
            }
        }
        Database database = KoinJavaComponent.get(Database.class);
        CompletableFuture.runAsync(() -> DBUtil.performBlocking(database, false, true, (Function1<SQLiteConnection, Object>) connection -> {
            for (LaunchRow launch : launches) {
                database.usageDao().pool.insert(connection, launch);
            }
            return null;
        }), database.getQueryExecutor()).get();
        // The ranking runs again, as switching the most-used apps on does.
        ((HighUsageTracker) KoinJavaComponent.get(HighUsageTracker.class)).scheduleNextCheck();

        List<String> expected = List.of("Maps", "Maps", "Mail");
        assertEquals("the suggestions without the hidden Notes, then the list without it, in a letter the most used first",
                expected, awaitTexts(screen, expected));
        // Shown again, the most used Notes stays under its letter.
        store.blacklist.removeAll(new ArrayList<>(store.blacklist.items));
        expected = List.of("Notes", "Maps", "Maps", "Mail", "Notes");
        assertEquals(expected, awaitTexts(screen, expected));
    }

    /**
     * The suggestions' launch rules (job 1, MostUsedAppsLoader): three launches hours apart in the last
     * thirty days suggest Notes; three within ten minutes count once (Maps), and launches 31 days
     * old are out of the window (Mail), so neither is suggested.
     */
    @Test
    public void onlyLaunchesApartAndWithinThirtyDaysMakeASuggestion() throws Exception {
        View screen = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(dralalio.launcher.R.id.recycler_view);
        awaitTexts(screen, List.of("Mail", "Maps", "Notes"));
        BatchStore store = (BatchStore) KoinJavaComponent.get(EventDaoProvider.class);
        Database database = KoinJavaComponent.get(Database.class);
        long now = System.currentTimeMillis();
        for (Object app : ((SortedStyleList) store.blacklist).getSortedStyles()) {
            String label = ((AppItem) app).label;
            long last = label.equals("Mail") ? now - 31 * 86_400_000L : now;
            long apart = label.equals("Maps") ? 60_000L : 3_600_000L;
            CompletableFuture.runAsync(() -> DBUtil.performBlocking(database, false, true, (Function1<SQLiteConnection, Object>) connection -> {
                for (int open = 1; open <= 3; open++) {
                    database.usageDao().pool.insert(connection, new LaunchRow(last - open * apart - label.length(), ((AppItem) app).itemKey, 2, 0, 0L));
                }
                return null;
            }), database.getQueryExecutor()).get();
        }
        ((HighUsageTracker) KoinJavaComponent.get(HighUsageTracker.class)).scheduleNextCheck();
        List<String> expected = List.of("Notes", "Mail", "Maps", "Notes");
        assertEquals(expected, awaitTexts(screen, expected));
        assertEquals(1, store.cache.size());
    }

    /**
     * Smart sort over an app's update (job 1): Maps, opened twice (too few for a suggestion), heads its
     * letter, and keeps its place once an update of it is synced, instead of falling behind Mail until
     * the next ranking: its level was held by its slot only, not by its App row the sync builds it from.
     */
    @Test
    public void aMostUsedAppKeepsItsPlaceInItsLetterAfterItsUpdate() throws Exception {
        View screen = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(dralalio.launcher.R.id.recycler_view);
        awaitTexts(screen, List.of("Mail", "Maps", "Notes"));
        app.launcher.ItemKey key = recordHourlyLaunches("Maps", 2);
        long now = System.currentTimeMillis();
        ((HighUsageTracker) KoinJavaComponent.get(HighUsageTracker.class)).scheduleNextCheck();
        assertEquals(List.of("Maps", "Mail", "Notes"), awaitTexts(screen, List.of("Maps", "Mail", "Notes")));

        // Maps is updated; a sync (as a profile broadcast starts it) builds its slot again from its App row.
        android.content.pm.PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo update = packageManager.getPackageInfo("org.example.maps", 0);
        update.lastUpdateTime = now + 60_000L;
        shadowOf(packageManager).installPackage(update);
        app.launcher.LauncherModel model = (app.launcher.LauncherModel) KoinJavaComponent.get(app.launcher.MarkerInterface2.class);
        Object ranked = model.getSlotAt(key.id, false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_ADDED).putExtra(Intent.EXTRA_USER, Process.myUserHandle()));
        for (int tries = 0; tries < 50 && ranked == model.getSlotAt(key.id, false); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        List<String> shown = new ArrayList<>();
        for (int tries = 0; tries < 5; tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        collectTexts(screen, shown);
        shown.retainAll(List.of("Maps", "Mail", "Notes"));
        assertEquals(List.of("Maps", "Mail", "Notes"), shown);
    }

    /** The home list once Notes, opened five times, is suggested over the list. */
    private static View homeSuggestingNotes() throws Exception {
        View screen = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(dralalio.launcher.R.id.recycler_view);
        awaitTexts(screen, List.of("Mail", "Maps", "Notes"));
        recordHourlyLaunches("Notes", 5);
        ((HighUsageTracker) KoinJavaComponent.get(HighUsageTracker.class)).scheduleNextCheck();
        assertEquals(List.of("Notes", "Mail", "Maps", "Notes"), awaitTexts(screen, List.of("Notes", "Mail", "Maps", "Notes")));
        return screen;
    }

    /** The home list's Notes, Mail and Maps rows once Notes has left them (or 5 s passed). */
    private static List<String> awaitNotesGone(View screen) throws Exception {
        List<String> shown = new ArrayList<>(List.of("Notes"));
        for (int tries = 0; tries < 50 && shown.contains("Notes"); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown.clear();
            collectTexts(screen, shown);
            shown.retainAll(List.of("Notes", "Mail", "Maps"));
        }
        return shown;
    }

    /**
     * The suggestions (job 1) leave out a hidden app: Notes, opened five times, is suggested, and once
     * hidden leaves the suggestions as it leaves the list, instead of staying suggested over the list.
     */
    @Test
    public void aHiddenAppLeavesTheSuggestions() throws Exception {
        View screen = homeSuggestingNotes();

        BatchStore store = (BatchStore) KoinJavaComponent.get(EventDaoProvider.class);
        store.blacklist.add((AppItem) store.cache.items.get(0));
        assertEquals(List.of("Mail", "Maps"), awaitNotesGone(screen));
    }

    /**
     * The suggestions (job 1) after an app is uninstalled: Notes, opened five times, is suggested, and
     * leaves the suggestions with its app once uninstalled, instead of staying there until the next
     * ranking (a day later) as a row of an app that is gone.
     */
    @Test
    public void anUninstalledAppLeavesTheSuggestions() throws Exception {
        View screen = homeSuggestingNotes();

        // Notes is uninstalled; a sync (as a profile broadcast starts it) finds it gone.
        org.robolectric.shadows.ShadowLauncherApps.reset();
        installPackages(RuntimeEnvironment.getApplication(), "org.example.mail=Mail,org.example.maps=Maps");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_ADDED).putExtra(Intent.EXTRA_USER, Process.myUserHandle()));
        assertEquals(List.of("Mail", "Maps"), awaitNotesGone(screen));
    }

    /**
     * An app installed while the home shows (job 1): the platform tells the launcher (LauncherApps.Callback's
     * onPackageAdded), and Music joins the home list, instead of showing only after the launcher's next start.
     */
    @Test
    public void anAppInstalledWhileTheHomeShowsJoinsTheList() throws Exception {
        View screen = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(dralalio.launcher.R.id.recycler_view);
        awaitTexts(screen, List.of("Mail", "Maps", "Notes"));
        installPackages(RuntimeEnvironment.getApplication(), "org.example.music=Music");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LauncherApps.class)).notifyPackageAdded("org.example.music");
        assertEquals(List.of("Mail", "Maps", "Music", "Notes"), awaitTexts(screen, List.of("Mail", "Maps", "Music", "Notes")));
    }

    /**
     * The suggestions after an app is removed (job 1): Maps, opened five times, is suggested; once it is
     * uninstalled and removed (the details popup's "remove uninstalled"), Music installed next, never
     * opened, is not suggested, instead of taking Maps' freed id and with it Maps' launches.
     */
    @Test
    public void aNewAppDoesNotTakeOverTheLaunchesOfARemovedApp() throws Exception {
        View screen = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(dralalio.launcher.R.id.recycler_view);
        awaitTexts(screen, List.of("Mail", "Maps", "Notes"));
        recordHourlyLaunches("Maps", 5);
        ((HighUsageTracker) KoinJavaComponent.get(HighUsageTracker.class)).scheduleNextCheck();
        assertEquals(List.of("Maps", "Maps", "Mail", "Notes"), awaitTexts(screen, List.of("Maps", "Maps", "Mail", "Notes")));

        // Maps is uninstalled (a sync finds it gone) and removed; Music is installed (another sync).
        org.robolectric.shadows.ShadowLauncherApps.reset();
        installPackages(RuntimeEnvironment.getApplication(), "org.example.mail=Mail,org.example.notes=Notes");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_ADDED).putExtra(Intent.EXTRA_USER, Process.myUserHandle()));
        app.launcher.LauncherModel model = (app.launcher.LauncherModel) KoinJavaComponent.get(app.launcher.MarkerInterface2.class);
        for (int tries = 0; tries < 50 && model.getSlotAt(3, true) != null; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        long serial = RuntimeEnvironment.getApplication().getSystemService(android.os.UserManager.class).getSerialNumberForUser(Process.myUserHandle());
        Database database = KoinJavaComponent.get(Database.class);
        new app.launcher.AppItemRefresher(java.util.Collections.singleton(new app.launcher.PackageEvent("org.example.maps", serial)), null,
                new app.launcher.ActivityRepository(database), database, null, 1);
        for (int tries = 0; tries < 50 && model.getSlotAt(3, false) != null; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        installPackages(RuntimeEnvironment.getApplication(), "org.example.music=Music");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_ADDED).putExtra(Intent.EXTRA_USER, Process.myUserHandle()));
        awaitTexts(screen, List.of("Mail", "Music", "Notes"));

        // The next ranking.
        android.content.SharedPreferences preferences = KoinJavaComponent.get(android.content.SharedPreferences.class);
        preferences.edit().remove("dralalio.launcher.key.HIGH_USAGE_COUNT_v2").commit();
        ((HighUsageTracker) KoinJavaComponent.get(HighUsageTracker.class)).scheduleNextCheck();
        for (int tries = 0; tries < 50 && !preferences.contains("dralalio.launcher.key.HIGH_USAGE_COUNT_v2"); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of("Mail", "Music", "Notes"), awaitTexts(screen, List.of("Mail", "Music", "Notes")));
    }

    /**
     * The favourites across a reinstall (job 1): Notes, a favourite ahead of Mail, installed a month ago, is
     * uninstalled; three starts later (each syncs the apps) it is installed again and heads the favourites again,
     * instead of having been deleted at the third start and coming back as a new app.
     */
    @Test
    public void aFavouriteReinstalledAFewStartsLaterKeepsItsPlace() throws Exception {
        View screen = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(dralalio.launcher.R.id.recycler_view);
        awaitTexts(screen, List.of("Mail", "Maps", "Notes"));
        BatchStore store = (BatchStore) KoinJavaComponent.get(EventDaoProvider.class);
        for (String label : List.of("Notes", "Mail")) {
            for (Object app : ((SortedStyleList) store.blacklist).getSortedStyles()) {
                if (label.contentEquals(((AppItem) app).label)) {
                    store.favorites.add((AppItem) app);
                }
            }
        }
        Database database = KoinJavaComponent.get(Database.class);
        long monthAgo = System.currentTimeMillis() - 30 * 86_400_000L;
        CompletableFuture.runAsync(() -> DBUtil.performBlocking(database, false, true, (Function1<SQLiteConnection, Object>) connection -> {
            androidx.sqlite.SQLiteStatement statement = connection.prepare("UPDATE App SET added_to_db_date = ?, last_updated_date = ?");
            statement.bindLong(1, monthAgo);
            statement.bindLong(2, monthAgo);
            statement.step();
            statement.close();
            return null;
        }), database.getQueryExecutor()).get();

        // Notes is uninstalled; the launcher starts three times, each start syncing the apps; Notes is installed again.
        org.robolectric.shadows.ShadowLauncherApps.reset();
        installPackages(RuntimeEnvironment.getApplication(), "org.example.mail=Mail,org.example.maps=Maps");
        for (int start = 0; start < 4; start++) {
            if (start == 3) {
                installPackages(RuntimeEnvironment.getApplication(), "org.example.notes=Notes");
            }
            app.launcher.AppRepository apps = new app.launcher.AppRepository(RuntimeEnvironment.getApplication(),
                    ((app.launcher.ProfileAppsPresenter) KoinJavaComponent.get(app.launcher.ProfileAppsPresenter.class)).callbacks,
                    (app.launcher.LauncherModel) KoinJavaComponent.get(app.launcher.MarkerInterface2.class));
            kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> apps.sync(continuation));
        }
        assertEquals(List.of("Notes", "Mail", "Mail", "Maps", "Notes"), awaitTexts(screen, List.of("Notes", "Mail", "Mail", "Maps", "Notes")));
    }

    /** Records [times] launches of the app labelled [label], an hour apart back from now, and gives its key. */
    public static app.launcher.ItemKey recordHourlyLaunches(String label, int times) throws Exception {
        Database database = KoinJavaComponent.get(Database.class);
        app.launcher.ItemKey found = null;
        for (Object app : ((SortedStyleList) ((BatchStore) KoinJavaComponent.get(EventDaoProvider.class)).blacklist).getSortedStyles()) {
            found = label.contentEquals(((AppItem) app).label) ? ((AppItem) app).itemKey : found;
        }
        app.launcher.ItemKey key = found;
        long now = System.currentTimeMillis();
        CompletableFuture.runAsync(() -> DBUtil.performBlocking(database, false, true, (Function1<SQLiteConnection, Object>) connection -> {
            for (int open = 1; open <= times; open++) {
                database.usageDao().pool.insert(connection, new LaunchRow(now - open * 3_600_000L, key, 2, 0, 0L));
            }
            return null;
        }), database.getQueryExecutor()).get();
        return key;
    }

    /** Taps each row of the list that shows the given text and nothing else. */
    private static void clickRowsShowingOnly(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            if (texts.equals(List.of(text))) {
                list.getChildAt(i).performClick();
            }
        }
    }

    /** A tap on an app's row of the home list (job 1) opens the app's launcher activity. */
    @Test
    public void tapOnAnAppsRowOpensTheApp() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(dralalio.launcher.R.id.recycler_view);
        awaitTexts(list, List.of("Maps"));
        clickRowsShowingOnly(list, "Maps");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(new ComponentName("org.example.maps", "org.example.maps.MainActivity"), started.getComponent());
    }

    /**
     * Back on the home screen (job 1) leaves a screen shown inside the home list (the favourites
     * picker, opened as the home card's edit action does: SettingAction 0) for the home list's
     * root, and at the root it leaves the home activity open.
     */
    @Test
    public void backLeavesAScreenOfTheHomeListAndKeepsTheHomeOpenAtItsRoot() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        View screen = activity.getWindow().getDecorView();
        awaitTexts(screen, List.of("Maps"));
        app.launcher.ScreenNavigator navigator = activity.getRegistry();
        BatchStore store = (BatchStore) KoinJavaComponent.get(BatchStore.class);
        navigator.setScreen(new app.launcher.PickedAppsScreen(store.favorites, new app.launcher.CategoryItem(0, "Edit favorites", 0),
                app -> true, ((app.launcher.TaskHandler) KoinJavaComponent.get(app.launcher.TaskHandler.class)).usageEnabled));
        assertEquals(List.of("Edit favorites"), awaitTexts(screen, List.of("Edit favorites")));

        activity.getOnBackPressedDispatcher().onBackPressed();
        List<String> shown = new ArrayList<>(List.of("Edit favorites"));
        for (int tries = 0; tries < 50 && shown.contains("Edit favorites"); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown.clear();
            collectTexts(screen, shown);
        }
        assertTrue("back leaves the picker", !shown.contains("Edit favorites"));
        assertTrue("back leaves for the home list's root", navigator.currentScreen == navigator.rootScreen);

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue("the home screen stays open at its root", !activity.isFinishing());
    }

    /**
     * The home card's sheet (a long press on the clock): its "Edit favorites" closes the sheet onto the
     * favourites picker it puts on the home list, instead of leaving the sheet over the picker.
     */
    @Test
    public void editFavoritesOnTheClocksSheetClosesItOntoThePicker() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AtAGlanceHomeTest.awaitTopTile(activity, app.launcher.ClockTileViewModel.class).dateText.performLongClick();
        AppPopupTest.tap(SetAsDefaultPromptTest.awaitDialogWith("Edit favorites"));
        assertEquals(List.of("Edit favorites"), awaitTexts(activity.findViewById(dralalio.launcher.R.id.recycler_view), List.of("Edit favorites")));
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue("the sheet is closed", !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A favourite picked on the favourites picker (job 1, the home card's "Edit favorites":
     * SettingAction 0) heads the home list once back leaves the picker.
     */
    @Test
    public void favouritePickedOnThePickerHeadsTheHomeListAfterBack() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(dralalio.launcher.R.id.recycler_view);
        awaitTexts(list, List.of("Maps"));
        BatchStore store = (BatchStore) KoinJavaComponent.get(BatchStore.class);
        activity.getRegistry().setScreen(new app.launcher.PickedAppsScreen(store.favorites, new app.launcher.CategoryItem(0, "Edit favorites", 0),
                app -> true, ((app.launcher.TaskHandler) KoinJavaComponent.get(app.launcher.TaskHandler.class)).usageEnabled));
        awaitTexts(list, List.of("Edit favorites", "Maps"));
        clickRowsShowingOnly(list, "Maps");
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Maps heads the list as a favourite", List.of("Maps", "Maps"), awaitTexts(list, List.of("Maps", "Maps")));
    }

    /**
     * Apps picked on the favourites picker (job 1) leave no check beside the app names of the home
     * list once back leaves the picker, though its rows come back in the list's tiles the picker drew.
     */
    @Test
    public void thePickersChecksStayOffTheHomeListAfterBack() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(dralalio.launcher.R.id.recycler_view);
        awaitTexts(list, List.of("Maps"));
        BatchStore store = (BatchStore) KoinJavaComponent.get(BatchStore.class);
        activity.getRegistry().setScreen(new app.launcher.PickedAppsScreen(store.favorites, new app.launcher.CategoryItem(0, "Edit favorites", 0),
                app -> true, ((app.launcher.TaskHandler) KoinJavaComponent.get(app.launcher.TaskHandler.class)).usageEnabled));
        awaitTexts(list, List.of("Edit favorites", "Mail", "Maps", "Notes"));
        for (String app : List.of("Mail", "Maps", "Notes")) {
            clickRowsShowingOnly(list, app);
        }
        activity.getOnBackPressedDispatcher().onBackPressed();
        awaitTexts(list, List.of("Mail", "Maps", "Notes", "Mail", "Maps", "Notes"));
        // Scrolled through in a short window, the list binds its rows again in the tiles it has.
        List<String> checked = new ArrayList<>();
        for (int step = 0; step < 12; step++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 300);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(dralalio.launcher.R.id.header_text_view);
                if (name != null && name.getCompoundDrawablesRelative()[2] != null) {
                    checked.add(name.getText().toString());
                }
            }
            list.scrollBy(0, 100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of(), checked);
    }

    /** Job 1: an icon size change reloads the home list as often after the home is re-created as before, not once more for each destroyed home. */
    @Test
    public void aRecreatedHomeReloadsItsListOnceForAnIconSizeChange() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        awaitTexts(controller.get().getWindow().getDecorView(), List.of("Maps"));
        int before = iconSizeReloads(110);
        awaitTexts(controller.recreate().get().getWindow().getDecorView(), List.of("Maps"));
        assertEquals(before, iconSizeReloads(120));
    }

    /** Job 1: a home made again lets go of its list: the destroyed home's list no longer follows the navigator's rows (told of each change, holding that home). */
    @Test
    public void aRecreatedHomesOldListNoLongerFollowsTheRows() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        androidx.recyclerview.widget.RecyclerView old = controller.get().findViewById(dralalio.launcher.R.id.recycler_view);
        controller.recreate();
        ShadowLooper.idleMainLooper();
        org.junit.Assert.assertNull("the destroyed home's list has the navigator's rows", old.getAdapter());
    }

    /** Job 1: with the display size made larger while the launcher runs, the home made again has its search bar 48dp tall at the new density, not the old one's pixels. */
    @Test
    public void aLargerDisplaySizeKeepsTheSearchBar48dpTall() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        RuntimeEnvironment.setQualifiers("xxhdpi");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        ShadowLooper.idleMainLooper();
        assertEquals(144, controller.get().findViewById(dralalio.launcher.R.id.toolbar_box).getLayoutParams().height);
    }

    private static int iconSizeReloads(int percentage) throws InterruptedException {
        return listReloads(() -> ((android.content.SharedPreferences) KoinJavaComponent.get(android.content.SharedPreferences.class)).edit()
                .putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", percentage).commit());
    }

    /** How often the home list's rows are shown anew for change, once the main looper has settled. */
    public static int listReloads(Runnable change) throws InterruptedException {
        androidx.lifecycle.LiveData<Object> rows = ((app.launcher.HomeScrollPresenter) KoinJavaComponent.get(app.launcher.HomeScrollPresenter.class)).items;
        int[] reloads = new int[1];
        androidx.lifecycle.Observer<Object> counter = shown -> reloads[0]++;
        rows.observeForever(counter);
        reloads[0] = 0;
        change.run();
        for (int tries = 0; tries < 5; tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        rows.removeObserver(counter);
        return reloads[0];
    }

    /** All texts of the screen laid out at 720 x 1440, once they include last (or after 15 s): rows built off the main thread. */
    public static List<String> awaitLaidOutTexts(View screen, String last) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int tries = 0; tries < 150 && !texts.contains(last); tries++) {
            Thread.sleep(tries == 0 ? 0 : 100);
            ShadowLooper.idleMainLooper();
            screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 720, 1440);
            texts.clear();
            collectTexts(screen, texts);
        }
        return texts;
    }

    /** The texts of expected's words that the screen shows, in its order, once they are expected (or after 5 s). */
    public static List<String> awaitTexts(View screen, List<String> expected) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int tries = 0; tries < 50 && !shown.equals(expected); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown.clear();
            collectTexts(screen, shown);
            shown.retainAll(expected);
        }
        return shown;
    }

    /**
     * The launcher's application on a device with the packages of launcher.packages installed,
     * whose user accepted the terms on an earlier start (version 1), so the start takes its normal
     * path, which syncs the installed apps.
     */
    public static class ReturningUserApplication extends LauncherApplication {
        static Map<String, String> packages;

        @Override
        public void onCreate() {
            packages = installPackages(this,
                    System.getProperty("launcher.packages", "org.example.mail=Mail,org.example.maps=Maps,org.example.notes=Notes"));
            getSharedPreferences("dralalio.launcher_preferences", MODE_PRIVATE).edit()
                    .putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 1).commit();
            super.onCreate();
        }
    }

    /**
     * Installs each "package=Label" (a bare package is labelled with its last segment) as an app
     * with a launcher activity, seen both by the package manager and by LauncherApps.
     */
    public static Map<String, String> installPackages(Context context, String list) {
        return installPackages(context, list, Process.myUserHandle());
    }

    /** The same, the apps' launcher activities in the profile of user (a work profile's apps). */
    public static Map<String, String> installPackages(Context context, String list, UserHandle user) {
        // LauncherActivityInfo.getLabel drops labels whose characters have no glyph; Robolectric's Paint
        // finds no glyphs, so this emulated device takes the label path without that check.
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
        flags.setFlag(Flags.FLAG_LIGHTWEIGHT_INVISIBLE_LABEL_DETECTION, false);
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
        Map<String, String> packages = new LinkedHashMap<>();
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        for (String entry : list.split(",")) {
            if (entry.trim().isEmpty()) {
                continue;
            }
            String[] parts = entry.trim().split("=", 2);
            String packageName = parts[0].trim();
            String label = parts.length > 1 ? parts[1].trim() : packageName.substring(packageName.lastIndexOf('.') + 1);
            packages.put(packageName, label);

            ApplicationInfo applicationInfo = new ApplicationInfo();
            applicationInfo.packageName = packageName;
            applicationInfo.nonLocalizedLabel = label;
            applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
            applicationInfo.enabled = true;
            PackageInfo packageInfo = new PackageInfo();
            packageInfo.packageName = packageName;
            packageInfo.applicationInfo = applicationInfo;
            shadowOf(context.getPackageManager()).installPackage(packageInfo);

            ActivityInfo activityInfo = new ActivityInfo();
            activityInfo.packageName = packageName;
            activityInfo.name = packageName + ".MainActivity";
            activityInfo.nonLocalizedLabel = label;
            activityInfo.applicationInfo = applicationInfo;
            activityInfo.enabled = true;
            activityInfo.exported = true;
            ComponentName component = new ComponentName(packageName, activityInfo.name);
            shadowOf(context.getPackageManager()).addOrUpdateActivity(activityInfo);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);

            LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(activityInfo, new IncrementalStatesInfo(false, 1f, 0L), user);
            LauncherActivityInfo launcherActivity = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                    ClassParameter.from(Context.class, context), ClassParameter.from(LauncherActivityInfoInternal.class, internal));
            shadowOf(launcherApps).addActivity(user, launcherActivity);
            shadowOf(launcherApps).addEnabledPackage(user, packageName);
        }
        return packages;
    }

    /**
     * Gives the installed packageName one more launcher activity, className labelled label (an app
     * with two icons in the app list, as a phone app listing Contacts too), seen by the package manager and by LauncherApps.
     */
    public static void addLauncherActivity(Context context, String packageName, String className, String label) throws Exception {
        ActivityInfo activityInfo = new ActivityInfo();
        activityInfo.packageName = packageName;
        activityInfo.name = className;
        activityInfo.nonLocalizedLabel = label;
        activityInfo.applicationInfo = context.getPackageManager().getPackageInfo(packageName, 0).applicationInfo;
        activityInfo.enabled = true;
        activityInfo.exported = true;
        shadowOf(context.getPackageManager()).addOrUpdateActivity(activityInfo);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(new ComponentName(packageName, className), filter);
        LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(activityInfo, new IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle());
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context), ClassParameter.from(LauncherActivityInfoInternal.class, internal)));
    }

    /** The texts of the visible text views under view, in layout order (the home screen tests read what shows). */
    public static void collectTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Robolectric draws no pixels on this machine (its native graphics has no Linux Arm64 build), so
     * the picture is drawn from the laid-out views: their bounds, background colours, texts and
     * image frames.
     */
    private static void drawPicture(View root, File file) throws Exception {
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.BLACK);
        g.fillRect(0, 0, width, height);
        drawView(root, g, 0, 0);
        g.dispose();
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        ImageIO.write(image, "png", file);
    }

    private static void drawView(View view, Graphics2D g, int left, int top) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int x = left + view.getLeft() - view.getScrollX();
        int y = top + view.getTop() - view.getScrollY();
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            g.setColor(new Color(((ColorDrawable) background).getColor(), true));
            g.fillRect(x, y, view.getWidth(), view.getHeight());
        }
        if (view instanceof ImageView) {
            g.setColor(new Color(255, 255, 255, 96));
            g.setStroke(new BasicStroke(1f));
            g.drawRect(x, y, Math.max(0, view.getWidth() - 1), Math.max(0, view.getHeight() - 1));
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text != null && text.length() > 0) {
                g.setColor(new Color(textView.getCurrentTextColor(), true));
                g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(8, Math.round(textView.getTextSize()))));
                g.drawString(text.toString(), x + textView.getPaddingLeft(), y + textView.getBaseline());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                drawView(group.getChildAt(i), g, x, y);
            }
        }
    }
}
