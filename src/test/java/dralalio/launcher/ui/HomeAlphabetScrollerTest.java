package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.SectionFastScroller;
import app.launcher.SectionItem;
import app.launcher.TextSection;
import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.lock_screen.LockScreenService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * The side alphabet scroller of the home screen's app list (job 1) and the lock-screen action its
 * double tap runs (job 25), on the home screen HomeActivity builds for the installed apps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeAlphabetScrollerTest.AppsApplication.class)
public class HomeAlphabetScrollerTest {
    static final String APPS = "org.example.alarm=Alarm,org.example.books=Books,org.example.camera=Camera,"
            + "org.example.drive=Drive,org.example.email=Email,org.example.files=Files,org.example.gallery=Gallery,"
            + "org.example.health=Health,org.example.inbox=Inbox,org.example.jobs=Jobs,org.example.keep=Keep,"
            + "org.example.lens=Lens,org.example.maps=Maps,org.example.news=News,org.example.office=Office,"
            + "org.example.photos=Photos,org.example.quiz=Quiz,org.example.radio=Radio,org.example.shop=Shop,"
            + "org.example.tasks=Tasks,org.example.uber=Uber,org.example.video=Video";

    @After
    public void disconnectService() {
        LockScreenService.instance = null;
        ShadowChoreographer.setPaused(false);
        dralalio.launcher.notification.NotificationListener.refPreserve = null;
    }

    /**
     * Job 1: the scroller beside the app list shows the first letters of the installed apps, and
     * touching a letter scrolls the list to the first app under it.
     */
    @Test
    public void scrollerShowsTheAppsFirstLettersAndTouchingOneScrollsToItsApp() throws Exception {
        HomeActivity activity = startHome();
        SectionFastScroller scroller = activity.sectionRows.scroller;
        List<String> letters = new ArrayList<>();
        for (Object section : scroller.sections) {
            letters.add(((TextSection) ((SectionItem) section).content).text);
        }
        assertEquals(List.of("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
                "P", "Q", "R", "S", "T", "U", "V"), letters);

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(0, layout.findFirstVisibleItemPosition());
        long now = SystemClock.uptimeMillis();
        touch(activity, scroller, letters.indexOf("H"), MotionEvent.ACTION_DOWN, now);
        ShadowLooper.idleMainLooper();

        View row = layout.findViewByPosition(((SectionItem) scroller.sections.get(letters.indexOf("H"))).index);
        assertNotNull(row);
        assertEquals("Health", ((TextView) row.findViewById(R.id.header_text_view)).getText().toString());
        // The row sits just below the search toolbar.
        assertTrue(scroller.scrollOffset > 0);
        assertEquals(scroller.scrollOffset, row.getTop());
        assertNotEquals(0, layout.findFirstVisibleItemPosition());
    }

    /** Job 1: in a right-to-left language the scroller stands at the screen's left edge, where a touched letter scrolls to its app. */
    @Test
    @Config(qualifiers = "ar-rEG-ldrtl-w360dp-h720dp-xhdpi")
    public void rightToLeftScrollerStandsAtTheLeftEdge() throws Exception {
        HomeActivity activity = startHome();
        SectionFastScroller scroller = activity.sectionRows.scroller;
        assertTrue(scroller.trackRect.right < scroller.viewWidth / 2);
        touch(activity, scroller, 7, MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis());
        ShadowLooper.idleMainLooper();
        View row = ((RecyclerView) activity.findViewById(R.id.recycler_view)).getLayoutManager()
                .findViewByPosition(((SectionItem) scroller.sections.get(7)).index);
        assertEquals("Health", ((TextView) row.findViewById(R.id.header_text_view)).getText().toString());
    }

    /**
     * Job 1: the home turned to landscape (made anew in the lower window) keeps its whole alphabet on the screen: a
     * touch on its last letter scrolls the list to that letter's app.
     */
    @Test
    public void turnedToLandscapeTheLastLetterIsWithinReach() throws Exception {
        startHome();
        RuntimeEnvironment.setQualifiers("+land");
        HomeActivity activity = startHome();
        SectionFastScroller scroller = activity.sectionRows.scroller;
        int last = scroller.sections.size() - 1;
        touch(activity, scroller, last, MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis());
        ShadowLooper.idleMainLooper();
        View row = ((RecyclerView) activity.findViewById(R.id.recycler_view)).getLayoutManager()
                .findViewByPosition(((SectionItem) scroller.sections.get(last)).index);
        assertNotNull(row);
        assertEquals("Video", ((TextView) row.findViewById(R.id.header_text_view)).getText().toString());
    }

