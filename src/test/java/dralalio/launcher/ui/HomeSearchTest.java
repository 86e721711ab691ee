package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.launcher.NetworkState;
import app.launcher.SuggestionSourceKt;
import backend.BackendServer;
import dralalio.launcher.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Search on the home screen: what is typed into the search toolbar's field goes to the search
 * screen the field opens, which lists the matching installed apps (job 3) and an expression's
 * result (job 4).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class HomeSearchTest {

    /** The home activity's lifecycle, as start() set it up. */
    private ActivityController<HomeActivity> home;

    /**
     * The home screen once it lists the installed apps, with the search toolbar shown (its view
     * model's toolbar position set, as the home list sets it) and its field focused.
     */
    private HomeActivity start() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        HomeActivity activity = home.get();
        awaitTexts(activity.findViewById(R.id.recycler_view), "Maps");
        activity.toolbar.getHomeViewModel().toolbarLive.setValue(0);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.toolbar_text).requestFocus();
        return activity;
    }

    /** The texts under root once they hold text (or after 5 s of waiting). */
    private static List<String> awaitTexts(android.view.View root, String text) throws Exception {
        List<String> shown = new ArrayList<>();
        for (int tries = 0; tries < 50 && !shown.contains(text); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown.clear();
            HomeActivityTest.collectTexts(root, shown);
        }
        return shown;
    }

    /** Types query into the search field and gives the rows the list then shows (waiting for expected, if any). */
    private List<String> type(HomeActivity activity, String query, String expected) throws Exception {
        ((EditText) activity.findViewById(R.id.toolbar_text)).setText(query);
        List<String> shown = new ArrayList<>();
        for (int tries = 0; tries < (expected == null ? 20 : 150); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown.clear();
            HomeActivityTest.collectTexts(activity.findViewById(R.id.recycler_view), shown);
            if (expected != null && shown.contains(expected)) {
                break;
            }
        }
        System.out.println("Search '" + query + "' shows " + shown);
        return shown;
    }

    /**
     * Typing part of an installed app's name lists that app, and not the others, even when it is hidden; the typed
     * query is drawn in the home's colour for its wallpaper, as the rows are, not in near-black on a dark wallpaper.
     */
    @Test
    public void aQueryListsTheMatchingInstalledApp() throws Exception {
        HomeActivity activity = start();
        app.launcher.BatchStore store = (app.launcher.BatchStore) KoinJavaComponent.get(app.launcher.EventDaoProvider.class);
        for (Object app : ((app.launcher.SortedStyleList) store.blacklist).getSortedStyles()) {
            if ("Maps".contentEquals(((app.launcher.AppItem) app).label)) {
                store.blacklist.add((app.launcher.AppItem) app);
            }
        }
        List<String> shown = type(activity, "map", "Maps");
        assertEquals(Collections.singletonList("Maps"), shown);
        assertEquals(app.launcher.ThemeAttrs.resolveColor(activity, R.attr.onWallpaperColor), ((EditText) activity.findViewById(R.id.toolbar_text)).getCurrentTextColor());
    }

    /**
     * Job 2 from search: a long press on a hidden app that search lists opens its popup, whose Unhide says it adds the
     * app to the app list again, instead of "Add shortcut", though unhiding it adds no shortcut.
     */
    @Test
    public void aHiddenAppsPopupFromSearchSaysUnhideAddsItToTheAppList() throws Exception {
        HomeActivity activity = start();
        app.launcher.BatchStore store = (app.launcher.BatchStore) KoinJavaComponent.get(app.launcher.EventDaoProvider.class);
        for (Object app : ((app.launcher.SortedStyleList) store.blacklist).getSortedStyles()) {
            if ("Maps".contentEquals(((app.launcher.AppItem) app).label)) {
                store.blacklist.add((app.launcher.AppItem) app);
            }
        }
        type(activity, "map", "Maps");
        assertTrue(((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0).performLongClick());
        List<String> shown = awaitTexts(activity.getWindow().getDecorView(), "Unhide");
        assertEquals("Add to app list", shown.get(shown.indexOf("Unhide") + 1));
    }

    /** Job 3: a query in small letters finds an app whose name starts with the Turkish capital İ ("işcep" finds İşCep), as it finds others case aside. */
    @Test
    @Config(application = TurkishAppApplication.class)
    public void aSmallLetterQueryFindsAnAppStartingWithTheDottedCapitalI() throws Exception {
        assertEquals(Collections.singletonList("\u0130\u015fCep"), type(start(), "i\u015fcep", "\u0130\u015fCep"));
    }

    /** Job 3: a query with the full-width space a Japanese or Chinese keyboard types after a word lists its app, as with a plain space. */
    @Test
    public void aQueryWithAFullWidthSpaceAfterItListsItsApp() throws Exception {
        assertEquals(Collections.singletonList("Maps"), type(start(), "map\u3000", "Maps"));
    }

    /** An expression typed into search shows its result; an invalid one shows none and doesn't crash. */
    @Test
    public void anExpressionShowsItsResultInSearch() throws Exception {
        HomeActivity activity = start();
        assertEquals(Collections.singletonList("14"), type(activity, "2+3*4", "14"));
        assertEquals(Collections.emptyList(), type(activity, "asin(2)", null));
    }

    /** Job 4: the number taken out of a function's negative argument (abs(-5) made abs(-)) shows no result instead of crashing the launcher. */
    @Test
    public void aFunctionLeftWithALoneMinusShowsNoResult() throws Exception {
        HomeActivity activity = start();
        assertEquals(Collections.singletonList("5"), type(activity, "abs(-5)", "5"));
        assertEquals(Collections.emptyList(), type(activity, "abs(-)", null));
    }

    /** Job 4: a result past the calculator's 68 digits shows in scientific notation, not as its 369 million digits. */
    @Test
    public void aHugeResultShowsInScientificNotation() throws Exception {
        String huge = "4.2812477317574704803698711593056352133905548224144351417475372305352E+369693099";
        assertTrue("the short form", type(start(), "9^9^9", huge).equals(Collections.singletonList(huge)));
    }

    /** Job 4: a date in the calculator reads in the zone and language the phone has changed to since its first search, not in those of then. */
    @Test
    public void aDateReadsInTheZoneAndLanguageChangedToSinceTheFirstSearch() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
            HomeActivity activity = start();
            String query = "dt_date_format(dt_date_parse(\"2024-01-15T12:00:00Z\"), \"EEEE HH:mm\")";
            assertEquals(Collections.singletonList("Monday 07:00"), type(activity, query, "Monday 07:00"));
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tokyo"));
            RuntimeEnvironment.setQualifiers("+de");
            assertEquals(Collections.singletonList("Montag 21:00"), type(activity, query + " ", "Montag 21:00"));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** Taps the shown row with the given text and gives the activity it started. */
    private static Intent tap(HomeActivity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            HomeActivityTest.collectTexts(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                list.getChildAt(i).performClick();
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A contact whose name matches the query is listed once the contacts permission is granted; a tap opens it. */
    @Test
    public void aMatchingContactIsListedWithThePermission() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        HomeActivity activity = start();
        assertEquals(Collections.emptyList(), type(activity, "ann", null));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        assertEquals(Collections.singletonList("Anna Berg"), type(activity, "ann", "Anna Berg"));
        assertEquals(ContactsContract.Contacts.getLookupUri(7, "anna-key"), tap(activity, "Anna Berg").getData());
    }

    /**
     * Job 3: the contacts a query matches are listed in the phonebook's order of their names (Andy, Ángela, Dana
     * Andrews), as the contacts app lists them, instead of by the bytes of their names (an accented or small first
     * letter after Z): the query asked the provider to sort by the display name, whose column has no collation.
     */
    @Test
    public void matchingContactsAreListedInThePhonebooksOrder() throws Exception {
        Robolectric.setupContentProvider(Phonebook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        List<String> shown = type(start(), "an", "Dana Andrews");
        shown.retainAll(java.util.Arrays.asList("Andy", "Ángela", "Dana Andrews"));
        assertEquals(java.util.Arrays.asList("Andy", "Ángela", "Dana Andrews"), shown);
    }

    /** A contacts provider whose names (all matching "an") sort as the device's: the sort key by the phonebook's collation, the name by its bytes. */
    public static final class Phonebook extends Contacts {
        private final android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            db.execSQL("CREATE TABLE contacts (_id INTEGER, lookup TEXT, display_name TEXT, sort_key TEXT COLLATE LOCALIZED)");
            for (String name : new String[]{"Dana Andrews", "Ángela", "Andy"}) {
                db.execSQL("INSERT INTO contacts VALUES (?, ?, ?, ?)", new Object[]{name.length(), name, name, name});
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("contacts", projection, null, null, null, null, order);
        }
    }

    /**
     * Web suggestions come from the selected engine's suggestion address (here a local server), under
     * the web section's header, after the typed query's own search; switching the engine switches the address, and a tap on the
     * query's row opens the engine's search for it.
     */
    @Test
    public void webSuggestionsComeFromTheSelectedEngine() throws Exception {
        try (BackendServer server = BackendServer.start()) {
            System.setProperty(SuggestionSourceKt.SEARCH_URL_PROPERTY, server.baseUrl());
            server.answer("GET", "/ac/", 200, "[{\"phrase\":\"maps nearby\"}]");
            server.answer("GET", "/complete/search", 200,
                    "<toplevel><CompleteSuggestion><suggestion data=\"maps offline\"/></CompleteSuggestion></toplevel>");
            SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
            String engine = "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE";
            HomeActivity activity = start();

            preferences.edit().putInt(engine, 1).commit(); // DuckDuckGo
            assertEquals(java.util.Arrays.asList("Maps", "Web", "map", "maps nearby"), type(activity, "map", "maps nearby"));
            preferences.edit().putInt(engine, 0).commit(); // Google
            assertEquals(java.util.Arrays.asList("Maps", "Web", "maps", "maps offline"), type(activity, "maps", "maps offline"));
            List<String> asked = new ArrayList<>();
            for (BackendServer.Received received : server.received()) {
                asked.add(received.path + "?" + received.query);
            }
            assertTrue(asked.toString(), asked.contains("/ac/?q=map&kl=wt-wt")
                    && asked.contains("/complete/search?output=toolbar&q=maps"));
            assertEquals(Uri.parse("https://www.google.com/search?q=maps"), tap(activity, "maps").getData());
        } finally {
            System.clearProperty(SuggestionSourceKt.SEARCH_URL_PROPERTY);
        }
    }

    /**
     * Job 3: a query typed with a space after it (as a keyboard's word pick leaves it) shows its own web search once,
     * not again as the engine's suggestion of the same words.
     */
    @Test
    public void aQueryWithASpaceAfterItShowsItsWebSearchOnce() throws Exception {
        try (BackendServer server = BackendServer.start()) {
            System.setProperty(SuggestionSourceKt.SEARCH_URL_PROPERTY, server.baseUrl());
            server.answer("GET", "/ac/", 200, "[{\"phrase\":\"map\"},{\"phrase\":\"maps nearby\"}]");
            SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
            preferences.edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 1).commit(); // DuckDuckGo
            assertEquals(java.util.Arrays.asList("Maps", "Web", "map ", "maps nearby"), type(start(), "map ", "maps nearby"));
        } finally {
            System.clearProperty(SuggestionSourceKt.SEARCH_URL_PROPERTY);
        }
    }

    /**
     * While data saver is on, the web section says so instead of asking the engine, and a tap opens
     * the launcher's data-saver setting; an engine whose server can't be reached is told as unavailable.
     */
    @Test
    public void theWebSectionTellsOfDataSaverAndAnUnavailableEngine() throws Exception {
        String closed;
        try (BackendServer server = BackendServer.start()) {
            closed = server.baseUrl();
        }
        try {
            System.setProperty(SuggestionSourceKt.SEARCH_URL_PROPERTY, closed);
            SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
            preferences.edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 1).commit(); // DuckDuckGo
            HomeActivity activity = start();
            ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
            shadowOf(connectivity).setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED);
            String dataSaver = "Data saver is on";
            assertEquals(java.util.Arrays.asList("Maps", "Web", "map", "Fewer suggestions while data saver is on", dataSaver),
                    type(activity, "map", dataSaver));
            Intent setting = tap(activity, dataSaver);
            assertEquals(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS, setting.getAction());
            assertEquals("package:" + activity.getPackageName(), setting.getDataString());

            shadowOf(connectivity).setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED);
            String unavailable = "The search engine is not available.";
            assertEquals(java.util.Arrays.asList("Maps", "Web", "An unknown error occurred", unavailable),
                    type(activity, "maps", unavailable));
        } finally {
            System.clearProperty(SuggestionSourceKt.SEARCH_URL_PROPERTY);
        }
    }

    /**
     * Job 3: with data saver on while the phone is on Wi-Fi (no metered network, which data saver spares), the web
     * section still lists the engine's suggestions, instead of withholding them under "Data saver is on".
     */
    @Test
    public void withDataSaverOnOverWifiTheEnginesSuggestionsShow() throws Exception {
        try (BackendServer server = BackendServer.start()) {
            System.setProperty(SuggestionSourceKt.SEARCH_URL_PROPERTY, server.baseUrl());
            server.answer("GET", "/ac/", 200, "[{\"phrase\":\"maps nearby\"}]");
            SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
            preferences.edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 1).commit(); // DuckDuckGo
            HomeActivity activity = start();
            ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
            shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
            shadowOf(connectivity).setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED);
            assertEquals(java.util.Arrays.asList("Maps", "Web", "map", "maps nearby"), type(activity, "map", "maps nearby"));
        } finally {
            System.clearProperty(SuggestionSourceKt.SEARCH_URL_PROPERTY);
        }
    }

    /**
     * Job 3: while data saver is on, the web section still offers the typed query's own search, which asks the engine
     * nothing, and the keyboard's search action on a query no app matches opens it, instead of doing nothing.
     */
    @Test
    public void withDataSaverOnTheSearchActionOpensTheQuerysWebSearch() throws Exception {
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        preferences.edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 1).commit(); // DuckDuckGo
        HomeActivity activity = start();
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED);
        type(activity, "weather", "Data saver is on");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((EditText) activity.findViewById(R.id.toolbar_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("https://duckduckgo.com/?q=weather&ia=web"), opened == null ? null : opened.getData());
    }

    /** Job 3: a query cleared while its web suggestions still load shows no rows, not the cancelled query's late ones. */
    @Test
    public void aQueryClearedWhileItsSuggestionsLoadShowsNoRows() throws Exception {
        try (BackendServer server = BackendServer.start()) {
            System.setProperty(SuggestionSourceKt.SEARCH_URL_PROPERTY, server.baseUrl());
            server.route("GET", "/ac/", request -> {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
                return BackendServer.Reply.json(200, "[]");
            });
            SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
            preferences.edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 1).commit(); // DuckDuckGo
            HomeActivity activity = start();
            ((EditText) activity.findViewById(R.id.toolbar_text)).setText("map");
            ShadowLooper.idleMainLooper();
            assertEquals(Collections.emptyList(), type(activity, "", null));
        } finally {
            System.clearProperty(SuggestionSourceKt.SEARCH_URL_PROPERTY);
        }
    }

    /** Job 3: a query cleared while its web suggestions load shows no rows when their request then fails (a 500), not the cleared query's. */
    @Test
    public void aQueryClearedWhoseSuggestionsRequestThenFailsShowsNoRows() throws Exception {
        java.util.concurrent.CompletableFuture<BackendServer.Reply> answer = new java.util.concurrent.CompletableFuture<>();
        try (BackendServer server = BackendServer.start()) {
            holdWebEngine(server, new java.util.concurrent.CountDownLatch(0));
            server.route("GET", "/ac/", request -> answer.orTimeout(30, java.util.concurrent.TimeUnit.SECONDS).join());
            HomeActivity activity = start();
            type(activity, "mai", "Mail");
            app.launcher.SearchToolbarController search = (app.launcher.SearchToolbarController) activity.toolbar.getSearchState().currentScreen;
            kotlinx.coroutines.Job asked = search.suggestionsJob;
            activity.findViewById(R.id.toolbar_button).performClick();
            answer.complete(BackendServer.Reply.json(500, "{}"));
            for (int tries = 0; tries < 50 && (!asked.isCompleted() || search.pendingJob != null); tries++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            List<String> shown = new ArrayList<>();
            HomeActivityTest.collectTexts(activity.findViewById(R.id.recycler_view), shown);
            assertEquals(Collections.emptyList(), shown);
        } finally {
            System.clearProperty(SuggestionSourceKt.SEARCH_URL_PROPERTY);
        }
    }

    /**
     * Job 3: the apps matching a query show while the web engine is still asked, instead of only once
     * it answers (up to its timeout on a slow network).
     */
    @Test
    public void theMatchingAppsShowWhileTheWebEngineIsStillAsked() throws Exception {
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        try (BackendServer server = BackendServer.start()) {
            try {
                holdWebEngine(server, answer);
                assertEquals(Collections.singletonList("Maps"), type(start(), "map", "Maps"));
            } finally {
                answer.countDown();
            }
        } finally {
            System.clearProperty(SuggestionSourceKt.SEARCH_URL_PROPERTY);
        }
    }

    /** A deep search keyword and a search after it offers that search, and a tap opens the engine's address. */
    @Test
    public void aDeepSearchKeywordOpensItsTarget() throws Exception {
        HomeActivity activity = start();
        List<String> shown = type(activity, "yt cats", "YouTube: cats");
        assertTrue(shown.toString(), shown.contains("YouTube: cats"));
        assertEquals(Uri.parse("https://www.youtube.com/results?search_query=cats"), tap(activity, "YouTube: cats").getData());
    }

    /**
     * Job 3: a deep search whose app is installed but switched off (a YouTube that came with the phone, disabled) opens
     * the engine's address in the browser, instead of in the disabled app, which cannot open it ("app not available").
     */
    @Test
    public void aDeepSearchWhoseAppIsDisabledOpensItsAddressInTheBrowser() throws Exception {
        HomeActivity activity = start();
        HomeActivityTest.installPackages(RuntimeEnvironment.getApplication(), "com.google.android.youtube=YouTube");
        activity.getPackageManager().setApplicationEnabledSetting("com.google.android.youtube", android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        type(activity, "yt cats", "YouTube: cats");
        Intent open = tap(activity, "YouTube: cats");
        assertEquals(Uri.parse("https://www.youtube.com/results?search_query=cats"), open.getData());
        assertEquals(null, open.getPackage());
    }

    /** Job 3: a deep search keyword followed by the full-width space of a Chinese or Japanese keyboard offers its search, as after a plain space. */
    @Test
    public void aDeepSearchKeywordWithAFullWidthSpaceAfterItOffersItsSearch() throws Exception {
        List<String> shown = type(start(), "yt\u3000cats", "YouTube: cats");
        assertTrue(shown.toString(), shown.contains("YouTube: cats"));
    }

    /** Job 3: a deep search keyword typed after a space (" yt cats") offers its search, as the apps are matched with the query's blanks around it left out. */
    @Test
    public void aDeepSearchKeywordAfterASpaceOffersItsSearch() throws Exception {
        List<String> shown = type(start(), " yt cats", "YouTube: cats");
        assertTrue(shown.toString(), shown.contains("YouTube: cats"));
    }

    /**
     * A secret command ("/" and its name) sent from the search field runs: the usage breaker's debug
     * command switches its gate's bypass on, and again off, with the keyboard's search action; sent
     * with a hardware keyboard's Enter (its press and its release) it switches once, so on again.
     */
    @Test
    public void aSecretCommandSentFromSearchSwitchesItsFlag() throws Exception {
        HomeActivity activity = start();
        NetworkState breaker = KoinJavaComponent.get(NetworkState.class);
        EditText field = activity.findViewById(R.id.toolbar_text);
        type(activity, "/DEBUG_USAGE_BREAKER", null);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertTrue(breaker.isBypassed());
        type(activity, "/DEBUG_USAGE_BREAKER", null);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertFalse(breaker.isBypassed());
        type(activity, "/DEBUG_USAGE_BREAKER", null);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
        assertTrue(breaker.isBypassed());
    }

    /**
     * Job 28: the usage breaker's debug command sent while the breaker runs (Pro, usage access, Mail a leisure app
     * in use for nearly twenty minutes) leaves its next reminder telling the minutes, as the one before ("15m" or
     * "20m"), instead of the seconds counted as minutes ("19 hours, 55 minutes", the last step reached at once).
     */
    @Test
    public void theUsageBreakersDebugCommandSentWhileItRunsKeepsItsReminderInMinutes() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(app.launcher.UsageBreakerTestKt.noonTimeZone());
        try {
            HomeActivity activity = start();
            app.launcher.AppItem mail = app.launcher.ProPurchaseKt.awaitSyncedApp("Mail");
            assertTrue(app.launcher.ProPurchaseKt.buyProThroughBilling());
            android.app.Application app = RuntimeEnvironment.getApplication();
            shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
            // In use since ten seconds short of twenty minutes: the check after the first comes at the twenty.
            shadowOf(app.getSystemService(android.app.usage.UsageStatsManager.class)).addEvent(mail.itemInfo.packageName,
                    System.currentTimeMillis() - 20 * 60_000L + 10_000L, android.app.usage.UsageEvents.Event.ACTIVITY_RESUMED);
            ((app.launcher.BatchStore) KoinJavaComponent.get(app.launcher.BatchStore.class)).getSnapshot().add(mail);
            ((app.launcher.MeteredCheck) KoinJavaComponent.get(app.launcher.MeteredCheck.class)).setMetered(true);
            long switchedOn = System.currentTimeMillis();
            org.robolectric.shadows.ShadowNotificationManager notifications = shadowOf(app.getSystemService(android.app.NotificationManager.class));
            String first = null;
            for (int tries = 0; tries < 100 && first == null; tries++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                first = notifications.getAllNotifications().isEmpty() ? null
                        : notifications.getAllNotifications().get(0).extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString();
            }
            EditText field = activity.findViewById(R.id.toolbar_text);
            field.setText("/DEBUG_USAGE_BREAKER");
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            ShadowLooper.idleMainLooper();
            assertTrue(((NetworkState) KoinJavaComponent.get(NetworkState.class)).isBypassed());
            String next = first;
            // The check after the first comes some ten seconds after the breaker was switched on.
            while (first.equals(next) && System.currentTimeMillis() - switchedOn < 15_000L) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                next = notifications.getAllNotifications().get(0).extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString();
            }
            // Counted at the twentieth minute, a moment before or after it.
            assertTrue(next, next.equals(first) || next.equals(first.replace("15", "20")));
        } finally {
            java.util.TimeZone.setDefault(zone);
            com.android.billingclient.api.BillingStandIn.reset();
        }
    }

    /** Job 28: "/." sent from the search field is no secret command, as other unknown text after the "/" is, instead of crashing the launcher. */
    @Test
    public void aSlashAndADotSentFromSearchIsNoCommand() throws Exception {
        HomeActivity activity = start();
        EditText field = activity.findViewById(R.id.toolbar_text);
        type(activity, "/.", null);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertEquals("/.", field.getText().toString());
    }

    /** Job 28: text after the "/" naming no command, sent right after typing, opens none of the previous query's rows, as a plain query does not. */
    @Test
    public void anUnknownCommandSentRightAfterTypingOpensNoneOfThePreviousQuerysRows() throws Exception {
        HomeActivity activity = start();
        EditText field = activity.findViewById(R.id.toolbar_text);
        type(activity, "note", "Notes");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        field.setText("/note");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> shown = new ArrayList<>(Collections.singletonList("Notes"));
        for (int tries = 0; tries < 150 && !shown.isEmpty(); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown.clear();
            HomeActivityTest.collectTexts(activity.findViewById(R.id.recycler_view), shown);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The keyboard's search action on a typed query opens the first result, an app's row or a deep search's alike. */
    @Test
    public void theKeyboardsSearchActionOpensTheFirstResult() throws Exception {
        HomeActivity activity = start();
        EditText field = activity.findViewById(R.id.toolbar_text);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        type(activity, "map", "Maps");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("org.example.maps", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getPackageName());
        type(activity, "yt cats", "YouTube: cats");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Uri.parse("https://www.youtube.com/results?search_query=cats"),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    /**
     * The search toolbar's button shows its icon on the search screen, and a tap clears the typed query and its rows
     * and, after the keyboard went away, gives the field the keyboard again for a new query.
     */
    @Test
    public void theToolbarButtonClearsTheQuery() throws Exception {
        HomeActivity activity = start();
        assertEquals(Collections.singletonList("Maps"), type(activity, "map", "Maps"));
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        keyboard.hideSoftInputFromWindow(activity.findViewById(R.id.toolbar_text).getWindowToken(), 0);
        android.widget.ImageView button = activity.findViewById(R.id.toolbar_button);
        assertTrue(button.getDrawable() != null);
        button.performClick();
        List<String> shown = new ArrayList<>(Collections.singletonList("Maps"));
        for (int tries = 0; tries < 150 && !shown.isEmpty(); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown.clear();
            HomeActivityTest.collectTexts(activity.findViewById(R.id.recycler_view), shown);
        }
        assertEquals(Collections.emptyList(), shown);
        assertEquals("", ((EditText) activity.findViewById(R.id.toolbar_text)).getText().toString());
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    /**
     * Job 1: a scroll of the home list (here the search's rows) while the search field has the focus
     * hides the keyboard once it passes 0.7 cm (ToolbarController.onRecyclerScrolled), on a short
     * screen with apps enough to scroll.
     */
    @Test
    @Config(qualifiers = "w360dp-h320dp-xhdpi", application = HomeAlphabetScrollerTest.AppsApplication.class)
    public void scrollingTheListWhileTheFieldHasTheFocusHidesTheKeyboard() throws Exception {
        HomeActivity activity = start();
        type(activity, "e", "Camera");
        // The field has the focus (a tap on it), whatever the search's own keyboard request did before.
        View field = activity.findViewById(R.id.toolbar_text);
        assertTrue(field.hasFocus() || field.requestFocus());
        ShadowLooper.idleMainLooper();
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(field, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        ((RecyclerView) activity.findViewById(R.id.recycler_view)).scrollBy(0, 300);
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    /**
     * Job 1: back from the search screen leaves the search field (ToolbarController.onSearchActiveChanged),
     * so a tap on it opens the search again and what is then typed lists the matching app alone.
     */
    @Test
    public void afterBackFromSearchTheFieldOpensTheSearchAgain() throws Exception {
        HomeActivity activity = start();
        assertEquals(Collections.singletonList("Maps"), type(activity, "map", "Maps"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        EditText field = activity.findViewById(R.id.toolbar_text);

        field.requestFocus();
        assertEquals(Collections.singletonList("Maps"), type(activity, "maps", "Maps"));
    }

    /** Job 1: a home press while the search shows closes it: the home list lists all the apps again. */
    @Test
    public void aHomePressWhileTheSearchShowsClosesIt() throws Exception {
        HomeActivity activity = start();
        assertEquals(Collections.singletonList("Maps"), type(activity, "map", "Maps"));
        home.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        List<String> shown = awaitTexts(activity.findViewById(R.id.recycler_view), "Mail");
        assertTrue("the home list shows its apps again: " + shown, shown.contains("Mail") && shown.contains("Maps"));
    }

    /**
     * Back on the home after an app was opened from search, the search starts blank: the field is
     * cleared with the screen's query (SearchToolbarController.onStop), as its rows are.
     */
    @Test
    public void backOnTheHomeAfterAnAppOpenedTheSearchFieldStartsBlank() throws Exception {
        HomeActivity activity = start();
        type(activity, "map", "Maps");
        tap(activity, "Maps");
        home.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("", ((EditText) activity.findViewById(R.id.toolbar_text)).getText().toString());
    }

    /** The search opened again after back from it starts blank, its field too, not with the query that opened nothing. */
    @Test
    public void theSearchOpenedAgainAfterBackStartsWithABlankField() throws Exception {
        HomeActivity activity = start();
        type(activity, "map", "Maps");
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.toolbar_text).requestFocus();
        ShadowLooper.idleMainLooper();
        assertEquals("", ((EditText) activity.findViewById(R.id.toolbar_text)).getText().toString());
    }

    /** Job 3: an app uninstalled and one installed while the search shows their query leave and join its rows. */
    @Test
    public void theSearchFollowsAppsInstalledAndUninstalledWhileItShows() throws Exception {
        HomeActivity activity = start();
        assertEquals(Collections.singletonList("Maps"), type(activity, "map", "Maps"));
        // Maps is uninstalled and Map Viewer installed; a sync (as a profile broadcast starts it) finds both.
        org.robolectric.shadows.ShadowLauncherApps.reset();
        HomeActivityTest.installPackages(RuntimeEnvironment.getApplication(), "org.example.mail=Mail,org.example.viewer=Map Viewer");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_ADDED).putExtra(Intent.EXTRA_USER, android.os.Process.myUserHandle()));
        List<String> shown = new ArrayList<>();
        for (int tries = 0; tries < 150 && !shown.equals(Collections.singletonList("Map Viewer")); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown.clear();
            HomeActivityTest.collectTexts(activity.findViewById(R.id.recycler_view), shown);
        }
        assertEquals(Collections.singletonList("Map Viewer"), shown);
    }

    /**
     * Job 3: a search opened after the home was re-created (turned) with a search shown keeps its rows when an app
     * is hidden, instead of the destroyed home's search (its query cleared) answering the change with its empty rows.
     */
    @Test
    public void aSearchAfterTheHomeIsRecreatedKeepsItsRowsWhenAnAppIsHidden() throws Exception {
        type(start(), "map", "Maps");
        HomeActivity activity = home.recreate().get();
        activity.toolbar.getHomeViewModel().toolbarLive.setValue(0);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.toolbar_text).requestFocus();
        assertEquals(Collections.singletonList("Mail"), type(activity, "mai", "Mail"));
        app.launcher.BatchStore store = (app.launcher.BatchStore) KoinJavaComponent.get(app.launcher.EventDaoProvider.class);
        for (Object app : ((app.launcher.SortedStyleList) store.blacklist).getSortedStyles()) {
            if ("Notes".contentEquals(((app.launcher.AppItem) app).label)) {
                store.blacklist.add((app.launcher.AppItem) app);
            }
        }
        List<String> shown = new ArrayList<>(Collections.singletonList("Mail"));
        for (int tries = 0; tries < 20 && shown.equals(Collections.singletonList("Mail")); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown.clear();
            HomeActivityTest.collectTexts(activity.findViewById(R.id.recycler_view), shown);
        }
        assertEquals(Collections.singletonList("Mail"), shown);
    }

    /** Job 3: the home re-created (turned) while the search shows a query shows the home's apps, not a blank search its field's restored focus opened. */
    @Test
    public void aHomeRecreatedOverTheSearchShowsTheHomesApps() throws Exception {
        type(start(), "map", "Maps");
        HomeActivity activity = home.recreate().get();
        List<String> shown = awaitTexts(activity.findViewById(R.id.recycler_view), "Mail");
        assertTrue(shown.toString(), shown.contains("Mail") && shown.contains("Maps"));
    }

    /** The contacts provider of a device with one contact, answering the filter query by name. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "lookup", "display_name"});
            if (uri.getPathSegments().contains("filter")
                    && "anna berg".contains(uri.getLastPathSegment().toLowerCase())) {
                cursor.addRow(new Object[]{7L, "anna-key", "Anna Berg"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Job 3: the keyboard's search action right after typing opens the typed query's first row, not the previous query's. */
    @Test
    public void theSearchActionRightAfterTypingOpensTheNewQuerysFirstRow() throws Exception {
        HomeActivity activity = start();
        EditText field = activity.findViewById(R.id.toolbar_text);
        type(activity, "map", "Maps");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        field.setText("note");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent opened = null;
        for (int tries = 0; tries < 150 && opened == null; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("org.example.notes", opened.getComponent().getPackageName());
    }

    /**
     * Job 3: the keyboard's search action opens the query's first row (its app) once it shows, while the web engine is
     * still asked, instead of only once the engine answers (up to its timeout on a slow network).
     */
    @Test
    public void theSearchActionOpensTheShownFirstRowWhileTheWebEngineIsStillAsked() throws Exception {
        java.util.concurrent.CountDownLatch answer = new java.util.concurrent.CountDownLatch(1);
        try (BackendServer server = BackendServer.start()) {
            try {
                holdWebEngine(server, answer);
                HomeActivity activity = start();
                type(activity, "map", "Maps");
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                ((EditText) activity.findViewById(R.id.toolbar_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                Intent opened = null;
                for (int tries = 0; tries < 50 && opened == null; tries++) {
                    Thread.sleep(100);
                    ShadowLooper.idleMainLooper();
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                    opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                assertEquals("org.example.maps", opened.getComponent().getPackageName());
            } finally {
                answer.countDown();
            }
        } finally {
            System.clearProperty(SuggestionSourceKt.SEARCH_URL_PROPERTY);
        }
    }

    /** DuckDuckGo as the web engine, served by [server], which answers only once [answer] is counted down. */
    private static void holdWebEngine(BackendServer server, java.util.concurrent.CountDownLatch answer) {
        System.setProperty(SuggestionSourceKt.SEARCH_URL_PROPERTY, server.baseUrl());
        server.route("GET", "/ac/", request -> {
            try {
                answer.await(30, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }
            return BackendServer.Reply.json(200, "[]");
        });
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        preferences.edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 1).commit(); // DuckDuckGo
    }

    /**
     * Job 3: a query lists the app it names first, as the first commit's scoring ranks a whole-word match at the
     * label's start first ("maps": Maps before Google Maps), instead of in the home list's order (Google Maps first,
     * which the keyboard's search action then opened).
     */
    @Test
    @Config(application = MapsAppsApplication.class)
    public void aQueryListsTheAppItNamesFirst() throws Exception {
        assertEquals(List.of("Maps", "Google Maps"), type(start(), "maps", "Google Maps"));
    }

    /** The launcher with Maps and Google Maps. */
    public static class MapsAppsApplication extends HomeAlphabetScrollerTest.AppsApplication {
        {
            apps = "org.example.gmaps=Google Maps,org.example.maps=Maps";
        }
    }

    /** The launcher with Maps and a Turkish app whose name starts with the dotted capital İ. */
    public static class TurkishAppApplication extends HomeAlphabetScrollerTest.AppsApplication {
        {
            apps = "org.example.maps=Maps,org.example.iscep=\u0130\u015fCep";
        }
    }

    /**
     * Job 13: the look page's "Icon size" (150 %) reaches search's rows with a second line (the web section's "Data
     * saver is on"), drawn at the home list's icon size as the tile factory gives that row kind, instead of the
     * layout's fixed 48dp.
     */
    @Test
    public void searchsSecondLineRowsTakeTheIconSize() throws Exception {
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        preferences.edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 150).putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 1).commit();
        HomeActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        int home = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.icon_image_view).getLayoutParams().width;
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED);
        try (BackendServer server = BackendServer.start()) {
            System.setProperty(SuggestionSourceKt.SEARCH_URL_PROPERTY, server.baseUrl());
            type(activity, "map", "Data saver is on");
        } finally {
            System.clearProperty(SuggestionSourceKt.SEARCH_URL_PROPERTY);
        }
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, "Data saver is on", View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        assertEquals(home, row.findViewById(R.id.icon_image_view).getLayoutParams().width);
    }
    /**
     * Job 13: search's second-line row ("Data saver is on") shown once before the look page's "Icon size" is set to
     * 150 % is drawn at the new size when search shows it again, as the home list's app rows beside it, instead of the
     * size it was first made at.
     */
    @Test
    public void searchsSecondLineRowsFollowAnIconSizeChange() throws Exception {
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        preferences.edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", 1).commit();
        HomeActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED);
        try (BackendServer server = BackendServer.start()) {
            System.setProperty(SuggestionSourceKt.SEARCH_URL_PROPERTY, server.baseUrl());
            type(activity, "map", "Data saver is on");
            type(activity, "", "Mail");
            preferences.edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 150).commit();
            ShadowLooper.idleMainLooper();
            type(activity, "map", "Data saver is on");
            assertEquals(rowOf(list, "Maps").findViewById(R.id.icon_image_view).getLayoutParams().width,
                    rowOf(list, "Data saver is on").findViewById(R.id.icon_image_view).getLayoutParams().width);
        } finally {
            System.clearProperty(SuggestionSourceKt.SEARCH_URL_PROPERTY);
        }
    }

    /** The list's row showing text. */
    private static View rowOf(RecyclerView list, String text) {
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }
}
