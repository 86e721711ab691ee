package dralalio.launcher.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.content.pm.IPinItemRequest;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.database.Cursor;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.settings.SettingsActivityTest;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;
import dralalio.launcher.ui.HomeAlphabetScrollerTest;
import dralalio.launcher.ui.SetAsDefaultPromptTest;
import java.util.ArrayList;
import java.util.List;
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
 * Job 15: another app asks the launcher to pin a shortcut; the platform opens the activity the
 * manifest declares for CONFIRM_PIN_SHORTCUT, which shows the "Add to home screen" dialog with the
 * shortcut's name; its OK accepts the request, stores the shortcut and sends the user back to the
 * home screen, whose list shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AddItemActivityTest.TermsAcceptedApplication.class)
public class AddItemActivityTest {

    @Test
    public void confirmedPinShortcutRequestPutsTheShortcutOnTheHomeList() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ShortcutInfo shortcut = new ShortcutInfo.Builder(application, "compose")
                .setShortLabel("New message")
                .setIntent(new Intent(Intent.ACTION_VIEW))
                .build();
        ShortcutPinRequest pin = new ShortcutPinRequest(shortcut);
        LauncherApps.PinItemRequest request =
                new LauncherApps.PinItemRequest(pin, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT);
        Intent confirm = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT)
                .setPackage(application.getPackageName())
                .putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request);
        assertEquals(AddItemActivity.class.getName(),
                application.getPackageManager().resolveActivity(confirm, 0).activityInfo.name);

        ActivityController<AddItemActivity> addItem = Robolectric.buildActivity(AddItemActivity.class, confirm).setup();
        assertNotNull("the add-to-home dialog shows the shortcut", SetAsDefaultPromptTest.awaitDialogWith("New message"));
        assertTrue(SetAsDefaultPromptTest.awaitDialogWith("OK").performClick());

        // The shortcut is stored on the IO dispatcher, then the user is sent home.
        Intent home = awaitStartedActivity(application);
        assertTrue("the request is accepted", pin.accepted);
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(HomeActivity.class.getName(),
                application.getPackageManager().resolveActivity(home, 0).activityInfo.name);
        try (Cursor row = ((Database) KoinJavaComponent.get(Database.class)).getOpenHelper().getReadableDatabase().query(
                "SELECT flags FROM Shortcut WHERE shortcut_id = 'compose'")) {
            assertTrue("the shortcut is stored", row.moveToFirst());
            assertEquals("pinned and shown in the app list", 2 | 512, row.getInt(0));
        }

        // The platform destroys the finished screen as home comes to the front.
        assertTrue(addItem.get().isFinishing());
        addItem.pause().stop().destroy();
        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper();
        List<String> texts = new ArrayList<>();
        HomeActivityTest.collectTexts(homeScreen.getWindow().getDecorView(), texts);
        assertTrue("the home list shows the shortcut: " + texts, texts.contains("New message"));

        // The flow's closing dialog belongs to the add-item screen and goes with it.
        Dialog latest = ShadowDialog.getLatestDialog();
        List<String> dialogTexts = new ArrayList<>();
        if (latest != null && latest.isShowing()) HomeActivityTest.collectTexts(latest.getWindow().getDecorView(), dialogTexts);
        assertFalse("no add-to-home dialog on the home screen: " + dialogTexts, dialogTexts.contains("Add to home screen"));
    }

    /**
     * A shortcut pinned from another app lands in sight: the home that comes next shows the shortcut's row in the
     * app list (far down the list, under its letter), instead of the list's top, the shortcut out of sight.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeAlphabetScrollerTest.AppsApplication.class)
    public void aPinnedShortcutIsShownOnTheHomeList() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, pinNewMessage()).setup();
        RecyclerView list = home.get().findViewById(dralalio.launcher.R.id.recycler_view);
        int row = awaitRows(list, 1).get(0);
        for (int tries = 0; tries < 30 && list.getLayoutManager().findViewByPosition(row) == null; tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertNotNull("the home list shows the pinned shortcut's row", list.getLayoutManager().findViewByPosition(row));
    }

    /**
     * A shortcut its app asks to pin again once reinstalled (the uninstall unpinned it, the launcher kept its row): OK
     * brings the stored shortcut back, instead of a second "New message" row on the home list.
     */
    @Test
    @Config(shadows = PinnedShortcutsShadow.class)
    public void aShortcutAskedAgainAfterItsAppsReinstallKeepsOneRow() throws Exception {
        pinNewMessage();
        awaitRows(Robolectric.buildActivity(HomeActivity.class, pinNewMessage()).setup().get().findViewById(dralalio.launcher.R.id.recycler_view), 1);
    }

    /**
     * A pin request its app withdrew while the "Add to home screen" dialog showed: OK adds nothing
     * and the add-item screen closes, instead of the shortcut landing on the home list anyway.
     */
    @Test
    public void aPinRequestWithdrawnBeforeOkAddsNothing() throws Exception {
        assertOkAddsNothingAndCloses(new ShortcutPinRequest(composeShortcut()) {
            @Override public boolean isValid() { return false; }
            @Override public boolean accept(Bundle options) { return false; }
        });
    }

    /**
     * A pin request the platform refuses at OK (its accept fails: the app disabled or removed the
     * shortcut while the dialog showed, the request itself still valid) adds nothing and the
     * add-item screen closes, instead of the shortcut landing on the home list all the same.
     */
    @Test
    public void aPinRequestWhoseAcceptIsRefusedAddsNothingAndCloses() throws Exception {
        assertOkAddsNothingAndCloses(new ShortcutPinRequest(composeShortcut()) {
            @Override public boolean accept(Bundle options) { return false; }
        });
    }

    /** An app's "New message" shortcut (id compose) as its pin request offers it. */
    private static ShortcutInfo composeShortcut() {
        return new ShortcutInfo.Builder(RuntimeEnvironment.getApplication(), "compose")
                .setShortLabel("New message")
                .setIntent(new Intent(Intent.ACTION_VIEW))
                .build();
    }

    /** OK on the "Add to home screen" dialog of request stores no shortcut and closes the add-item screen. */
    private static void assertOkAddsNothingAndCloses(ShortcutPinRequest request) throws Exception {
        ActivityController<AddItemActivity> addItem = Robolectric.buildActivity(AddItemActivity.class,
                new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST,
                        new LauncherApps.PinItemRequest(request, LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT))).setup();
        assertTrue(SetAsDefaultPromptTest.awaitDialogWith("OK").performClick());
        for (int tries = 0; tries < 50 && !addItem.get().isFinishing(); tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // The model's placement runs off the main thread: it has had its time.
        for (int tries = 0; tries < 20; tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue("the add-item screen closes", addItem.get().isFinishing());
        try (Cursor row = ((Database) KoinJavaComponent.get(Database.class)).getOpenHelper().getReadableDatabase().query(
                "SELECT flags FROM Shortcut WHERE shortcut_id = 'compose'")) {
            assertFalse("no shortcut is stored", row.moveToFirst());
        }
    }

    /**
     * Job 27: the "Add to home screen" dialog of a work app's shortcut shows the shortcut's icon with
     * the work profile's badge, as the home list's work apps show theirs, instead of bare.
     */
    @Test
    @Config(shadows = app.launcher.WorkProfileIconTest.RecordingBadges.class)
    public void aWorkAppsShortcutShowsTheWorkBadgeInTheAddDialog() throws Exception {
        ShortcutInfo shortcut = new ShortcutInfo.Builder(RuntimeEnvironment.getApplication(), "compose").setShortLabel("New message")
                .setIcon(android.graphics.drawable.Icon.createWithBitmap(android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888)))
                .setIntent(new Intent(Intent.ACTION_VIEW)).build();
        android.os.UserHandle work = android.os.UserHandle.of(10);
        org.robolectric.util.ReflectionHelpers.setField(shortcut, "mUserId", work.getIdentifier());
        List<android.os.UserHandle> badged = app.launcher.WorkProfileIconTest.RecordingBadges.badged;
        synchronized (badged) {
            badged.clear();
        }
        Robolectric.buildActivity(AddItemActivity.class, new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST,
                new LauncherApps.PinItemRequest(new ShortcutPinRequest(shortcut), LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT))).setup();
        assertNotNull("the add-to-home dialog shows the shortcut", SetAsDefaultPromptTest.awaitDialogWith("New message"));
        boolean shown = false;
        for (int tries = 0; tries < 50 && !shown; tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
            synchronized (badged) {
                shown = badged.contains(work);
            }
        }
        assertTrue("the shortcut's icon carries the work profile's badge", shown);
    }

    /**
     * A pinned shortcut's popup (job 2): its "Remove shortcut" takes the shortcut out of the app list,
     * so the home list drops it at once (the model's item takes the Shortcut row's new flags).
     */
    @Test
    public void removeShortcutFromItsPopupTakesItOffTheHomeList() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        View screen = Robolectric.buildActivity(HomeActivity.class, pinNewMessage()).setup().get().getWindow().getDecorView();
        View row = null;
        for (int tries = 0; tries < 50 && row == null; tries++) {
            ShadowLooper.idleMainLooper();
            row = SettingsActivityTest.findText(screen, "New message");
            Thread.sleep(100);
        }
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(row.performLongClick());
        View remove = null;
        for (int tries = 0; tries < 50 && remove == null; tries++) {
            ShadowLooper.idleMainLooper();
            remove = SettingsActivityTest.findText(screen, application.getString(dralalio.launcher.R.string.app_options_app_list_blacklist_add_shortcut));
            Thread.sleep(100);
        }
        while (!remove.hasOnClickListeners()) {
            remove = (View) remove.getParent();
        }
        assertTrue(remove.performClick());
        for (int tries = 0; tries < 150 && SettingsActivityTest.findText(screen, "New message") != null; tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertNull("the home list drops the shortcut", SettingsActivityTest.findText(screen, "New message"));
    }

    /**
     * A favourite shortcut out of the app list (job 2): its popup's "Add to app list" puts it back in
     * the app list, and the home list scrolls down to its row there (HomeScrollPresenter.scrollToItem).
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeAlphabetScrollerTest.AppsApplication.class, shadows = PinnedShortcutsShadow.class)
    public void addShortcutFromAFavouritesPopupScrollsTheListToItsRow() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, pinNewMessage()).setup().get();
        RecyclerView list = activity.findViewById(dralalio.launcher.R.id.recycler_view);
        // The shortcut becomes a favourite, then leaves the app list: only its favourite row stays.
        tapOption(activity, list, awaitRows(list, 1).get(0), dralalio.launcher.R.string.app_options_favorite);
        // The popup fades out onto the favourites screen; back leads home.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        activity.getOnBackPressedDispatcher().onBackPressed();
        tapOption(activity, list, awaitRows(list, 2).get(0), dralalio.launcher.R.string.app_options_app_list_blacklist_add_shortcut);
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        tapOption(activity, list, awaitRows(list, 1).get(0), dralalio.launcher.R.string.app_options_shortcut_add);

        int appListRow = awaitRows(list, 2).get(1);
        for (int tries = 0; tries < 150 && list.getLayoutManager().findViewByPosition(appListRow) == null; tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertNotNull("the list shows the shortcut's row in the app list", list.getLayoutManager().findViewByPosition(appListRow));
    }

    /**
     * Renaming a pinned shortcut (job 2): its popup's title opens the rename dialog, whose OK gives
     * the shortcut the typed label, so the home list shows its row under it, and its new initial.
     */
    @Test
    @Config(shadows = PinnedShortcutsShadow.class)
    public void renameFromAShortcutsPopupRelabelsItsRow() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, pinNewMessage()).setup().get();
        RecyclerView list = activity.findViewById(dralalio.launcher.R.id.recycler_view);
        rename(activity, list, "Compose");
        View renamed = null;
        for (int tries = 0; tries < 50 && renamed == null; tries++) {
            ShadowLooper.idleMainLooper();
            renamed = SettingsActivityTest.findText(list, "Compose");
            Thread.sleep(100);
        }
        assertNotNull("the home list shows the shortcut's new label", renamed);
        Object section = activity.sectionRows.scroller.sections.get(0);
        assertEquals("the side scroller lists it under its new initial", "C", ((app.launcher.TextSection) ((app.launcher.SectionItem) section).content).text);
    }

    /**
     * Smart sort over a rename (job 2): the pinned shortcut, opened twice (too few for a suggestion)
     * and so ranked first in its letter, keeps that place once renamed, instead of falling behind
     * Notes until the next ranking: its level was held by its model item only, not by its Shortcut
     * row the rename builds it from again.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class, shadows = PinnedShortcutsShadow.class)
    public void aMostUsedShortcutKeepsItsPlaceInItsLetterAfterARename() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, pinNewMessage()).setup().get();
        RecyclerView list = activity.findViewById(dralalio.launcher.R.id.recycler_view);
        awaitRows(list, 1);
        HomeActivityTest.recordHourlyLaunches("New message", 2);
        // The ranking, which stores the high usage count as it ends.
        android.content.SharedPreferences preferences = KoinJavaComponent.get(android.content.SharedPreferences.class);
        preferences.edit().remove("dralalio.launcher.key.HIGH_USAGE_COUNT_v2").commit();
        ((app.launcher.HighUsageTracker) KoinJavaComponent.get(app.launcher.HighUsageTracker.class)).scheduleNextCheck();
        for (int tries = 0; tries < 150 && !preferences.contains("dralalio.launcher.key.HIGH_USAGE_COUNT_v2"); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        rename(activity, list, "Nudge");
        assertEquals(List.of("Nudge", "Notes"), HomeActivityTest.awaitTexts(list, List.of("Nudge", "Notes")));
    }

    /**
     * Hide on an app whose name a pinned shortcut has too (job 2), the shortcut renamed to it: the app
     * leaves the home list and the shortcut stays, instead of the shortcut going and the app staying.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class, shadows = PinnedShortcutsShadow.class)
    public void hideOnAnAppLeavesTheShortcutOfItsName() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, pinNewMessage()).setup().get();
        RecyclerView list = activity.findViewById(dralalio.launcher.R.id.recycler_view);
        // The first app, whose id the first shortcut has too.
        app.launcher.AppItem first = ((app.launcher.LauncherModel) KoinJavaComponent.get(app.launcher.MarkerInterface2.class)).getSlotAt(1, true);
        rename(activity, list, first.label);
        assertEquals(List.of(first.label, first.label), HomeActivityTest.awaitTexts(list, List.of(first.label, first.label)));
        ((app.launcher.BatchStore) KoinJavaComponent.get(app.launcher.EventDaoProvider.class)).blacklist.add(first);
        List<Object> shown = new ArrayList<>(List.of(first, first));
        for (int tries = 0; tries < 50 && shown.size() != 1; tries++) {
            ShadowLooper.idleMainLooper();
            shown.clear();
            for (Object row : ((app.launcher.LinkScreenOwner) list.getAdapter()).items) {
                if (row instanceof app.launcher.HomeScreen.AppRow && first.label.equals(((app.launcher.HomeScreen.AppRow) row).app.label)) shown.add(((app.launcher.HomeScreen.AppRow) row).app);
            }
            Thread.sleep(100);
        }
        assertEquals(1, shown.size());
        assertTrue("the shortcut stays, the hidden app leaves", shown.get(0) instanceof app.launcher.CheckItem);
    }

    /** Renames the "New message" row of the home list to label through its popup's title and the rename dialog's OK. */
    private static void rename(HomeActivity activity, RecyclerView list, String label) throws InterruptedException {
        assertTrue(shownRow(list, awaitRows(list, 1).get(0)).performLongClick());
        // The popup's title: the "New message" outside the home list.
        List<android.widget.TextView> titles = new ArrayList<>();
        for (int tries = 0; tries < 50 && titles.isEmpty(); tries++) {
            ShadowLooper.idleMainLooper();
            collectViews(activity.getWindow().getDecorView(), list, "New message", titles);
            Thread.sleep(100);
        }
        assertTrue("the popup's title offers the rename", titles.get(0).performClick());
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Rename New message"));
        List<android.widget.EditText> input = new ArrayList<>();
        collectViews(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null, null, input);
        input.get(0).setText(label);
        assertTrue(SetAsDefaultPromptTest.awaitDialogWith("OK").performClick());
    }

    /** A tap on a pinned shortcut the platform can't start (its app gone) shows the error dialog, not a crash. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = GoneShortcutsShadow.class)
    public void tapOnAShortcutThatCanNotStartShowsTheError() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, pinNewMessage()).setup().get();
        RecyclerView list = activity.findViewById(dralalio.launcher.R.id.recycler_view);
        shownRow(list, awaitRows(list, 1).get(0)).performClick();
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith(activity.getString(dralalio.launcher.R.string.error_something_went_wrong)));
    }

    /**
     * A tap on a pinned shortcut while another app is the default home (the launcher opened from its icon) shows the
     * error, not a crash: the platform refuses the start to a launcher without the shortcut host permission.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = HostlessShortcutsShadow.class)
    public void tapOnAShortcutWhileAnotherAppIsTheHomeShowsTheError() throws Exception {
        Intent home = pinNewMessage();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LauncherApps.class)).setHasShortcutHostPermission(false);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        RecyclerView list = activity.findViewById(dralalio.launcher.R.id.recycler_view);
        shownRow(list, awaitRows(list, 1).get(0)).performClick();
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith(activity.getString(dralalio.launcher.R.string.error_something_went_wrong)));
    }

    /** The platform's launcher apps, refusing a shortcut's start to a launcher without the shortcut host permission. */
    @org.robolectric.annotation.Implements(LauncherApps.class)
    public static class HostlessShortcutsShadow extends PinnedShortcutsShadow {
        @org.robolectric.annotation.Implementation
        @Override
        protected void startShortcut(String packageName, String id, android.graphics.Rect bounds, Bundle options, android.os.UserHandle user) {
            if (!hasShortcutHostPermission()) {
                throw new SecurityException("Caller can't access shortcut information");
            }
        }
    }

    /**
     * A pinned shortcut stored disabled (flag 8, as a restored backup keeps it) whose app publishes it
     * enabled again: the first tap refreshes it, and the next one starts it through the platform.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = StartedShortcutsShadow.class)
    public void aTapOnADisabledShortcutItsAppEnabledAgainLetsTheNextTapStartIt() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, pinNewMessage()).setup().get();
        RecyclerView list = activity.findViewById(dralalio.launcher.R.id.recycler_view);
        int row = awaitRows(list, 1).get(0);
        app.launcher.LauncherModel model = (app.launcher.LauncherModel) KoinJavaComponent.get(app.launcher.MarkerInterface2.class);
        app.launcher.ResultCollector disabled = new app.launcher.ResultCollector(model);
        for (Object item : new ArrayList<Object>(model.deferredItems)) {
            app.launcher.ShortcutRecord stored = ((app.launcher.CheckItem) item).toData().withFlags(2 | 512 | 8);
            ((Database) KoinJavaComponent.get(Database.class)).getOpenHelper().getWritableDatabase().execSQL(
                    "UPDATE Shortcut SET flags = ? WHERE id = ?", new Object[]{stored.getFlags(), stored.getId()});
            disabled.queueUpdate(stored);
        }
        disabled.commit();
        shownRow(list, row).performClick();
        for (int tries = 0; tries < 20; tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        StartedShortcutsShadow.started.clear();
        shownRow(list, awaitRows(list, 1).get(0)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(activity.getPackageName() + "/compose"), StartedShortcutsShadow.started);
    }

    /**
     * A direct-dial shortcut (launch type 1: a CALL intent, as an older launcher stored it) tapped without the phone
     * permission asks for it, and the launcher declares that permission, so the system can show its dialog and grant it:
     * undeclared, the platform refuses the request unasked and the shortcut never calls.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = {StartedShortcutsShadow.class, CallRefusedShadow.class})
    public void aDirectDialShortcutAsksForAPhonePermissionTheLauncherDeclares() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, pinNewMessage()).setup().get();
        shadowOf(activity.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY, true);
        RecyclerView list = activity.findViewById(dralalio.launcher.R.id.recycler_view);
        awaitRows(list, 1);
        app.launcher.LauncherModel model = (app.launcher.LauncherModel) KoinJavaComponent.get(app.launcher.MarkerInterface2.class);
        app.launcher.ResultCollector dial = new app.launcher.ResultCollector(model);
        for (Object item : new ArrayList<Object>(model.deferredItems)) {
            app.launcher.ShortcutRecord pinned = ((app.launcher.CheckItem) item).toData();
            ((Database) KoinJavaComponent.get(Database.class)).getOpenHelper().getWritableDatabase().execSQL(
                    "UPDATE Shortcut SET type = 1, launch_intents = ? WHERE id = ?", new Object[]{"tel:5550100#Intent;action=android.intent.action.CALL;end", pinned.getId()});
            dial.queueUpdate(new app.launcher.ShortcutRecord(pinned.getId(), pinned.getPackageName(), pinned.getShortLabel(), pinned.getSerial(),
                    pinned.getUri(), "tel:5550100#Intent;action=android.intent.action.CALL;end", pinned.getLabel(), pinned.getCoverArt(),
                    pinned.getLabel2(), pinned.getFlags(), 1, pinned.getIconResId(), pinned.getUserSerial()));
        }
        dial.commit();
        shownRow(list, awaitRows(list, 1).get(0)).performClick();
        // The permission is asked through the platform's permission screen.
        Intent asked = null;
        for (int tries = 0; tries < 50 && asked == null; tries++) {
            ShadowLooper.idleMainLooper();
            asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(100);
        }
        assertEquals(List.of(android.Manifest.permission.CALL_PHONE),
                List.of(asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        String[] declared = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue("the permission asked is declared", List.of(declared).contains(android.Manifest.permission.CALL_PHONE));
    }

    /** The platform refusing a CALL intent to an app without the phone permission. */
    @org.robolectric.annotation.Implements(android.app.Instrumentation.class)
    public static class CallRefusedShadow extends org.robolectric.shadows.ShadowInstrumentation {
        @org.robolectric.annotation.Implementation
        @Override
        protected android.app.Instrumentation.ActivityResult execStartActivity(android.content.Context who, android.os.IBinder thread,
                android.os.IBinder token, android.app.Activity target, Intent intent, int requestCode, Bundle options) {
            if (Intent.ACTION_CALL.equals(intent.getAction())) {
                throw new SecurityException("Permission Denial: CALL requires android.permission.CALL_PHONE");
            }
            return super.execStartActivity(who, thread, token, target, intent, requestCode, options);
        }
    }

    /** The platform's launcher apps holding the pinned shortcut, enabled: the shortcuts it starts are kept. */
    @org.robolectric.annotation.Implements(LauncherApps.class)
    public static class StartedShortcutsShadow extends PinnedIconShadow {
        static final List<String> started = new ArrayList<>();

        @org.robolectric.annotation.Implementation
        @Override
        protected void startShortcut(String packageName, String id, android.graphics.Rect bounds, Bundle options, android.os.UserHandle user) {
            started.add(packageName + "/" + id);
        }
    }

    /** The platform's launcher apps on a device where the pinned shortcut's app is gone: starting it fails. */
    @org.robolectric.annotation.Implements(LauncherApps.class)
    public static class GoneShortcutsShadow extends PinnedShortcutsShadow {
        @org.robolectric.annotation.Implementation
        @Override
        protected void startShortcut(String packageName, String id, android.graphics.Rect bounds, Bundle options, android.os.UserHandle user) {
            throw new android.content.ActivityNotFoundException("Shortcut could not be started");
        }
    }

    /**
     * A pinned shortcut's icon (job 2): the home list's row shows the icon its app gave the shortcut,
     * which the launcher asks the platform for, instead of a blank: it asked for the app's manifest
     * shortcuts only, and a shortcut pinned from a request is not one.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = PinnedIconShadow.class)
    public void aPinnedShortcutShowsItsIconOnTheHomeList() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, pinNewMessage()).setup().get();
        RecyclerView list = activity.findViewById(dralalio.launcher.R.id.recycler_view);
        int row = awaitRows(list, 1).get(0);
        android.graphics.drawable.Drawable icon = null;
        for (int tries = 0; tries < 50 && (icon == null || icon.getIntrinsicWidth() <= 0); tries++) {
            icon = ((android.widget.ImageView) shownRow(list, row).findViewById(dralalio.launcher.R.id.icon_image_view)).getDrawable();
            Thread.sleep(100);
        }
        assertTrue("the row shows the shortcut's icon: " + icon, icon != null && icon.getIntrinsicWidth() > 0);
    }

    /** The platform's launcher apps holding the shortcut the launcher pinned, with its icon: a query for pinned shortcuts finds it. */
    @org.robolectric.annotation.Implements(LauncherApps.class)
    public static class PinnedIconShadow extends org.robolectric.shadows.ShadowLauncherApps {
        @org.robolectric.annotation.Implementation
        @Override
        protected List<ShortcutInfo> getShortcuts(LauncherApps.ShortcutQuery query, android.os.UserHandle user) {
            List<ShortcutInfo> found = new ArrayList<>();
            if (((int) org.robolectric.util.ReflectionHelpers.getField(query, "mQueryFlags") & LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED) != 0) {
                ShortcutInfo pinned = new ShortcutInfo.Builder(RuntimeEnvironment.getApplication(), "compose").setShortLabel("New message")
                        .setIcon(android.graphics.drawable.Icon.createWithBitmap(android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888)))
                        .setIntent(new Intent(Intent.ACTION_VIEW)).build();
                pinned.addFlags(ShortcutInfo.FLAG_PINNED);
                found.add(pinned);
            }
            return found;
        }
    }

    /** The text views under view, outside skip, showing text (the edit texts when text is null). */
    @SuppressWarnings("unchecked")
    private static <T extends android.widget.TextView> void collectViews(View view, View skip, String text, List<T> out) {
        if (view == skip) {
            return;
        }
        if (text == null ? view instanceof android.widget.EditText
                : view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            out.add((T) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectViews(((android.view.ViewGroup) view).getChildAt(i), skip, text, out);
            }
        }
    }

    /** The home list's row at position, scrolled into view. */
    private static View shownRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The positions of the home list's "New message" rows, once there are [count] of them. */
    private static List<Integer> awaitRows(RecyclerView list, int count) throws InterruptedException {
        List<Integer> rows = new ArrayList<>();
        for (int tries = 0; tries < 50 && rows.size() != count; tries++) {
            ShadowLooper.idleMainLooper();
            rows.clear();
            List items = ((app.launcher.LinkScreenOwner) list.getAdapter()).items;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof app.launcher.HomeScreen.AppRow
                        && "New message".equals(((app.launcher.HomeScreen.AppRow) items.get(i)).app.label)) rows.add(i);
            }
            Thread.sleep(100);
        }
        assertEquals(count, rows.size());
        return rows;
    }

    /** Long-presses the home list's row at [position], brought into view, and taps its popup's option. */
    private static void tapOption(HomeActivity activity, RecyclerView list, int position, int option) throws InterruptedException {
        assertTrue(shownRow(list, position).performLongClick());
        View tap = null;
        for (int tries = 0; tries < 50 && tap == null; tries++) {
            ShadowLooper.idleMainLooper();
            tap = SettingsActivityTest.findText(activity.getWindow().getDecorView(), activity.getString(option));
            Thread.sleep(100);
        }
        while (!tap.hasOnClickListeners()) {
            tap = (View) tap.getParent();
        }
        assertTrue(tap.performClick());
    }

    /**
     * Pins a requesting app's "New message" shortcut through the pin request screen's OK and gives
     * the home screen it starts next; the launcher then holds the shortcut host permission.
     */
    private static Intent pinNewMessage() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        ShortcutInfo shortcut = new ShortcutInfo.Builder(application, "compose")
                .setShortLabel("New message")
                .setIntent(new Intent(Intent.ACTION_VIEW))
                .build();
        Robolectric.buildActivity(AddItemActivity.class, new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT)
                .putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, new LauncherApps.PinItemRequest(
                        new ShortcutPinRequest(shortcut), LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT))).setup();
        assertTrue(SetAsDefaultPromptTest.awaitDialogWith("OK").performClick());
        Intent home = awaitStartedActivity(application);
        // The default home app may pin and unpin other apps' shortcuts.
        shadowOf(application.getSystemService(LauncherApps.class)).setHasShortcutHostPermission(true);
        return home;
    }

    /** The activity the app starts next (the home screen after a confirmed pin), once it is started (null after five seconds). */
    private static Intent awaitStartedActivity(Application application) throws InterruptedException {
        Intent started = null;
        for (int tries = 0; tries < 50 && started == null; tries++) {
            ShadowLooper.idleMainLooper();
            started = shadowOf(application).getNextStartedActivity();
            Thread.sleep(100);
        }
        return started;
    }

    /** The pin request a requesting app's shortcut travels in, as the platform hands it over. */
    static class ShortcutPinRequest extends IPinItemRequest.Stub {
        private final ShortcutInfo shortcut;
        boolean accepted;

        ShortcutPinRequest(ShortcutInfo shortcut) {
            this.shortcut = shortcut;
        }

        @Override public boolean isValid() { return true; }
        @Override public boolean accept(Bundle options) { accepted = true; return true; }
        @Override public ShortcutInfo getShortcutInfo() { return shortcut; }
        @Override public AppWidgetProviderInfo getAppWidgetProviderInfo() { return null; }
        @Override public Bundle getExtras() { return null; }
    }

    /** The platform's launcher apps, which find no shortcut the requesting app pinned before (Robolectric lists dynamic ones only). */
    @org.robolectric.annotation.Implements(LauncherApps.class)
    public static class PinnedShortcutsShadow extends org.robolectric.shadows.ShadowLauncherApps {
        @org.robolectric.annotation.Implementation
        @Override
        protected List<ShortcutInfo> getShortcuts(LauncherApps.ShortcutQuery query, android.os.UserHandle user) {
            try {
                return super.getShortcuts(query, user);
            } catch (UnsupportedOperationException pinnedQuery) {
                return new ArrayList<>();
            }
        }
    }

    /** The launcher's application for a user who accepted the terms on an earlier start. */
    public static class TermsAcceptedApplication extends LauncherApplication {
        @Override
        public void onCreate() {
            getSharedPreferences("dralalio.launcher_preferences", MODE_PRIVATE).edit()
                    .putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 1).commit();
            super.onCreate();
        }
    }
}