    /**
     * Job 1: the home in landscape under the status bar it shows (its root the bar's height shorter than the display)
     * keeps its whole alphabet within the root: a touch on its last letter scrolls the list to that letter's app,
     * instead of the letter standing past the home's foot, out of reach.
     */
    @Test
    @Config(qualifiers = "w720dp-h360dp-land-xhdpi")
    public void underTheStatusBarInLandscapeTheLastLetterIsWithinReach() throws Exception {
        HomeActivity activity = startHome();
        View window = activity.getWindow().getDecorView();
        window.dispatchApplyWindowInsets(new androidx.core.view.WindowInsetsCompat.Builder().setInsets(
                androidx.core.view.WindowInsetsCompat.Type.statusBars(), androidx.core.graphics.Insets.of(0, 48, 0, 0)).build().toWindowInsets());
        window.requestLayout();
        ShadowLooper.idleMainLooper();
        SectionFastScroller scroller = activity.sectionRows.scroller;
        int last = scroller.sections.size() - 1;
        touch(activity, scroller, last, MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis());
        ShadowLooper.idleMainLooper();
        View row = ((RecyclerView) activity.findViewById(R.id.recycler_view)).getLayoutManager()
                .findViewByPosition(((SectionItem) scroller.sections.get(last)).index);
        assertNotNull(row);
        assertEquals("Video", ((TextView) row.findViewById(R.id.header_text_view)).getText().toString());
    }

