package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.launcher.AppItem;
import app.launcher.BatchStore;
import app.launcher.EventDaoProvider;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.settings.SettingsActivity;
import kotlin.jvm.functions.Function1;
import org.koin.java.KoinJavaComponent;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import android.provider.Settings;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app popup (job 2): a long press on an app's row of the home list opens the app's details
 * popup, titled with the app's name, with its options (app info, edit icon or name, hide).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class AppPopupTest {

    /** The Pro a test bought goes with the test: the next test's store is empty. */
    @After
    public void emptyStore() {
        com.android.billingclient.api.BillingStandIn.reset();
    }

    @Test
    public void longPressOnAnAppOpensItsOptions() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        View screen = activity.getWindow().getDecorView();
        View mail = waitForText(screen, "Mail");
        assertNotNull("the home screen lists Mail", mail);

        View row = mail;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue("the app's row takes the long press", row.performLongClick());

        assertNotNull("the popup offers app info", waitForText(screen, "App info"));
        List<String> shown = new ArrayList<>();
        HomeActivityTest.collectTexts(screen, shown);
        System.out.println("Popup: " + shown);
        assertTrue("the popup is titled with the app's name", Collections.frequency(shown, "Mail") == 2);
        assertTrue("the popup offers to edit the icon or name", shown.contains("Edit icon or name"));
        // An app that did not come with the system has Hide among the pinned options' icons.
        assertNotNull("the popup offers to hide the app", findText(screen, "Hide"));
    }

    /**
     * The popup's Favorite option (job 2): choosing it on Mail's popup adds Mail to the launcher's
     * favourites feed and closes the popup onto the favourites screen, which lists Mail alone.
     */
    @Test
    public void favoriteOptionAddsTheAppToTheFavourites() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        View screen = activity.getWindow().getDecorView();
        View row = waitForText(screen, "Mail");
        assertNotNull("the home screen lists Mail", row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue("the app's row takes the long press", row.performLongClick());
        View option = waitForText(screen, "Favorite");
        assertNotNull("the popup offers to add the app to the favourites", option);
        while (!option.hasOnClickListeners()) {
            option = (View) option.getParent();
        }
        assertTrue("the option takes the click", option.performClick());

        BatchStore store = (BatchStore) KoinJavaComponent.get(EventDaoProvider.class);
        boolean favourite = false;
        for (int tries = 0; tries < 50 && !favourite; tries++) {
            ShadowLooper.idleMainLooper();
            for (Object item : store.favorites) {
                favourite |= "Mail".contentEquals(((AppItem) item).label);
            }
            Thread.sleep(100);
        }
        // The popup shrinks and fades out (250 ms) before it leaves the screen.
        for (int tries = 0; tries < 20 && findText(screen, "App info") != null; tries++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        List<String> shown = new ArrayList<>();
        HomeActivityTest.collectTexts(screen, shown);
        System.out.println("After Favorite: " + shown);
        assertTrue("Mail is among the favourites", favourite);
        assertNull("the popup is closed", findText(screen, "App info"));
        assertTrue("the favourites screen lists Mail", shown.contains("Mail"));
        assertTrue("the favourites screen lists only the favourites", !shown.contains("Maps"));
    }

    /**
     * The favourites screen follows the favourites (job 2): a favourite taken out while it shows,
     * as the picker's unpick or an uninstalled favourite's Remove does, leaves its rows.
     */
    @Test
    public void favouritesScreenDropsAFavouriteTakenOut() throws Exception {
        View screen = openMailPopup();
        tap(findText(screen, "Favorite"));
        BatchStore store = (BatchStore) KoinJavaComponent.get(EventDaoProvider.class);
        for (int tries = 0; tries < 20 && findText(screen, "App info") != null; tries++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the favourites screen lists Mail", findText(screen, "Mail"));
        store.favorites.removeAll(new ArrayList<>(store.favorites.items));
        for (int tries = 0; tries < 20 && findText(screen, "Mail") != null; tries++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNull("the favourites screen lists Mail no more", findText(screen, "Mail"));
    }

    /**
     * The favourites edit screen the popup's Favorite and Edit favorites open (job 2): a tap on a
     * favourite unpicks it, so it leaves the favourites (the screen's rows show each one picked).
     */
    @Test
    public void favouritesScreenUnpicksATappedFavourite() throws Exception {
        View screen = openMailPopup();
        tap(findText(screen, "Favorite"));
        BatchStore store = (BatchStore) KoinJavaComponent.get(EventDaoProvider.class);
        for (int tries = 0; tries < 20 && findText(screen, "App info") != null; tries++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        tap(findText(screen, "Mail"));
        for (int tries = 0; tries < 20 && !store.favorites.isEmpty(); tries++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("Mail is a favourite no more", store.favorites.isEmpty());
    }

    /**
     * The favourites edit screen (job 1): a finger held on a letter of the side alphabet shows that letter's
     * favourites alone, as on the home list, instead of leaving the other favourites in view.
     */
    @Test
    public void aLetterHeldOnTheFavouritesScreenShowsItsFavouritesAlone() throws Exception {
        View screen = openMailPopup();
        tap(findText(screen, "Favorite"));
        ((BatchStore) KoinJavaComponent.get(EventDaoProvider.class)).favorites.add(app("Notes"));
        app.launcher.SectionFastScroller scroller = home.sectionRows.scroller;
        for (int tries = 0; tries < 20 && (findText(screen, "App info") != null || scroller.sections.size() < 2); tries++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] { android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP }) {
            // N, the second of the letters M and N.
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, scroller.trackRect.centerX(), scroller.trackRect.bottom - 1, 0);
            home.findViewById(dralalio.launcher.R.id.root_view).dispatchTouchEvent(event);
            ShadowLooper.idleMainLooper();
            if (action == android.view.MotionEvent.ACTION_DOWN) {
                assertNotNull("Notes shows", findText(screen, "Notes"));
                assertNull("Mail, under M, is out of view", findText(screen, "Mail"));
            }
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull("let go, Mail shows again", findText(screen, "Mail"));
    }

    /**
     * The favourites head the home list (job 1): an app added to the favourites feed, as the popup's
     * Favorite does, shows above the alphabetical list as well as in it.
     */
    @Test
    public void favouritesHeadTheHomeList() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        View screen = activity.getWindow().getDecorView();
        assertNotNull("the home screen lists Notes", waitForText(screen, "Notes"));
        BatchStore store = (BatchStore) KoinJavaComponent.get(EventDaoProvider.class);
        for (Object app : ((app.launcher.SortedStyleList) store.blacklist).getSortedStyles()) {
            if ("Notes".contentEquals(((AppItem) app).label)) {
                store.favorites.add((AppItem) app);
            }
        }
        List<String> shown = new ArrayList<>();
        for (int tries = 0; tries < 30 && Collections.frequency(shown, "Notes") < 2; tries++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown.clear();
            HomeActivityTest.collectTexts(screen, shown);
        }
        System.out.println("With Notes a favourite: " + shown);
        assertEquals("Notes shows as a favourite and in the list", 2, Collections.frequency(shown, "Notes"));
        assertTrue("the favourite comes before the list", shown.indexOf("Notes") < shown.indexOf("Mail"));
    }

    /**
     * The look page's "Hide favorite names" (job 1, HIDE_DESKTOP_LABELS, which a theme sets too):
     * a favourite heads the home list by its icon alone, while the list still names the app.
     */
    @Test
    public void hiddenFavouriteNamesShowTheIconAlone() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        View screen = activity.getWindow().getDecorView();
        boolean favourite = notesIsAFavouriteByItsIconAlone(activity) != null;
        List<String> shown = new ArrayList<>();
        HomeActivityTest.collectTexts(screen, shown);
        assertTrue("Notes heads the list as a favourite", favourite);
        assertEquals("Notes is named once, in the list", 1, Collections.frequency(shown, "Notes"));
    }

    /**
     * "Hide favorite names" (job 1): a favourite shown by its icon alone is still read out by its app's name
     * (its row's description, which TalkBack reads), instead of as a row without a name.
     */
    @Test
    public void aFavouriteShownByItsIconAloneIsReadOutByItsName() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        View row = notesIsAFavouriteByItsIconAlone(activity);
        assertNotNull("Notes heads the list as a favourite", row);
        assertEquals("Notes", String.valueOf(row.getContentDescription()));
    }

    /** With the favourites' names hidden, Notes is made a favourite: its row at the head of the home list, once shown (else null). */
    private static View notesIsAFavouriteByItsIconAlone(HomeActivity activity) throws Exception {
        View screen = activity.getWindow().getDecorView();
        assertNotNull("the home screen lists Notes", waitForText(screen, "Notes"));
        RuntimeEnvironment.getApplication().getSharedPreferences("dralalio.launcher_preferences", 0).edit()
                .putBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", true).commit();
        BatchStore store = (BatchStore) KoinJavaComponent.get(EventDaoProvider.class);
        AppItem notes = null;
        for (Object app : ((app.launcher.SortedStyleList) store.blacklist).getSortedStyles()) {
            if ("Notes".contentEquals(((AppItem) app).label)) {
                notes = (AppItem) app;
            }
        }
        store.favorites.add(notes);
        RecyclerView list = activity.findViewById(dralalio.launcher.R.id.recycler_view);
        for (int tries = 0; tries < 30; tries++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (int i = 0; i < list.getChildCount(); i++) {
                int position = list.getChildAdapterPosition(list.getChildAt(i));
                List rows = ((app.launcher.LinkScreenOwner) list.getAdapter()).items;
                Object row = position < 0 || position >= rows.size() ? null : rows.get(position);
                if (row instanceof app.launcher.HomeScreen.SuggestionRow && ((app.launcher.HomeScreen.AppRow) row).app == notes) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * The popup's Pro row (job 2): a Pro user's popup of Mail, whose Hide shows among the pinned options'
     * icons, still ends with the Pro row (its tap opens the Pro screen), as a popup without pinned options does,
     * instead of losing it with the rows the pinned row stands for.
     */
    @Test
    public void proRowStaysBesideThePinnedOptions() throws Exception {
        assertTrue("Pro is bought", app.launcher.ProPurchaseKt.buyProThroughBilling());
        View screen = openMailPopup();
        assertNotNull("Hide is a pinned option", findText(screen, "Hide"));
        View pro = findText(screen, home.getString(dralalio.launcher.R.string.niagara_pro));
        assertNotNull("the popup offers the Pro row", pro);
        tap(pro);
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals("its tap opens the Pro screen", dralalio.launcher.purchase.ui.PurchaseProActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * The popup's Hide option (job 2): its dialog's Hide button puts Mail among the hidden apps
     * and the home list leaves it out.
     */
    @Test
    public void hideOptionTakesTheAppOffTheList() throws Exception {
        View screen = openMailPopup();
        tap(waitForText(screen, "Hide"));
        View dialog = waitForDialog("Hidden apps no longer show in the app list. You can still find them in search.");
        assertNotNull("Hide asks first", dialog);
        tap(findText(dialog, "Hide"));

        BatchStore store = (BatchStore) KoinJavaComponent.get(EventDaoProvider.class);
        for (int tries = 0; tries < 30 && findText(screen, "Mail") != null; tries++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("Mail is among the hidden apps", "Mail".contentEquals(((AppItem) store.blacklist.items.get(0)).label));
        assertNull("the home list leaves Mail out", findText(screen, "Mail"));
        assertNotNull("the home list still lists Maps", findText(screen, "Maps"));
    }

    /**
     * Job 2: the popup's Hide sheet closed at once, while its header still loads Mail's icon (the icons dropped as
     * they are drawn at a new size), leaves the launcher running and Mail listed, instead of the load's end
     * throwing on the main thread (DialogBuilder.loadIcon's completion given the cancelled sheet's failure).
     */
    @Test
    public void aHideSheetClosedWhileItsIconLoadsLeavesTheHomeRunning() throws Exception {
        View screen = openMailPopup();
        ((android.content.SharedPreferences) KoinJavaComponent.get(android.content.SharedPreferences.class)).edit()
                .putInt("dralalio.launcher.key.MAX_ICON_SIZE", 500).commit();
        tap(waitForText(screen, "Hide"));
        for (int tries = 0; tries < 30 && ShadowDialog.getLatestDialog() == null; tries++) {
            ShadowLooper.idleMainLooper();
        }
        ShadowDialog.getLatestDialog().cancel();
        // What ends the process on a device: an exception the main thread's coroutines hand to its uncaught handler.
        List<Throwable> uncaught = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(List.of(), uncaught);
        assertNotNull("the home list still lists Mail", findText(screen, "Mail"));
    }

    /**
     * Hidden apps and favourites stay after a restart (job 2): the popup's Hide and a favourite are
     * kept as their feeds' Feed rows, which the next start's store reads back from the database.
     */
    @Test
    public void hiddenAppAndFavouriteStayAfterARestart() throws Exception {
        View screen = openMailPopup();
        tap(waitForText(screen, "Hide"));
        tap(findText(waitForDialog("Hidden apps no longer show in the app list. You can still find them in search."), "Hide"));
        BatchStore store = (BatchStore) KoinJavaComponent.get(EventDaoProvider.class);
        app.launcher.LauncherModel model = (app.launcher.LauncherModel) KoinJavaComponent.get(app.launcher.MarkerInterface2.class);
        for (Object app : ((app.launcher.SortedStyleList) store.blacklist).getSortedStyles()) {
            if ("Notes".contentEquals(((AppItem) app).label)) {
                store.favorites.add((AppItem) app);
            }
        }
        Database database = KoinJavaComponent.get(Database.class);
        BatchStore restarted = null;
        for (int tries = 0; tries < 30 && (restarted == null || restarted.favorites.isEmpty() || restarted.blacklist.isEmpty()); tries++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            restarted = new BatchStore(store.eventBus, kotlin.LazyKt.lazy(() -> model), KoinJavaComponent.get(android.content.SharedPreferences.class));
            restarted.loadStoredFeeds(java.util.concurrent.CompletableFuture.supplyAsync(
                    () -> new app.launcher.DatabaseSnapshot(database), database.getQueryExecutor()).get(), model);
        }
        assertEquals("Mail stays hidden", "Mail", String.valueOf(((AppItem) restarted.blacklist.items.get(0)).label));
        assertEquals("Notes stays a favourite", "Notes", String.valueOf(((AppItem) restarted.favorites.items.get(0)).label));
    }

    /**
     * The popup's "Edit icon or name" option (job 2): a dialog tells how to do it (the popup's title,
     * as the rename below).
     */
    @Test
    public void editIconOrNameOptionExplainsTheWay() throws Exception {
        View screen = openMailPopup();
        tap(findText(screen, "Edit icon or name"));
        View dialog = waitForDialog("Long-press Mail and tap its name to change its icon or name.");
        assertNotNull("the option explains how to edit the icon or name", dialog);
        assertNotNull(findText(dialog, "Show me how"));
    }

    /**
     * The popup's Favorite on a hidden app (job 2): hidden Mail's popup offers Favorite with "Also
     * unhides the app", and choosing it moves Mail from the hidden apps to the favourites (the
     * favourites take their items from the hidden apps, FeedList.parents).
     */
    @Test
    public void favoriteOnAHiddenAppUnhidesIt() throws Exception {
        View screen = openMailPopup();
        tap(waitForText(screen, "Hide"));
        tap(findText(waitForDialog("Hidden apps no longer show in the app list. You can still find them in search."), "Hide"));
        BatchStore store = (BatchStore) KoinJavaComponent.get(EventDaoProvider.class);
        for (int tries = 0; tries < 30 && store.blacklist.isEmpty(); tries++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        AppItem mail = (AppItem) store.blacklist.items.get(0);
        // What a long press on an app hands on (LinkScreenOwner): the request for its popup.
        ((app.launcher.ResourceLoader) KoinJavaComponent.get(app.launcher.ResourceLoader.class)).dispatch(new app.launcher.ScreenState(mail, null));
        tap(waitForText(screen, "Also unhides the app"));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("Mail is a favourite", Collections.singletonList(mail), store.favorites.items);
        assertTrue("Mail is hidden no more", store.blacklist.isEmpty());
    }

    /**
     * The suggestions over the app list (job 1): a suggested app's Remove from suggestions takes it
     * out of the suggestions at once (the most-used blacklist takes its items from them).
     */
    @Test
    public void removeFromSuggestionsTakesTheAppOutOfTheSuggestions() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        View screen = activity.getWindow().getDecorView();
        assertNotNull("the home screen lists Mail", waitForText(screen, "Mail"));
        BatchStore store = (BatchStore) KoinJavaComponent.get(EventDaoProvider.class);
        for (Object app : ((app.launcher.SortedStyleList) store.blacklist).getSortedStyles()) {
            if ("Mail".contentEquals(((AppItem) app).label)) {
                // As MostUsedAppsLoader hands on its ranking.
                store.cache.replaceItems(Collections.singletonList(app), false);
            }
        }
        List<TextView> mail = new ArrayList<>();
        for (int tries = 0; tries < 30 && mail.size() < 2; tries++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            mail.clear();
            collectViews(screen, "Mail", mail);
        }
        assertEquals("Mail is suggested over the list", 2, mail.size());
        View row = mail.get(0);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(row.performLongClick());
        tap(waitForText(screen, "Remove from suggestions"));
        for (int tries = 0; tries < 30 && mail.size() > 1; tries++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            mail.clear();
            collectViews(screen, "Mail", mail);
        }
        assertTrue("Mail is suggested no more", store.cache.isEmpty());
        assertEquals("Mail shows in the list only", 1, mail.size());
    }

    /**
     * Job 1: a suggested app taken out of the suggestions and added back (the popup's Add to suggestions) is
     * suggested again at once, as it left them at once, instead of only at the next ranking, up to a day later.
     */
    @Test
    public void addToSuggestionsBringsTheAppBackIntoTheSuggestions() throws Exception {
        HomeActivity activity = homeSuggestingMail();
        View screen = activity.getWindow().getDecorView();
        longPress(awaitMails(screen, 2).get(0));
        tap(waitForText(screen, "Remove from suggestions"));
        assertEquals("Mail shows in the list only", 1, awaitMails(screen, 1).size());
        longPress(awaitMails(screen, 1).get(0));
        tap(waitForText(screen, "Add to suggestions"));
        assertEquals("Mail is suggested again", 2, awaitMails(screen, 2).size());
    }

    /**
     * Job 1: a most-used app made a favourite and taken out of the favourites again (a tap on it on the favourites
     * screen) is suggested again at once, as it left the suggestions at once, instead of only at the next ranking,
     * up to a day later.
     */
    @Test
    public void aMostUsedAppTakenOutOfTheFavouritesIsSuggestedAgain() throws Exception {
        HomeActivity activity = homeSuggestingMail();
        View screen = activity.getWindow().getDecorView();
        longPress(awaitMails(screen, 2).get(0));
        tap(waitForText(screen, "Favorite"));
        for (int tries = 0; tries < 20 && findText(screen, "App info") != null; tries++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The favourites screen lists Mail alone: a tap unpicks it.
        tap(awaitMails(screen, 1).get(0));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertNotNull("back on the home list", waitForText(screen, "Maps"));
        assertEquals("Mail is suggested again", 2, awaitMails(screen, 2).size());
    }

    /** The home, Mail used hourly and suggested over the list. */
    private static HomeActivity homeSuggestingMail() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        View screen = activity.getWindow().getDecorView();
        assertNotNull("the home screen lists Mail", waitForText(screen, "Mail"));
        HomeActivityTest.recordHourlyLaunches("Mail", 5);
        ((app.launcher.HighUsageTracker) KoinJavaComponent.get(app.launcher.HighUsageTracker.class)).scheduleNextCheck();
        assertEquals("Mail is suggested over the list", 2, awaitMails(screen, 2).size());
        return activity;
    }

    /** The home list's Mail texts once there are count of them (or after 3 s). */
    private static List<TextView> awaitMails(View screen, int count) throws InterruptedException {
        List<TextView> mail = new ArrayList<>();
        for (int tries = 0; tries < 30 && mail.size() != count; tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            mail.clear();
            collectViews(screen.findViewById(dralalio.launcher.R.id.recycler_view), "Mail", mail);
        }
        return mail;
    }

    /** A long press on the list row holding the text. */
    private static void longPress(View text) {
        View row = text;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(row.performLongClick());
    }

    /**
     * Job 1: a suggested app made a favourite leaves the suggestions at once, as the most-used
     * ranking leaves the favourites out: back on the home list it shows as a favourite and in the list, not thrice.
     */
    @Test
    public void favoriteOnASuggestedAppTakesItOutOfTheSuggestions() throws Exception {
        View screen = openMailPopup();
        BatchStore store = (BatchStore) KoinJavaComponent.get(EventDaoProvider.class);
        for (Object app : ((app.launcher.SortedStyleList) store.blacklist).getSortedStyles()) {
            if ("Mail".contentEquals(((AppItem) app).label)) {
                store.cache.replaceItems(Collections.singletonList(app), false);
            }
        }
        tap(findText(screen, "Favorite"));
        for (int tries = 0; tries < 20 && findText(screen, "Maps") != null; tries++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        home.getOnBackPressedDispatcher().onBackPressed();
        assertNotNull("back on the home list", waitForText(screen, "Maps"));
        List<TextView> mail = new ArrayList<>();
        collectViews(screen, "Mail", mail);
        assertEquals(2, mail.size());
    }

    /**
     * Renaming (job 2): the popup's title opens the rename dialog; its OK stores the typed label in
     * Mail's App row and the home list shows it.
     */
    @Test
    public void renameFromThePopupTitleRelabelsTheApp() throws Exception {
        View screen = openMailPopup();
        List<TextView> mails = new ArrayList<>();
        for (int tries = 0; tries < 50 && mails.size() < 2; tries++) {
            mails.clear();
            collectViews(screen, "Mail", mails);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // The popup's title is the second Mail on the screen, after the home list's row.
        assertTrue("the popup's title offers the rename", mails.get(1).performClick());
        View dialog = waitForDialog("Rename Mail");
        assertNotNull("the rename dialog opens", dialog);
        List<EditText> inputs = new ArrayList<>();
        collectViews(dialog, null, inputs);
        inputs.get(0).setText("Post");
        tap(findText(dialog, "OK"));

        Database database = KoinJavaComponent.get(Database.class);
        Object stored = null;
        // The label is written off the main thread: read it until it is there.
        for (int tries = 0; tries < 500 && !"Post".equals(stored); tries++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            stored = java.util.concurrent.CompletableFuture.supplyAsync(() -> DBUtil.performBlocking(database, true, false, (Function1<SQLiteConnection, Object>) connection -> {
                SQLiteStatement statement = connection.prepare("SELECT label FROM App WHERE package_name = ?");
                try {
                    statement.bindText(1, "org.example.mail");
                    return statement.step() ? statement.getText(0) : null;
                } finally {
                    statement.close();
                }
            }), database.getQueryExecutor()).get();
        }
        assertEquals("Mail's App row holds the new label", "Post", stored);
        View renamed = waitForText(screen, "Post");
        List<String> shown = new ArrayList<>();
        HomeActivityTest.collectTexts(screen, shown);
        System.out.println("After rename: " + shown);
        assertNotNull("the home list shows the new label", renamed);
    }

    /**
     * The popup's App info option (job 2): it opens Mail's details in the system settings through
     * LauncherApps (whose Robolectric shadow is given the platform's details intent).
     */
    @Test
    @Config(shadows = AppDetailsLauncherAppsShadow.class)
    public void appInfoOptionOpensTheAppsDetails() throws Exception {
        View screen = openMailPopup();
        tap(findText(screen, "App info"));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("App info starts an activity", started);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:org.example.mail", String.valueOf(started.getData()));
    }

    /** App info tapped twice, the second time while the popup hides (job 2): the details open, the launcher does not crash. */
    @Test
    @Config(shadows = AppDetailsLauncherAppsShadow.class)
    public void anOptionTappedAgainWhileThePopupHidesCrashesNothing() throws Exception {
        View appInfo = findText(openMailPopup(), "App info");
        tap(appInfo);
        tap(appInfo);
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    /**
     * The popup's Uninstall option (job 2): Mail, which did not come with the system, is offered
     * for uninstalling, and the option asks the system's package installer to delete its package,
     * which carries it out only for an app (targeting Android 9 and up) holding REQUEST_DELETE_PACKAGES.
     */
    @Test
    public void uninstallOptionAsksToDeleteThePackage() throws Exception {
        View screen = openMailPopup();
        tap(findText(screen, "Uninstall"));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("Uninstall starts an activity", started);
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        assertEquals("org.example.mail", started.getData().getSchemeSpecificPart());
        android.content.Context context = RuntimeEnvironment.getApplication();
        assertEquals("the installer lets the launcher ask to delete", android.content.pm.PackageManager.PERMISSION_GRANTED,
                context.getPackageManager().checkPermission("android.permission.REQUEST_DELETE_PACKAGES", context.getPackageName()));
    }

    /** A system app's popup (job 2) explains in Uninstall's place why it stays, with no empty title line above. */
    @Test
    public void aSystemAppsExplanationRowShowsNoEmptyTitle() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("org.example.mail")
                .applicationInfo.flags |= android.content.pm.ApplicationInfo.FLAG_SYSTEM;
        View screen = openMailPopup();
        assertNull("a system app is not offered for uninstalling", findText(screen, "Uninstall"));
        View explanation = findText(screen, "System apps cannot be uninstalled.");
        assertNotNull("the popup explains why", explanation);
        View title = ((View) explanation.getParent()).findViewById(dralalio.launcher.R.id.header_text_view);
        assertEquals("no empty title line", View.GONE, title.getVisibility());
    }

    /** The popup's Usage stats option (job 2) opens the system's usage access settings. */
    @Test
    public void usageStatsOptionOpensUsageAccess() throws Exception {
        View screen = openMailPopup();
        tap(findText(screen, "Usage stats"));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, started.getAction());
    }

    /** The popup's Settings option (job 2) opens the launcher's settings, and the popup it closed does not open again over them. */
    @Test
    public void settingsOptionLeavesThePopupClosedInTheSettings() throws Exception {
        View screen = openMailPopup();
        tap(findText(screen, "Settings"));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        assertNotNull(waitForText(settings.getWindow().getDecorView(), "Features"));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNull("no popup over the settings", findText(settings.getWindow().getDecorView(), "App info"));
    }

    /**
     * An app uninstalled while it was a favourite (job 2): the next apps sync keeps it as not
     * installed, and its popup offers Install and Remove; Remove takes it out of the launcher, so the
     * favourites drop it.
     */
    @Test
    public void removeOnAnUninstalledFavouriteTakesItOut() throws Exception {
        View screen = openMailPopup();
        tap(findText(screen, "Favorite"));
        BatchStore store = (BatchStore) KoinJavaComponent.get(EventDaoProvider.class);
        // Mail is uninstalled; a sync (as a profile broadcast starts it) finds it gone.
        org.robolectric.shadows.ShadowLauncherApps.reset();
        HomeActivityTest.installPackages(RuntimeEnvironment.getApplication(), "org.example.maps=Maps,org.example.notes=Notes");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_ADDED).putExtra(Intent.EXTRA_USER, android.os.Process.myUserHandle()));
        for (int tries = 0; tries < 50 && ((AppItem) store.favorites.items.get(0)).isLoadable(); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        ((app.launcher.ResourceLoader) KoinJavaComponent.get(app.launcher.ResourceLoader.class)).dispatch(new app.launcher.ScreenState((AppItem) store.favorites.items.get(0), null));
        assertNotNull("an uninstalled app's popup offers to install it", waitForText(screen, "Install"));
        tap(findText(screen, "Remove"));
        for (int tries = 0; tries < 50 && !store.favorites.isEmpty(); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("Mail is a favourite no more", store.favorites.isEmpty());
    }

    /**
     * A favourite of a work profile removed since (job 2/27): the next apps sync keeps it as not
     * installed, and its popup's Remove takes it out of the launcher, as an uninstalled personal app's.
     */
    @Test
    public void removeOnAFavouriteOfARemovedWorkProfileTakesItOut() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        View screen = home.getWindow().getDecorView();
        android.app.Application application = RuntimeEnvironment.getApplication();
        android.os.UserHandle work = android.os.UserHandle.of(10);
        shadowOf(application.getSystemService(android.os.UserManager.class)).addUserProfile(work);
        HomeActivityTest.installPackages(application, "org.example.workmail=Work Mail", work);
        application.sendBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_ADDED).putExtra(Intent.EXTRA_USER, work));
        assertNotNull(waitForText(screen, "Work Mail"));
        BatchStore store = (BatchStore) KoinJavaComponent.get(EventDaoProvider.class);
        for (Object app : ((app.launcher.SortedStyleList) store.blacklist).getSortedStyles()) {
            if ("Work Mail".contentEquals(((AppItem) app).label)) {
                store.favorites.add((AppItem) app);
            }
        }
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(application.getSystemService(android.os.UserManager.class), "removeUser",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.os.UserHandle.class, work));
        org.robolectric.shadows.ShadowLauncherApps.reset();
        HomeActivityTest.installPackages(application, "org.example.mail=Mail,org.example.maps=Maps,org.example.notes=Notes");
        application.sendBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_REMOVED).putExtra(Intent.EXTRA_USER, work));
        for (int tries = 0; tries < 50 && ((AppItem) store.favorites.items.get(0)).isLoadable(); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        ((app.launcher.ResourceLoader) KoinJavaComponent.get(app.launcher.ResourceLoader.class)).dispatch(new app.launcher.ScreenState((AppItem) store.favorites.items.get(0), null));
        tap(waitForText(screen, "Remove"));
        for (int tries = 0; tries < 50 && !store.favorites.isEmpty(); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("Work Mail is a favourite no more", store.favorites.isEmpty());
    }

    /** Back on the popup (job 2) closes it, and the home screen stays. */
    @Test
    public void backClosesThePopup() throws Exception {
        View screen = openMailPopup();
        // The sheet slides open from hidden; once it settles, back is its own (initSheet).
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        home.getOnBackPressedDispatcher().onBackPressed();
        for (int tries = 0; tries < 20 && findText(screen, "App info") != null; tries++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNull("back closes the popup", findText(screen, "App info"));
        assertTrue("the home screen stays", !home.isFinishing());
    }

    /** Job 2: a tap on the dimmed home list above the popup closes the popup and opens nothing under it. */
    @Test
    public void aTapAboveThePopupClosesItAndOpensNothingUnderIt() throws Exception {
        View screen = openMailPopup();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ViewGroup root = home.findViewById(dralalio.launcher.R.id.root_view);
        RecyclerView list = home.findViewById(dralalio.launcher.R.id.recycler_view);
        float y = list.getChildAt(1).getTop() + list.getChildAt(1).getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, root.getWidth() / 3f, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, root.getWidth() / 3f, y, 0));
        for (int tries = 0; tries < 20 && findText(screen, "App info") != null; tries++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull("the tap closes the popup", findText(screen, "App info"));
    }

    /**
     * Back on the popup closes it also after the home was left and came back (the screen locked, another app
     * opened, the popup still up): the home's own back callback, registered again as the home starts, comes
     * after the popup's no more.
     */
    @Test
    public void backClosesThePopupAfterTheHomeCameBack() throws Exception {
        View screen = openMailPopup();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        homeController.pause().stop().restart().start().resume();
        home.getOnBackPressedDispatcher().onBackPressed();
        for (int tries = 0; tries < 20 && findText(screen, "App info") != null; tries++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNull("back closes the popup", findText(screen, "App info"));
    }

    /**
     * A pop-up shortcut on the home list (job 2 folders) shows its folder icon, which is drawn from
     * its Shortcut row, read off the main thread.
     */
    @Test
    public void aPopUpShortcutShowsItsFolderIconOnTheHomeList() throws Exception {
        View row = startWithGamesPopUp();
        ImageView icon = row.findViewById(dralalio.launcher.R.id.icon_image_view);
        for (int tries = 0; tries < 50 && icon.getDrawable() == null; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("the row shows the folder icon", icon.getDrawable());
    }

    /** A tap on a pop-up shortcut (job 2 folders) lists its apps in their order, and a tap on one opens it. */
    @Test
    public void tapOnAPopUpShortcutListsItsAppsAndOpensTheTappedOne() throws Exception {
        tap(startWithGamesPopUp());
        View popUp = waitForDialog("Maps");
        List<String> shown = new ArrayList<>();
        HomeActivityTest.collectTexts(popUp, shown);
        assertEquals(java.util.Arrays.asList("Games", "Notes", "Maps"), shown);
        tap(findText(popUp, "Maps"));
        assertEquals("org.example.maps", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
    }

    /**
     * A pop-up shortcut's apps after one of them is removed (job 2 folders): once Maps is uninstalled and
     * removed, Music installed next is not listed in Games, instead of taking Maps' freed id and its place there.
     */
    @Test
    public void aNewAppDoesNotTakeThePopUpPlaceOfARemovedApp() throws Exception {
        startWithGamesPopUp();
        replaceMapsByMusic();

        tap(waitForText(home.getWindow().getDecorView(), "Games"));
        List<String> shown = new ArrayList<>();
        HomeActivityTest.collectTexts(waitForDialog("Notes"), shown);
        assertEquals(java.util.Arrays.asList("Games", "Notes"), shown);
    }

    /**
     * The pop-up of an app after the app is removed (job 2 pop-ups): once Maps, whose pop-up (made in its
     * popup's Edit Maps) lists Notes, is uninstalled and removed, Music installed next has a pop-up of its
     * own, with no app checked in its Edit Music, instead of taking Maps' freed id and Maps' pop-up.
     */
    @Test
    public void aNewAppDoesNotTakeThePopUpOfARemovedApp() throws Exception {
        View screen = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get().getWindow().getDecorView();
        tap(editPopUp(screen, "Maps", "Notes"));
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        // The pop-up is written off the main thread.
        AppItem maps = app("Maps");
        for (int tries = 0; tries < 50 && java.util.concurrent.CompletableFuture.supplyAsync(() -> app.launcher.PopUpEditor.keys(maps)).get().isEmpty(); tries++) {
            Thread.sleep(100);
        }
        replaceMapsByMusic();
        ShadowDialog.getLatestDialog().dismiss();
        View notes = editPopUp(screen, "Music", "Notes");
        while (!notes.hasOnClickListeners()) {
            notes = (View) notes.getParent();
        }
        List<android.widget.CompoundButton> checks = new ArrayList<>();
        collectChecks(notes, checks);
        assertFalse("Music's pop-up lists no app", checks.get(0).isChecked());
    }

    /** Long-presses the app's row of the home list and opens its pop-up editor; answers the editor's row of the app shown. */
    private static View editPopUp(View screen, String app, String shown) throws InterruptedException {
        View row = waitForText(screen, app);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue("the app's row takes the long press", row.performLongClick());
        tap(waitForText(screen, "Edit " + app));
        return findText(waitForDialog(shown), shown);
    }

    private static void collectChecks(View view, List<android.widget.CompoundButton> out) {
        if (view instanceof android.widget.CompoundButton) {
            out.add((android.widget.CompoundButton) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectChecks(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The launcher model's app of the label. */
    private static AppItem app(String label) {
        AppItem found = null;
        for (Object app : ((app.launcher.LauncherModel) KoinJavaComponent.get(app.launcher.MarkerInterface2.class)).getNonSpecialSlots()) {
            found = label.contentEquals(((AppItem) app).label) ? (AppItem) app : found;
        }
        return found;
    }

    /** Maps is uninstalled (a sync finds it gone) and removed (the popup's Remove); Music is installed (another sync). */
    private static void replaceMapsByMusic() throws Exception {
        app.launcher.LauncherModel model = (app.launcher.LauncherModel) KoinJavaComponent.get(app.launcher.MarkerInterface2.class);
        app.launcher.AppItem2 maps = (app.launcher.AppItem2) app("Maps");
        app.launcher.AppRepository apps = new app.launcher.AppRepository(RuntimeEnvironment.getApplication(),
                ((app.launcher.ProfileAppsPresenter) KoinJavaComponent.get(app.launcher.ProfileAppsPresenter.class)).callbacks, model);
        org.robolectric.shadows.ShadowLauncherApps.reset();
        HomeActivityTest.installPackages(RuntimeEnvironment.getApplication(), "org.example.mail=Mail,org.example.notes=Notes");
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> apps.sync(continuation));
        Database database = KoinJavaComponent.get(Database.class);
        new app.launcher.AppItemRefresher(Collections.singleton(new app.launcher.PackageEvent("org.example.maps", maps.profileId)), null,
                new app.launcher.ActivityRepository(database), database, null, 1);
        for (int tries = 0; tries < 50 && model.getSlotAt(maps.itemKey.id, false) != null; tries++) {
            Thread.sleep(100);
        }
        HomeActivityTest.installPackages(RuntimeEnvironment.getApplication(), "org.example.music=Music");
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, continuation) -> apps.sync(continuation));
    }

    /**
     * Starts the launcher again with Games, a pop-up shortcut (launch type 3) of Notes and Maps (its
     * Feed rows of type 1), stored as a restored backup holds it; answers its row of the home list.
     */
    private static View startWithGamesPopUp() throws Exception {
        openMailPopup();
        Database database = KoinJavaComponent.get(Database.class);
        java.util.concurrent.CompletableFuture.runAsync(() -> {
            androidx.sqlite.db.SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
            db.execSQL("INSERT INTO Shortcut (id, package_name, user, shortcut_id, launch_intents, categories, label, normalized_label,"
                    + " flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, rank)"
                    + " VALUES (7, 'dralalio.launcher', 0, '', '', '', 'Games', 'games', 514, 0, 0, 0, 3, 0, 0, 0, 0)");
            // Its key packed: shortcut kind 2 in the high byte, id 7.
            db.execSQL("INSERT INTO Feed (id, type, item_id, item_type, item_index) SELECT 33554439, 1, id, 0,"
                    + " package_name = 'org.example.maps' FROM App WHERE package_name IN ('org.example.notes', 'org.example.maps')");
        }, database.getQueryExecutor()).get();
        dralalio.launcher.core.LauncherApplication application = (dralalio.launcher.core.LauncherApplication) RuntimeEnvironment.getApplication();
        application.onTerminate();
        application.initialize(application);
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        View row = waitForText(home.getWindow().getDecorView(), "Games");
        assertNotNull("the home list shows Games", row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The launcher's activity openMailPopup started, and its controller. */
    private static HomeActivity home;
    private static org.robolectric.android.controller.ActivityController<HomeActivity> homeController;

    /** Starts the launcher and long-presses Mail's row of the home list; answers the screen. */
    private static View openMailPopup() throws Exception {
        homeController = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        home = homeController.get();
        View screen = home.getWindow().getDecorView();
        View row = waitForText(screen, "Mail");
        assertNotNull("the home screen lists Mail", row);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue("the app's row takes the long press", row.performLongClick());
        assertNotNull("the popup opens", waitForText(screen, "App info"));
        return screen;
    }

    /** The window of the dialog showing text, once it shows (null when none does). */
    private static View waitForDialog(String text) throws InterruptedException {
        for (int tries = 0; tries < 30; tries++) {
            // What the dialog shows may be loaded off the main thread (a pop-up's apps).
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest.isShowing() && findText(latest.getWindow().getDecorView(), text) != null) {
                return latest.getWindow().getDecorView();
            }
        }
        return null;
    }

    /** Clicks the row or button that holds the text view. */
    static void tap(View text) {
        assertNotNull("the option shows", text);
        while (!text.hasOnClickListeners()) {
            text = (View) text.getParent();
        }
        assertTrue("the option takes the click", text.performClick());
    }

    /** The text views showing text (all edit texts when text is null) under view, in layout order. */
    @SuppressWarnings("unchecked")
    private static <T extends TextView> void collectViews(View view, String text, List<T> out) {
        if (text == null ? view instanceof EditText : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            out.add((T) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectViews(((ViewGroup) view).getChildAt(i), text, out);
            }
        }
    }

    private static View waitForText(View screen, String text) throws InterruptedException {
        for (int tries = 0; tries < 150; tries++) {
            ShadowLooper.idleMainLooper();
            View found = findText(screen, text);
            if (found != null) {
                return found;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** The text view showing text, or the icon it names, under view (null when none shows). */
    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The popup's pinned options show as icons named by their content description.
        if (view instanceof ImageView && text.equals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