    /**
     * Job 1: an app installed while a finger holds the alphabet (Atlas, after Alarm) joins the list, and once the finger
     * lets go each letter leads to its first app again, instead of to the row above it (B to Atlas) until the rows next change.
     */
    @Test
    public void aLetterLeadsToItsAppAfterAnAppJoinedWhileTheAlphabetWasHeld() throws Exception {
        HomeActivity activity = startHome();
        SectionFastScroller scroller = activity.sectionRows.scroller;
        long now = SystemClock.uptimeMillis();
        touch(activity, scroller, 7, MotionEvent.ACTION_DOWN, now);
        ShadowLooper.idleMainLooper();
        HomeActivityTest.installPackages(RuntimeEnvironment.getApplication(), "org.example.atlas=Atlas");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.content.pm.LauncherApps.class)).notifyPackageAdded("org.example.atlas");
        for (int tries = 0; tries < 50 && !activity.getRegistry().currentScreen.getChildren().stream()
                .anyMatch(row -> row instanceof app.launcher.BaseAppListItem && "Atlas".equals(((app.launcher.BaseAppListItem) row).app.label)); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        touch(activity, scroller, 7, MotionEvent.ACTION_UP, now + 2000);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        List<String> expected = new ArrayList<>();
        for (String app : APPS.split(",")) {
            String label = app.split("=")[1];
            expected.add(label.charAt(0) + " " + label);
        }
        assertEquals(expected, awaitLettersAndApps(activity, expected.size()));
    }

    /**
     * Job 1: the letters the held finger pushes aside ease back into the alphabet as the finger lets go, while the
     * press animation plays back, instead of jumping back at once.
     */
    @Test
    public void theLettersBesideTheFingerEaseBackAsItLetsGo() throws Exception {
        HomeActivity activity = startHome();
        SectionFastScroller scroller = activity.sectionRows.scroller;
        long now = SystemClock.uptimeMillis();
        touch(activity, scroller, 7, MotionEvent.ACTION_DOWN, now);
        ShadowLooper.idleMainLooper();
        float finger = (7 + 0.5f) / scroller.sections.size();
        assertTrue(scroller.getScrollOffset(finger) > 0);
        // Frames from here on come as the clock moves on, so the letters can be seen mid-way.
        ShadowChoreographer.setPaused(true);
        touch(activity, scroller, 7, MotionEvent.ACTION_UP, now + 300);
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(scroller.getScrollOffset(finger) > 0);
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0f, scroller.getScrollOffset(finger), 0f);
    }

    /**
     * Job 1: at rest, the alphabet beside the list shows its letters within its column once the apps are listed,
     * instead of leaving them slid out past the column (at the screen's edge) until a first touch on it.
     */
    @Test
    public void theLettersStandInTheirColumnAtRest() throws Exception {
        HomeActivity activity = startHome();
        SectionFastScroller scroller = activity.sectionRows.scroller;
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        List<Float> xs = new ArrayList<>();
        android.graphics.Canvas canvas = new android.graphics.Canvas() {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                xs.add(x);
            }
        };
        ((View) activity.findViewById(R.id.scrollbar_view)).draw(canvas);
        assertEquals(scroller.sections.size(), xs.size());
        for (float x : xs) {
            assertTrue(x + " within " + scroller.trackRect, x >= scroller.trackRect.left && x < scroller.trackRect.right);
        }
    }

    /** Job 1: the list scrolled to its middle keeps its place as its rows are built again (here, "Hide favorite names" switched). */
    @Test
    public void theListKeepsItsPlaceWhenItsRowsAreBuiltAgain() throws Exception {
        HomeActivity activity = startHome();
        LinearLayoutManager layout = (LinearLayoutManager) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getLayoutManager();
        layout.scrollToPositionWithOffset(12, 0);
        ShadowLooper.idleMainLooper();
        RuntimeEnvironment.getApplication().getSharedPreferences("dralalio.launcher_preferences", 0).edit()
                .putBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", true).commit();
        ShadowLooper.idleMainLooper();
        assertEquals(12, layout.findFirstVisibleItemPosition());
    }

    /**
     * Jobs 1 and 10: while a finger holds a letter, its app's notification preview (under the app's row) shows with the
     * app, as the rows of the other letters hide, instead of hiding as though it were under none.
     */
    @Test
    public void aHeldLetterShowsItsAppsNotificationPreview() throws Exception {
        HomeActivity activity = startHome();
        SectionFastScroller scroller = activity.sectionRows.scroller;
        dralalio.launcher.notification.NotificationListener listener =
                Robolectric.buildService(dralalio.launcher.notification.NotificationListener.class).create().get();
        listener.onListenerConnected();
        android.service.notification.StatusBarNotification sbn = new android.service.notification.StatusBarNotification(
                "org.example.maps", "org.example.maps", 1, null, 10001, 0,
                new android.app.Notification.Builder(activity, "trip").setContentTitle("Turn left").build(),
                android.os.Process.myUserHandle(), null, System.currentTimeMillis());
        listener.onNotificationPosted(sbn, null);
        ShadowLooper.idleMainLooper();

        touch(activity, scroller, 12, MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis());
        ShadowLooper.idleMainLooper();

        List<String> shown = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getVisibility() == View.VISIBLE) {
                HomeActivityTest.collectTexts(list.getChildAt(i), shown);
            }
        }
        assertTrue(shown.toString(), shown.containsAll(List.of("Maps", "Turn left")));
    }

    /**
     * Job 25: with the lock screen service connected and the lock-screen action switched on, a
     * double tap on the scroller has the service lock the screen.
     */
    @Test
    public void doubleTapOnTheScrollerLocksTheScreen() throws Exception {
        LockScreenService service = lockScreenActionOn();
        HomeActivity activity = startHome();
        SectionFastScroller scroller = activity.sectionRows.scroller;

        long now = SystemClock.uptimeMillis();
        touch(activity, scroller, 2, MotionEvent.ACTION_DOWN, now);
        touch(activity, scroller, 2, MotionEvent.ACTION_UP, now + 50);
        assertTrue(shadowOf(service).getGlobalActionsPerformed().isEmpty());
        touch(activity, scroller, 2, MotionEvent.ACTION_DOWN, now + 150);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN), shadowOf(service).getGlobalActionsPerformed());
    }

    /** The lock-screen action switched on and its accessibility service connected. */
    private static LockScreenService lockScreenActionOn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("dralalio.launcher_preferences", 0).edit()
                .putBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", true).commit();
        LockScreenService service = Robolectric.setupService(LockScreenService.class);
        service.onServiceConnected();
        return service;
    }

    /**
     * Job 25 beside job 1: with the lock-screen action on, a quick tap on one letter and then on another two rows
     * below scrolls the list to the second letter's app, instead of the two taps being taken as a double tap that
     * locks the screen.
     */
    @Test
    public void quickTapsOnTwoLettersScrollToTheSecondInsteadOfLocking() throws Exception {
        LockScreenService service = lockScreenActionOn();
        HomeActivity activity = startHome();
        SectionFastScroller scroller = activity.sectionRows.scroller;

        long now = SystemClock.uptimeMillis();
        touch(activity, scroller, 2, MotionEvent.ACTION_DOWN, now);
        touch(activity, scroller, 2, MotionEvent.ACTION_UP, now + 50);
        touch(activity, scroller, 4, MotionEvent.ACTION_DOWN, now + 150);
        ShadowLooper.idleMainLooper();

        assertTrue(shadowOf(service).getGlobalActionsPerformed().isEmpty());
        View row = ((RecyclerView) activity.findViewById(R.id.recycler_view)).getLayoutManager()
                .findViewByPosition(((SectionItem) scroller.sections.get(4)).index);
        assertEquals("Email", ((TextView) row.findViewById(R.id.header_text_view)).getText().toString());
        assertEquals(scroller.scrollOffset, row.getTop());
    }

    /** Taps the explanation's "Disable" (its clickable row) and finds the lock-screen action switched off. */
    private static void assertDisableSwitchesTheActionOff(View disable) {
        while (!disable.isClickable()) {
            disable = (View) disable.getParent();
        }
        disable.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("dralalio.launcher_preferences", 0)
                .getBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", true));
    }

    /** The home, its alphabet double tapped with the lock-screen action on and its service off. */
    private static HomeActivity homeDoubleTappedWithTheServiceOff() throws Exception {
        LockScreenService.instance = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("dralalio.launcher_preferences", 0).edit()
                .putBoolean("dralalio.launcher.key.LOCK_SCREEN_ACTION_ENABLED", true).commit();
        HomeActivity activity = startHome();
        long now = SystemClock.uptimeMillis();
        touch(activity, activity.sectionRows.scroller, 2, MotionEvent.ACTION_DOWN, now);
        touch(activity, activity.sectionRows.scroller, 2, MotionEvent.ACTION_UP, now + 50);
        touch(activity, activity.sectionRows.scroller, 2, MotionEvent.ACTION_DOWN, now + 150);
        return activity;
    }

    /**
     * Job 25: the double tap while the lock screen service is off (switched off in the system's
     * settings) explains the service instead of doing nothing; its "Disable" switches the action off.
     */
    @Test
    public void doubleTapWithTheServiceOffExplainsIt() throws Exception {
        HomeActivity activity = homeDoubleTappedWithTheServiceOff();

        View disable = SetAsDefaultPromptTest.awaitDialogWith(activity.getString(R.string.button_disable));
        assertNotNull(disable);
        assertDisableSwitchesTheActionOff(disable);
    }

    /**
     * Job 25: the double tap's explanation of the service (the action on, the service off) open while the home is made
     * again (dark mode) shows again over the new home and its "Disable" there switches the action off, instead of the
     * explanation going with the old window and its answer with it.
     */
    @Test
    public void doubleTapsExplanationOpenOverAHomeMadeAgainShowsAgainAndItsDisableGoesOn() throws Exception {
        HomeActivity activity = homeDoubleTappedWithTheServiceOff();
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith(activity.getString(R.string.button_disable)));
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RuntimeEnvironment.setQualifiers("+night");
        activity.recreate();

        View disable = SetAsDefaultPromptTest.awaitDialogWith(activity.getString(R.string.button_disable));
        assertTrue("the explanation shows over the new home", org.robolectric.shadows.ShadowDialog.getLatestDialog() != shown);
        assertDisableSwitchesTheActionOff(disable);
    }

    /**
     * Job 1: the scroller's letters for other labels: an accented one under its plain letter, a
     * lower-case one under its capital, those starting with a digit or a symbol under "#" first, and
     * a Cyrillic one under its own letter after the Latin ones.
     */
    @Test
    @Config(application = MixedLabelsApplication.class)
    public void accentedLowerCaseSymbolAndCyrillicLabelsGetTheirLetters() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        List<String> letters = new ArrayList<>();
        for (int tries = 0; tries < 50 && letters.size() < 5; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            letters.clear();
            for (Object section : activity.sectionRows.scroller.sections) {
                letters.add(((TextSection) ((SectionItem) section).content).text);
            }
        }
        assertEquals(List.of("#", "A", "B", "E", "\u042f"), letters);
    }

    /**
     * Job 1: in Swedish, whose alphabet ends with Å, Ä and Ö, the alphabetical list (smart sort off)
     * lists Åtta and Öppna after Zoom, each under its own letter at the scroller's end, instead of
     * under A and O (O after Z, Åtta under no letter of its own).
     */
    @Test
    @Config(qualifiers = "sv-rSE-w360dp-h720dp-xhdpi", application = SwedishLabelsApplication.class)
    public void swedishLettersAfterZGetTheirOwnLettersAtTheEnd() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        assertEquals(List.of("A Alarm", "Z Zoom", "\u00c5 \u00c5tta", "\u00d6 \u00d6ppna"), awaitLettersAndApps(activity, 4));
    }

    /**
     * Job 1: the system's language changed to Swedish while the home runs (the home made again in it):
     * the list and the scroller follow Swedish as on a start in it, Åtta and Öppna under their own
     * letters after Zoom, instead of keeping the English order and letters (Öppna under O, Åtta under A).
     */
    @Test
    @Config(application = SwedishLabelsApplication.class)
    public void swedishLettersAfterALanguageChangeGetTheirOwnLettersAtTheEnd() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        // Started in English: A, O and Z.
        awaitLettersAndApps(home.get(), 3);
        RuntimeEnvironment.setQualifiers("sv-rSE");
        home.recreate();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        assertEquals(List.of("A Alarm", "Z Zoom", "\u00c5 \u00c5tta", "\u00d6 \u00d6ppna"), awaitLettersAndApps(home.get(), 4));
    }

    /**
     * Job 1: in Turkish, whose capital of a small i is İ (and of the dotless ı, I), an app whose label starts
     * with a small i is listed under İ, as the language sorts it, instead of under an I of its own before İ.
     */
    @Test
    @Config(qualifiers = "tr-rTR-w360dp-h720dp-xhdpi", application = TurkishLabelsApplication.class)
    public void turkishSmallILabelIsListedUnderDottedCapitalI() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        assertEquals(List.of("\u0130 \u0130la\u00e7", "J Jira"), awaitLettersAndApps(activity, 2));
    }

    /**
     * Job 1: in Thai, an app whose label starts with a vowel written before its consonant (เกม, "game") is
     * listed under that consonant (ก), as the language sorts it, instead of under a letter of its vowel.
     */
    @Test
    @Config(qualifiers = "th-rTH-w360dp-h720dp-xhdpi", application = ThaiLabelsApplication.class)
    public void thaiLabelStartingWithAVowelIsListedUnderItsConsonant() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        assertEquals(List.of("\u0e01 \u0e01\u0e25\u0e49\u0e2d\u0e07", "\u0e02 \u0e02\u0e48\u0e32\u0e27"), awaitLettersAndApps(activity, 2));
    }

    /**
     * Job 1: in Japanese, an app whose label starts in katakana (カメラ, "camera") is listed under the hiragana
     * letter of the same sound (か), with which the language sorts it, instead of under a カ of its own
     * that leads in among the か apps (か, カ, き).
     */
    @Test
    @Config(qualifiers = "ja-rJP-w360dp-h720dp-xhdpi", application = JapaneseLabelsApplication.class)
    public void japaneseKatakanaLabelIsListedUnderTheHiraganaOfItsSound() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        assertEquals(List.of("\u304b \u304b\u3044\u3082\u306e", "\u304d \u304d\u3063\u3077"), awaitLettersAndApps(activity, 2));
    }

    /**
     * Job 1: in Czech (as in Slovak), whose alphabet has the letter Ch after H, an app whose label starts with
     * Ch (Chrome) is listed after H's apps under a CH of its own at the alphabet's end, as the language sorts it,
     * instead of under C (with smart sort off, Chrome after Hodiny though the alphabet had it under C).
     */
    @Test
    @Config(qualifiers = "cs-rCZ-w360dp-h720dp-xhdpi", application = CzechLabelsApplication.class)
    public void czechChLabelIsListedUnderItsOwnLetterAfterH() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        assertEquals(List.of("C Cvi\u010den\u00ed", "H Hodiny", "CH Chrome"), awaitLettersAndApps(activity, 3));
    }

    /**
     * Job 1: in Danish (as in Norwegian), which sorts Aa as the letter Å after Ø, an app whose label starts with
     * Aa (Aarhus) is listed under Å with the Å apps it sorts among, instead of under an AA of its own.
     */
    @Test
    @Config(qualifiers = "da-rDK-w360dp-h720dp-xhdpi", application = DanishLabelsApplication.class)
    public void danishAaLabelIsListedUnderTheLetterAa() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        assertEquals(List.of("Z Zebra", "\u00c5 \u00c5ben"), awaitLettersAndApps(activity, 3));
    }

    /**
     * Job 1: in English, which sorts Æ as AE, the alphabetical list (smart sort off) lists Æble among the A apps, between
     * Adobe and Afterpay, under A, instead of under an Æ letter of its own that split the A apps in two.
     */
    @Test
    @Config(application = LigatureLabelsApplication.class)
    public void aeLabelIsListedUnderTheLetterItSortsAs() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        assertEquals(List.of("A Adobe", "B Bank"), awaitLettersAndApps(activity, 2));
    }

    /**
     * Job 1: a picker over the home list (the hidden apps') shows the side alphabet of its apps, instead of no
     * letters: the sections were taken from the rows the screen had before its own.
     */
    @Test
    public void aPickerShowsTheLettersOfItsApps() throws Exception {
        HomeActivity activity = startHome();
        app.launcher.BatchStore store = org.koin.java.KoinJavaComponent.get(app.launcher.BatchStore.class);
        activity.getRegistry().setScreen(new app.launcher.PickedAppsScreen(store.blacklist, new app.launcher.CategoryItem(0, "Hidden apps", 0),
                app -> false, ((app.launcher.TaskHandler) org.koin.java.KoinJavaComponent.get(app.launcher.TaskHandler.class)).usageEnabled));
        HomeActivityTest.awaitTexts(activity.findViewById(R.id.recycler_view), List.of("Hidden apps", "Alarm"));
        List<String> letters = new ArrayList<>();
        for (Object section : activity.sectionRows.scroller.sections) {
            letters.add(((TextSection) ((SectionItem) section).content).text);
        }
        assertEquals(List.of("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
                "P", "Q", "R", "S", "T", "U", "V"), letters);
    }

    /**
     * Job 1: a picker listing its suggested apps first (the favourites', the most used ones) keeps its side alphabet in
     * order, the suggested app at its top under no letter, as on the home list, instead of that app's letter heading
     * the alphabet (V before A).
     */
    @Test
    public void aPickersSuggestedAppAtTheTopIsUnderNoLetter() throws Exception {
        HomeActivity activity = startHome();
        app.launcher.BatchStore store = org.koin.java.KoinJavaComponent.get(app.launcher.BatchStore.class);
        activity.getRegistry().setScreen(new app.launcher.PickedAppsScreen(store.favorites, new app.launcher.CategoryItem(0, "Edit favorites", 0),
                app -> app.label.equals("Video"), ((app.launcher.TaskHandler) org.koin.java.KoinJavaComponent.get(app.launcher.TaskHandler.class)).usageEnabled));
        HomeActivityTest.awaitTexts(activity.findViewById(R.id.recycler_view), List.of("Edit favorites", "Video", "Alarm"));
        List<String> letters = new ArrayList<>();
        for (Object section : activity.sectionRows.scroller.sections) {
            letters.add(((TextSection) ((SectionItem) section).content).text);
        }
        assertEquals(List.of("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
                "P", "Q", "R", "S", "T", "U"), letters);
    }

    /** Opens the home screen and waits until the scroller has a section for each installed app. */
    private static HomeActivity startHome() throws Exception {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        int apps = APPS.split(",").length;
        for (int tries = 0; tries < 50 && activity.sectionRows.scroller.sections.size() < apps; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(apps, activity.sectionRows.scroller.sections.size());
        return activity;
    }

    /** The scroller's letters, each with the app of the row it leads to ("A Alarm"), once there are count of them (or after 5 s). */
    private static List<String> awaitLettersAndApps(HomeActivity activity, int count) throws InterruptedException {
        List<String> letters = new ArrayList<>();
        for (int tries = 0; tries < 50 && letters.size() < count; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            letters.clear();
            for (Object section : activity.sectionRows.scroller.sections) {
                int row = ((SectionItem) section).index;
                letters.add(((TextSection) ((SectionItem) section).content).text + " "
                        + ((app.launcher.BaseAppListItem) activity.getRegistry().currentScreen.getChildren().get(row)).app.label);
            }
        }
        return letters;
    }

    /** A touch on the scroller's column at the middle of the section's row, given to the home screen's root. */
    private static void touch(HomeActivity activity, SectionFastScroller scroller, int section, int action, long time) {
        float x = scroller.trackRect.centerX();
        float y = scroller.trackRect.top + (section + 0.5f) * scroller.trackRect.height() / scroller.sections.size();
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        ((ViewGroup) activity.findViewById(R.id.root_view)).dispatchTouchEvent(event);
        event.recycle();
    }

    /** The launcher on a device with APPS installed, whose user accepted the terms earlier. */
    public static class AppsApplication extends LauncherApplication {
        String apps = APPS;

        @Override
        public void onCreate() {
            HomeActivityTest.installPackages(this, apps);
            getSharedPreferences("dralalio.launcher_preferences", MODE_PRIVATE).edit()
                    .putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 1).commit();
            super.onCreate();
        }
    }

    /** The launcher in alphabetical order (smart sort off) with apps whose labels start with A, Z, Å and Ö. */
    public static class SwedishLabelsApplication extends AppsApplication {
        {
            apps = "org.example.oppna=\u00d6ppna,org.example.zoom=Zoom,org.example.atta=\u00c5tta,org.example.alarm=Alarm";
        }

        @Override
        public void onCreate() {
            getSharedPreferences("dralalio.launcher_preferences", MODE_PRIVATE).edit()
                    .putBoolean("dralalio.launcher.key.SMART_SORT", false).commit();
            super.onCreate();
        }
    }

    /** The launcher in alphabetical order with Adobe, Æble, Afterpay and Bank. */
    public static class LigatureLabelsApplication extends SwedishLabelsApplication {
        {
            apps = "org.example.adobe=Adobe,org.example.aeble=\u00c6ble,org.example.afterpay=Afterpay,org.example.bank=Bank";
        }
    }

    /** The launcher with apps whose labels start with the Turkish dotted capital İ, a small i and a J. */
    public static class TurkishLabelsApplication extends AppsApplication {
        {
            apps = "org.example.ilac=\u0130la\u00e7,org.example.imo=imo,org.example.jira=Jira";
        }
    }

    /** The launcher with Thai apps: กล้อง ("camera"), เกม ("game", its vowel before its consonant ก) and ข่าว ("news"). */
    public static class ThaiLabelsApplication extends AppsApplication {
        {
            apps = "org.example.camera=\u0e01\u0e25\u0e49\u0e2d\u0e07,org.example.game=\u0e40\u0e01\u0e21,org.example.news=\u0e02\u0e48\u0e32\u0e27";
        }
    }

    /** The launcher with Japanese apps: かいもの ("shopping"), カメラ ("camera", in katakana) and きっぷ ("ticket"). */
    public static class JapaneseLabelsApplication extends AppsApplication {
        {
            apps = "org.example.shopping=\u304b\u3044\u3082\u306e,org.example.camera=\u30ab\u30e1\u30e9,org.example.ticket=\u304d\u3063\u3077";
        }
    }

    /** The launcher with Czech apps: Chrome, Hodiny ("clock") and Cvičení ("exercise"). */
    public static class CzechLabelsApplication extends AppsApplication {
        {
            apps = "org.example.chrome=Chrome,org.example.clock=Hodiny,org.example.fitness=Cvi\u010den\u00ed";
        }
    }

    /** The launcher with Danish apps: Aarhus, Åben ("open") and Zebra. */
    public static class DanishLabelsApplication extends AppsApplication {
        {
            apps = "org.example.aarhus=Aarhus,org.example.open=\u00c5ben,org.example.zebra=Zebra";
        }
    }

    /** The launcher with apps whose labels start with an accent, a small letter, a digit, a symbol and a Cyrillic letter. */
    public static class MixedLabelsApplication extends AppsApplication {
        {
            apps = "org.example.eclair=\u00e9clair,org.example.apple=apple,org.example.zip=7-Zip,org.example.home=@Home,"
                    + "org.example.yandex=\u042f\u043d\u0434\u0435\u043a\u0441,org.example.banana=Banana";
        }
    }
}
