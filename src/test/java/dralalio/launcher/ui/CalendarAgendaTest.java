package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;

import app.launcher.AtAGlanceStyleStore;
import app.launcher.AtAGlanceTileViewModel;
import app.launcher.CalendarWidget;
import app.launcher.CalendarWidgetTest;
import app.launcher.DayOfWeekGlanceViewHolder;
import app.launcher.HttpClientHolder;
import app.launcher.MinimalistGlanceTile;
import app.launcher.OnboardingManager;
import app.launcher.ProPurchaseKt;
import backend.BackendServer;
import dralalio.launcher.ataglance.DayOfWeekStyles;
import dralalio.launcher.ataglance.MinimalistTextStyles;
import dralalio.launcher.ataglance.NoClockStyle;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class CalendarAgendaTest {

    private BackendServer server;

    @Before
    public void serveFonts() throws Exception {
        server = AtAGlanceHomeTest.serveFontsFromBackend();
    }

    @After
    public void stopBackend() {
        System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
        server.close();
        com.android.billingclient.api.BillingStandIn.reset();
    }

    /**
     * Calendar agenda (job 8): a tap on the date of the minimalist at-a-glance tile the home
     * list shows (the stored style's) first shows the agenda tip; its OK opens the agenda
     * (CalendarDialog, its rows from CalendarDialogAdapter), which lists the coming event of the
     * calendar provider under its day's heading, after the create-event row.
     */
    @Test
    public void tappingTheTilesDateOpensTheAgendaListingTheEvent() {
        View tip = agendaTip(CalendarWidgetTest.CalendarProvider.class);
        assertNotNull("the agenda tip is shown", tip);
        assertTrue(tip.performClick());

        assertNotNull("the agenda lists the event", SetAsDefaultPromptTest.awaitDialogWith("Dentist"));
        List<String> shown = new ArrayList<>();
        HomeActivityTest.collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        assertTrue("the agenda is titled Upcoming: " + shown, shown.contains("Upcoming"));
        assertTrue("the agenda offers to create an event: " + shown, shown.contains("Create event"));
    }

    /** The agenda tip (job 8) tells to tap the date, which opened it, not the clock, whose tap opens the alarms. */
    @Test
    public void theAgendaTipSaysToTapTheDate() {
        assertNotNull(agendaTip(CalendarWidgetTest.CalendarProvider.class));
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Tap the date to see your upcoming events."));
    }

    /** The agenda tip (job 8) goes with its OK: the agenda it opens is the only sheet shown, no tip is left behind it. */
    @Test
    public void theAgendaTipsOkLeavesNoTipBehindTheAgenda() {
        assertTrue(agendaTip(CalendarWidgetTest.CalendarProvider.class).performClick());
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Dentist"));
        List<String> shown = new ArrayList<>();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                HomeActivityTest.collectTexts(dialog.getWindow().getDecorView(), shown);
            }
        }
        assertTrue(shown.toString(), shown.contains("Dentist") && !shown.contains("Tap the date to see your upcoming events."));
    }

    /** A tap on an agenda's event (job 8) opens that occurrence in the calendar: the event at its begin and end. */
    @Test
    public void tappingAnAgendasEventOpensItsOccurrence() {
        MidnightProvider.midnight = System.currentTimeMillis();
        assertTrue(agendaTip(MidnightProvider.class).performClick());
        AppPopupTest.tap(SetAsDefaultPromptTest.awaitDialogWith("Dentist"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("content://com.android.calendar/events/9", opened.getDataString());
        assertEquals(MidnightProvider.midnight + 3_600_000, opened.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(MidnightProvider.midnight + 7_200_000, opened.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
    }

    /**
     * A tap on an all-day event on the day the clocks go back (at 2:00, east of UTC) opens it at the provider's
     * times, its UTC midnights, the end too: not an hour past its UTC midnight, which the calendar shows as a day
     * more (the device's zone is twelve hours east of UTC, an hour less from 2:00 in three days).
     */
    @Test
    public void tappingAnAllDayEventOnTheDayTheClocksGoBackOpensItAtItsOwnEnd() {
        ClockChangeDayProvider.day = LocalDate.now(ZoneOffset.ofHours(12)).plusDays(3);
        LocalDate day = ClockChangeDayProvider.day, start = day.plusDays(60);
        TimeZone.setDefault(new java.util.SimpleTimeZone(11 * 3_600_000, "GMT+12:00", start.getMonthValue() - 1, start.getDayOfMonth(), 0, 7_200_000,
                day.getMonthValue() - 1, day.getDayOfMonth(), 0, 7_200_000));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        assertTrue(agendaTip(ClockChangeDayProvider.class).performClick());
        AppPopupTest.tap(SetAsDefaultPromptTest.awaitDialogWith("Holiday"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        long begin = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        assertEquals(begin, opened.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(begin + 86_400_000, opened.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
    }

    /**
     * A tap on an all-day event of the day before the clocks go forward at midnight, west of UTC (from 0:00 to 1:00, as in
     * Chile, Paraguay or Cuba), opens it ending at its UTC midnight, not an hour past it, which the calendar shows as a
     * day more: its day ends at 1:00 of the next, whose midnight is skipped (the device's zone is four hours west of UTC,
     * an hour less from midnight in three days).
     */
    @Test
    public void tappingAnAllDayEventTheDayBeforeTheClocksGoForwardAtMidnightOpensItAtItsOwnEnd() {
        LocalDate change = LocalDate.now(ZoneOffset.ofHours(-4)).plusDays(3), end = change.plusDays(60);
        ClockChangeDayProvider.day = change.minusDays(1);
        TimeZone.setDefault(new java.util.SimpleTimeZone(-4 * 3_600_000, "GMT-03:00", change.getMonthValue() - 1, change.getDayOfMonth(), 0, 0,
                end.getMonthValue() - 1, end.getDayOfMonth(), 0, 0));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        assertTrue(agendaTip(ClockChangeDayProvider.class).performClick());
        AppPopupTest.tap(SetAsDefaultPromptTest.awaitDialogWith("Holiday"));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        long begin = ClockChangeDayProvider.day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        assertEquals(begin, opened.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(begin + 86_400_000, opened.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
    }

    /** On the no-clock card (the style "none"), the date and the next event, a tap on the date opens the agenda too. */
    @Test
    public void tappingTheNoClockCardsDateOpensTheAgenda() {
        Robolectric.setupContentProvider(CalendarWidgetTest.CalendarProvider.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).applyStyle(new NoClockStyle.Serialized());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(AtAGlanceHomeTest.awaitTopTile(activity, AtAGlanceTileViewModel.class).dateText.performClick());
        assertTrue(SetAsDefaultPromptTest.awaitDialogWith("OK").performClick());

        assertNotNull("the agenda lists the event", SetAsDefaultPromptTest.awaitDialogWith("Dentist"));
    }

    /** On the day-of-week card, which shows the date under the day's name, a tap on the date opens the agenda as on the other cards. */
    @Test
    public void tappingTheDayOfWeekCardsDateOpensTheAgenda() {
        Robolectric.setupContentProvider(CalendarWidgetTest.CalendarProvider.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).applyStyle(DayOfWeekStyles.THICK);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(AtAGlanceHomeTest.awaitTopTile(activity, DayOfWeekGlanceViewHolder.class).dateText.performClick());
        assertTrue(SetAsDefaultPromptTest.awaitDialogWith("OK").performClick());

        assertNotNull("the agenda lists the event", SetAsDefaultPromptTest.awaitDialogWith("Dentist"));
    }

    /** Events on the home screen (pro) switched on in the clock's sheet without Pro: the Pro screen opens, nothing is stored. */
    @Test
    public void eventsSwitchWithoutProOpensTheProScreen() {
        HomeActivity activity = switchOnEventsInTheClockSheet();
        assertEquals(PurchaseProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false));
    }

    /**
     * Events on the home screen (pro) switched on in the clock's sheet, calendar access refused: the setting goes off again,
     * so the Features page's switch (which reads it alone) does not show events that the clock cannot show.
     */
    @Test
    public void eventsSwitchGoesOffWhenCalendarAccessIsRefused() {
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        HomeActivity activity = switchOnEventsInTheClockSheet();
        assertEquals(Manifest.permission.READ_CALENDAR, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_CALENDAR}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertTrue(!((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false));
    }

    /**
     * Events on the home screen stored on, calendar access given, but no Pro (it ended): the clock shows no events
     * (CalendarWidget.refreshFeatures), so the clock's Calendar page shows their switch off, as the sheet's Pro rows do.
     */
    @Test
    public void theCalendarPagesEventsSwitchIsOffWithoutPro() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit()
                .putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit();
        tapInTheClockSheet("Calendar");
        View row = SetAsDefaultPromptTest.awaitDialogWith("Events on the home screen");
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        assertTrue(!AtAGlanceHomeTest.findIn(row, android.widget.CompoundButton.class).isChecked());
    }

    /**
     * The Calendars row of the clock's Calendar page without Pro shows the calendar filter's Pro sheet; its way to Pro
     * opens the Pro screen and the sheet stays open behind it, as the page asks (keepOpen).
     */
    @Test
    public void calendarsProSheetStaysOpenWhenItsProButtonOpensTheProScreen() {
        HomeActivity activity = tapInTheClockSheet("Calendar", "Calendars");
        ViewGroup buttons = (ViewGroup) SetAsDefaultPromptTest.awaitDialogWith("Keep disabled").getParent();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();

        assertTrue(buttons.getChildAt(buttons.getChildCount() - 1).performClick());
        ShadowLooper.idleMainLooper();
        assertEquals(PurchaseProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue("the Calendars sheet stays open", sheet.isShowing());
    }

    /** With a free trial known, the Calendars Pro sheet's way to Pro shows the trial with "Unlock with Pro" under it. */
    @Test
    public void calendarsProButtonShowsItsTrialNoteUnderTheTrial() {
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit()
                .putInt("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION", 14).commit();
        tapInTheClockSheet("Calendar", "Calendars");
        ViewGroup buttons = (ViewGroup) SetAsDefaultPromptTest.awaitDialogWith("Keep disabled").getParent();
        String main = ((android.widget.TextView) buttons.getChildAt(buttons.getChildCount() - 1)).getText().toString();
        assertTrue(main, main.endsWith("\n" + RuntimeEnvironment.getApplication().getString(dralalio.launcher.R.string.purchase_pro_unlock_feature)));
    }

    /**
     * The agenda's Pro promotion row (without Pro, events off) opens the Pro screen as a feature preview, the source
     * the first commit passes (4, counted from 1 as the themes' 6 and the settings' 3), not as the app details.
     */
    @Test
    public void theAgendasProPromotionOpensTheProScreenAsAFeaturePreview() {
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit().putBoolean("dralalio.launcher.key.ANALYTICS", true).commit();
        assertTrue(agendaTip(CalendarWidgetTest.CalendarProvider.class).performClick());
        View promotion = SetAsDefaultPromptTest.awaitDialogWith("Upgrade to Pro");
        com.google.firebase.analytics.FirebaseAnalytics analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        int before = analytics.getLoggedEvents().size();
        AppPopupTest.tap(promotion);
        ShadowLooper.idleMainLooper();
        assertEquals(PurchaseProActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        List<String> events = analytics.getLoggedEvents();
        events = events.subList(before, events.size());
        assertTrue(events.toString(), events.contains("pro_activity_open_from_feature_preview"));
    }

    /** Opens the home, then the clock's sheet, and taps its Calendar row and then "Events on the home screen". */
    private static HomeActivity switchOnEventsInTheClockSheet() {
        return tapInTheClockSheet("Calendar", "Events on the home screen");
    }

    /** Opens the home, then the clock's sheet, and taps the rows in turn, each in the sheet it opens. */
    private static HomeActivity tapInTheClockSheet(String... rows) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AtAGlanceHomeTest.awaitTopTile(activity, app.launcher.CardViewHolder.class).itemView.performLongClick();
        for (String row : rows) {
            View view = SetAsDefaultPromptTest.awaitDialogWith(row);
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Upcoming events (pro) without calendar access yet: the agenda tip's OK asks for it, and once it is granted
     * the agenda the tap on the date was for opens, listing the coming event (job 8), and the clock widget's
     * calendar line (a permission listener) reads the next event.
     */
    @Test
    public void grantingCalendarAccessFromTheAgendaTipOpensTheAgendaAndBringsTheNextEvent() throws Exception {
        Robolectric.setupContentProvider(CalendarWidgetTest.CalendarProvider.class, CalendarContract.AUTHORITY);
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit()
                .putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit();
        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).applyStyle(MinimalistTextStyles.ALL_STYLES.get(0));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tapDate(AtAGlanceHomeTest.awaitTopTile(activity, MinimalistGlanceTile.class));
        assertTrue(SetAsDefaultPromptTest.awaitDialogWith("OK").performClick());
        for (int tries = 0; tries < 50 && shadowOf(activity).getLastRequestedPermission() == null; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CALENDAR, request.requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        answer(activity, request, PackageManager.PERMISSION_GRANTED);
        assertNotNull("the agenda lists the event", SetAsDefaultPromptTest.awaitDialogWith("Dentist"));
        CalendarWidget widget = KoinJavaComponent.get(CalendarWidget.class);
        for (int tries = 0; tries < 50 && widget.eventInfo.nextEvent == null; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Dentist", String.valueOf(widget.eventInfo.nextEvent.content.title));
    }

    /**
     * Calendar access granted while the home was re-created (turned) under the system's question that the agenda tip's OK
     * asked: the answer the new home gets reaches the waiting request, so the agenda the tap on the date was for opens,
     * listing the coming event, instead of the request waiting for ever on the gone home's answer.
     */
    @Test
    public void calendarAccessGrantedOverARecreatedHomeOpensTheAgenda() {
        Robolectric.setupContentProvider(CalendarWidgetTest.CalendarProvider.class, CalendarContract.AUTHORITY);
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).applyStyle(MinimalistTextStyles.ALL_STYLES.get(0));
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        tapDate(AtAGlanceHomeTest.awaitTopTile(home.get(), MinimalistGlanceTile.class));
        assertTrue(SetAsDefaultPromptTest.awaitDialogWith("OK").performClick());
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(home.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CALENDAR, request.requestedPermissions[0]);
        home.recreate();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        answer(home.get(), request, PackageManager.PERMISSION_GRANTED);
        assertNotNull("the agenda lists the event", SetAsDefaultPromptTest.awaitDialogWith("Dentist"));
    }

    /**
     * A weather user (pro) who turned calendar access down once, with a coming event, the agenda tip seen
     * before and the minimalist clock style.
     */
    private static void weatherUserWhoTurnedCalendarAccessDown() {
        Robolectric.setupContentProvider(CalendarWidgetTest.CalendarProvider.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR, true);
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit()
                .putBoolean("dralalio.launcher.key.WEATHER_ENABLED", true).commit();
        // The agenda tip was seen before.
        ((OnboardingManager) KoinJavaComponent.get(OnboardingManager.class)).setFlag(true, 2L);
        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).applyStyle(MinimalistTextStyles.ALL_STYLES.get(0));
    }

    /**
     * The agenda of a weather user (pro) who turned calendar access down once offers "Show appointments": its tap
     * asks for the access, and once it is granted the agenda lists the coming event.
     */
    @Test
    public void theAgendasShowAppointmentsAsksForCalendarAccessThenListsTheEvent() throws Exception {
        weatherUserWhoTurnedCalendarAccessDown();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tapDate(AtAGlanceHomeTest.awaitTopTile(activity, MinimalistGlanceTile.class));
        AppPopupTest.tap(SetAsDefaultPromptTest.awaitDialogWith("Show appointments"));
        for (int tries = 0; tries < 50 && shadowOf(activity).getLastRequestedPermission() == null; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("the row asks for calendar access", request);
        assertEquals(Manifest.permission.READ_CALENDAR, request.requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull("the agenda lists the event", SetAsDefaultPromptTest.awaitDialogWith("Dentist"));
    }

    /**
     * Calendar access refused while the home was re-created (turned) under the system's question: a later
     * "Show appointments" asks again and, once allowed, the agenda lists the event, instead of taking
     * the old refusal as its answer.
     */
    @Test
    public void showAppointmentsAfterARefusalOverARecreatedHomeAsksAgainAndListsTheEvent() throws Exception {
        weatherUserWhoTurnedCalendarAccessDown();
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest refused = askForCalendarAccess(home.get());
        home.recreate();
        answer(home.get(), refused, PackageManager.PERMISSION_DENIED);

        org.robolectric.shadows.ShadowActivity.PermissionsRequest again = askForCalendarAccess(home.get());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        answer(home.get(), again, PackageManager.PERMISSION_GRANTED);
        List<String> shown = new ArrayList<>();
        for (int tries = 0; tries < 50 && !shown.contains("Dentist"); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown.clear();
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) HomeActivityTest.collectTexts(dialog.getWindow().getDecorView(), shown);
            }
        }
        assertTrue("the agenda that asked lists the event: " + shown, shown.contains("Dentist"));
    }

    /**
     * Job 8: an agenda gone with its home (turned and made again, or closed by the system) is no longer told of the
     * day changes, instead of the clock having every such agenda (one more at each turn) read the calendar again at
     * each new day, time set or zone change for as long as the launcher runs.
     */
    @Test
    public void aGoneHomesAgendaIsNoLongerToldOfDayChanges() {
        Robolectric.setupContentProvider(CalendarWidgetTest.CalendarProvider.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).applyStyle(MinimalistTextStyles.ALL_STYLES.get(0));
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        tapDate(AtAGlanceHomeTest.awaitTopTile(home.get(), MinimalistGlanceTile.class));
        assertTrue(SetAsDefaultPromptTest.awaitDialogWith("OK").performClick());
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Dentist"));
        home.recreate();
        int told = 0;
        for (Object listener : ((app.launcher.AppConfigProvider) KoinJavaComponent.get(app.launcher.AppConfigProvider.class)).broadcaster.items) {
            told += listener instanceof app.launcher.CalendarDialog ? 1 : 0;
        }
        assertEquals(0, told);
    }

    /**
     * Job 8: an agenda closed (Back) is let go by its home: opening and closing it again leaves the home's lifecycle
     * holding no more than before, instead of one more closed agenda (its list and events) at each opening.
     */
    @Test
    public void aClosedAgendaIsNoLongerHeldByItsHome() {
        Robolectric.setupContentProvider(CalendarWidgetTest.CalendarProvider.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).applyStyle(MinimalistTextStyles.ALL_STYLES.get(0));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<Integer> held = new ArrayList<>();
        for (int opened = 0; opened < 2; opened++) {
            tapDate(AtAGlanceHomeTest.awaitTopTile(home, MinimalistGlanceTile.class));
            if (opened == 0) {
                assertTrue(SetAsDefaultPromptTest.awaitDialogWith("OK").performClick());
            }
            assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Dentist"));
            ShadowDialog.getLatestDialog().cancel();
            ShadowLooper.idleMainLooper();
            held.add(((androidx.lifecycle.LifecycleRegistry) home.getLifecycle()).getObserverCount());
        }
        assertEquals(held.get(0), held.get(1));
    }

    /**
     * Job 8: an event changed in the calendar while the agenda is open (edited in the calendar app a tap on it opened,
     * or synced) is listed as changed: the agenda reads the calendar again, instead of listing it as it was until closed.
     */
    @Test
    public void theOpenAgendaListsAnEventAsChangedInTheCalendar() throws Exception {
        ChangingProvider.title = "Dentist";
        assertTrue(agendaTip(ChangingProvider.class).performClick());
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Dentist"));
        ChangingProvider.title = "Doctor";
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(CalendarContract.Events.CONTENT_URI, null);
        List<String> shown = HomeActivityTest.awaitLaidOutTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Doctor");
        assertTrue(shown.toString(), shown.contains("Doctor") && !shown.contains("Dentist"));
    }

    /**
     * Job 8: events on the home screen stored on (Pro) while calendar access is not given (taken away in the system's
     * settings): the home starts, and once the access is given the clock's event line follows the calendar's changes,
     * instead of the launcher failing at each start, as the platform refuses an observer of the calendar without it.
     */
    @Test
    @Config(shadows = CalendarAccessCheckingResolver.class)
    public void withoutCalendarAccessTheHomeStartsAndOnceItIsGivenTheEventLineFollowsTheCalendar() throws Exception {
        ChangingProvider.title = "Dentist";
        Robolectric.setupContentProvider(ChangingProvider.class, CalendarContract.AUTHORITY);
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit()
                .putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_CALENDAR}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Dentist", awaitTheEventLine("Dentist"));
        ChangingProvider.title = "Doctor";
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(CalendarContract.Events.CONTENT_URI, null);
        assertEquals("Doctor", awaitTheEventLine("Doctor"));
    }

    /**
     * Job 8: the agenda of a weather user (Pro) without calendar access opens, offering "Show appointments", and once the
     * access is given there it lists the event and follows the calendar's changes, instead of the agenda failing to open,
     * as the platform refuses an observer of the calendar without the access.
     */
    @Test
    @Config(shadows = CalendarAccessCheckingResolver.class)
    public void withoutCalendarAccessTheAgendaOpensAndOnceItIsGivenFollowsTheCalendar() throws Exception {
        weatherUserWhoTurnedCalendarAccessDown();
        ChangingProvider.title = "Dentist";
        Robolectric.setupContentProvider(ChangingProvider.class, CalendarContract.AUTHORITY);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = askForCalendarAccess(activity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        answer(activity, request, PackageManager.PERMISSION_GRANTED);
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Dentist"));
        ChangingProvider.title = "Doctor";
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(CalendarContract.Events.CONTENT_URI, null);
        assertTrue(HomeActivityTest.awaitLaidOutTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Doctor").contains("Doctor"));
    }

    /** Runs the main looper until the clock widget's next event is titled title, 5 s at most; gives the title it has then. */
    private static String awaitTheEventLine(String title) throws InterruptedException {
        CalendarWidget widget = KoinJavaComponent.get(CalendarWidget.class);
        for (int tries = 0; tries < 50 && (widget.eventInfo.nextEvent == null || !title.contentEquals(widget.eventInfo.nextEvent.content.title)); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return widget.eventInfo.nextEvent == null ? null : String.valueOf(widget.eventInfo.nextEvent.content.title);
    }

    /** The platform's content service, which refuses an observer of the calendar provider to an app without calendar access. */
    @Implements(android.content.ContentResolver.class)
    public static class CalendarAccessCheckingResolver extends org.robolectric.shadows.ShadowContentResolver {
        @Implementation
        @Override
        protected void registerContentObserver(android.net.Uri uri, boolean descendants, android.database.ContentObserver observer) {
            if (CalendarContract.AUTHORITY.equals(uri.getAuthority())
                    && RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("Permission Denial: opening provider com.android.providers.calendar.CalendarProvider2 requires android.permission.READ_CALENDAR");
            }
            super.registerContentObserver(uri, descendants, observer);
        }
    }

    /** The device's calendar provider: one event in an hour, titled [title] as the calendar holds it now. */
    public static class ChangingProvider extends CalendarWidgetTest.CalendarProvider {
        static volatile String title;

        @Override
        public List<Object[]> rows(long now) {
            List<Object[]> rows = new ArrayList<>();
            rows.add(new Object[]{7L, title, now + 3_600_000, now + 7_200_000, 0, 1L});
            return rows;
        }
    }

    /** Hands the system's answer to the permission request to activity, as the platform does (which ends the request there). */
    private static void answer(HomeActivity activity, org.robolectric.shadows.ShadowActivity.PermissionsRequest request, int result) {
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, android.app.Activity.RESULT_OK,
                new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    /** Taps the agenda's "Show appointments" on the home's clock tile and gives the calendar access request it makes. */
    private static org.robolectric.shadows.ShadowActivity.PermissionsRequest askForCalendarAccess(HomeActivity activity) throws InterruptedException {
        tapDate(AtAGlanceHomeTest.awaitTopTile(activity, MinimalistGlanceTile.class));
        AppPopupTest.tap(SetAsDefaultPromptTest.awaitDialogWith("Show appointments"));
        for (int tries = 0; tries < 50 && shadowOf(activity).getLastRequestedPermission() == null; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("the row asks for calendar access", shadowOf(activity).getLastRequestedPermission());
        return shadowOf(activity).getLastRequestedPermission();
    }

    /**
     * An all-day event is listed under its own day's heading: the provider gives its day from UTC
     * midnight, which is the evening before in New York (the device's zone from its start), and the
     * agenda takes it as that day's local one.
     */
    @Test
    @Config(application = NewYorkApplication.class)
    public void anAllDayEventOfTomorrowIsListedUnderTomorrow() {
        assertTrue(agendaTip(AllDayProvider.class).performClick());

        assertNotNull("the agenda lists the event", SetAsDefaultPromptTest.awaitDialogWith("Holiday"));
        List<String> shown = new ArrayList<>();
        HomeActivityTest.collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        assertTrue("the all-day event is under Tomorrow: " + shown,
                shown.contains("Tomorrow") && shown.indexOf("Tomorrow") < shown.indexOf("Holiday"));
    }

    /**
     * An all-day event on the day the clocks go forward at 2:00, east of UTC, is listed under its own day's
     * heading, not the day before's: its local midnight is taken at that midnight's offset, not at the offset
     * of its UTC midnight, which comes after the change (the device's zone is set twelve hours east of UTC,
     * an hour more from 2:00 in three days, and named after its summer time, which the headings take).
     */
    @Test
    public void anAllDayEventOnTheDayTheClocksGoForwardIsListedUnderThatDay() {
        ClockChangeDayProvider.day = LocalDate.now(ZoneOffset.ofHours(12)).plusDays(3);
        LocalDate day = ClockChangeDayProvider.day, end = day.plusDays(60);
        TimeZone.setDefault(new java.util.SimpleTimeZone(12 * 3_600_000, "GMT+13:00", day.getMonthValue() - 1, day.getDayOfMonth(), 0, 7_200_000,
                end.getMonthValue() - 1, end.getDayOfMonth(), 0, 7_200_000));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        assertTrue(agendaTip(ClockChangeDayProvider.class).performClick());
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Holiday"));
        List<String> shown = new ArrayList<>();
        HomeActivityTest.collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        String heading = android.text.format.DateUtils.formatDateTime(RuntimeEnvironment.getApplication(), day.atTime(12, 0).toInstant(ZoneOffset.ofHours(13)).toEpochMilli(),
                android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY | android.text.format.DateUtils.FORMAT_SHOW_DATE);
        assertTrue(heading + " " + shown, shown.indexOf(heading) >= 0 && shown.indexOf(heading) < shown.indexOf("Holiday"));
    }

    /**
     * An all-day event on the day the clocks go forward at midnight, west of UTC (from 0:00 to 1:00, as in Chile, Paraguay or
     * Cuba), is listed under its own day's heading, not the day before's: that day begins at 1:00, not at the 23:00 before,
     * the instant its UTC midnight gave at the day before's offset (the device's zone is four hours west of UTC, an hour
     * less from midnight in three days, and named after its summer time, which the headings take).
     */
    @Test
    public void anAllDayEventOnTheDayTheClocksGoForwardAtMidnightIsListedUnderThatDay() {
        ClockChangeDayProvider.day = LocalDate.now(ZoneOffset.ofHours(-4)).plusDays(3);
        LocalDate day = ClockChangeDayProvider.day, end = day.plusDays(60);
        TimeZone.setDefault(new java.util.SimpleTimeZone(-4 * 3_600_000, "GMT-03:00", day.getMonthValue() - 1, day.getDayOfMonth(), 0, 0,
                end.getMonthValue() - 1, end.getDayOfMonth(), 0, 0));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        assertTrue(agendaTip(ClockChangeDayProvider.class).performClick());
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Holiday"));
        List<String> shown = new ArrayList<>();
        HomeActivityTest.collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        String heading = android.text.format.DateUtils.formatDateTime(RuntimeEnvironment.getApplication(), day.atTime(12, 0).toInstant(ZoneOffset.ofHours(-3)).toEpochMilli(),
                android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY | android.text.format.DateUtils.FORMAT_SHOW_DATE);
        assertTrue(heading + " " + shown, shown.indexOf(heading) >= 0 && shown.indexOf(heading) < shown.indexOf("Holiday"));
    }

    /** The device's calendar provider: an all-day event on [day], dated as the provider dates it (its UTC day). */
    public static class ClockChangeDayProvider extends CalendarWidgetTest.CalendarProvider {
        static LocalDate day;

        @Override
        public List<Object[]> rows(long now) {
            long begin = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            List<Object[]> rows = new ArrayList<>();
            rows.add(new Object[]{8L, "Holiday", begin, begin + 86_400_000, 1, 1L});
            return rows;
        }
    }

    /**
     * The agenda lists the all-day events of today and of its seventh day whatever the hour: west of
     * UTC in the evening (the provider's UTC day of today already over) and east of UTC in the
     * morning (the seventh day's UTC day not yet begun) alike.
     */
    @Test
    public void theAgendaListsTodaysAndTheSeventhDaysAllDayEventsAtAnyHour() {
        // A zone whose date differs from UTC's now: east of UTC from 10:00 UTC on, else west of it.
        TimeZone.setDefault(TimeZone.getTimeZone(java.time.LocalTime.now(ZoneOffset.UTC).getHour() >= 10 ? "Pacific/Kiritimati" : "Etc/GMT+11"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        ShadowLooper.idleMainLooper();
        assertTrue(agendaTip(AllDayWeekProvider.class).performClick());
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Trip"));
        List<String> shown = new ArrayList<>();
        HomeActivityTest.collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Holiday") && shown.contains("Trip"));
    }

    /**
     * In a week whose clocks go back an hour (a day of 25 hours), the agenda lists its seventh day's all-day event
     * just after midnight too: its days end at the same hour seven days on, not seven times 24 hours on, which is
     * an hour earlier (the device's zone is set where it is 0:30 now, in summer time that ends at 2:00 in three
     * days, and named after that summer time).
     */
    @Test
    public void theAgendaListsTheSeventhDaysAllDayEventAfterMidnightInAWeekTheClocksGoBack() {
        long minute = System.currentTimeMillis() / 60_000;
        int offset = (int) ((Math.floorMod(30 - minute, 1440L) + 720) % 1440 - 720);
        LocalDate change = LocalDate.ofEpochDay(Math.floorDiv(minute + offset, 1440L)).plusDays(3), start = change.plusDays(60);
        TimeZone.setDefault(new java.util.SimpleTimeZone((offset - 60) * 60_000, String.format(java.util.Locale.US, "GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60),
                start.getMonthValue() - 1, start.getDayOfMonth(), 0, 7_200_000, change.getMonthValue() - 1, change.getDayOfMonth(), 0, 7_200_000));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        assertTrue(agendaTip(AllDayWeekProvider.class).performClick());
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Holiday"));
        List<String> shown = new ArrayList<>();
        HomeActivityTest.collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.contains("Trip"));
    }

    /**
     * The agenda lists the earliest of a busy week's events, at most its 50, in its own order: west of UTC a
     * timed event tomorrow evening is listed, not the all-day event of the day after, which the provider gives
     * before it (its day from UTC midnight, the evening before in New York).
     */
    @Test
    @Config(application = NewYorkApplication.class)
    public void aBusyWeeksAgendaKeepsTheEarliestEventsInItsOwnOrder() throws Exception {
        assertTrue(agendaTip(BusyWeekProvider.class).performClick());
        View agenda = SetAsDefaultPromptTest.awaitDialogWith("Call 1").getRootView();
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.Collections.singleton(agenda));
        while (!(views.peek() instanceof androidx.recyclerview.widget.RecyclerView)) {
            View view = views.pop();
            for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                views.add(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) views.peek();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        List<String> shown = HomeActivityTest.awaitLaidOutTexts(agenda, "Dinner");
        assertTrue(shown.toString(), shown.contains("Dinner") && !shown.contains("Holiday"));
    }

    /** The device's calendar provider, in the platform's order (by begin): 49 calls from in an hour, an all-day event in two days (UTC day), a dinner the evening before it. */
    public static class BusyWeekProvider extends CalendarWidgetTest.CalendarProvider {
        @Override
        public List<Object[]> rows(long now) {
            long holiday = LocalDate.now(ZoneId.systemDefault()).plusDays(2).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            List<Object[]> rows = new ArrayList<>();
            for (int i = 1; i <= 49; i++) {
                rows.add(new Object[]{100L + i, "Call " + i, now + 3_600_000 + i * 60_000L, now + 3_660_000 + i * 60_000L, 0, 1L});
            }
            rows.add(new Object[]{8L, "Holiday", holiday, holiday + 86_400_000, 1, 1L});
            rows.add(new Object[]{9L, "Dinner", holiday + 3_600_000, holiday + 7_200_000, 0, 1L});
            return rows;
        }
    }

    /** The agenda lists an event that has begun under Today, after the create-event row, not above them. */
    @Test
    public void aRunningEventIsListedUnderToday() {
        assertTrue(agendaTip(RunningProvider.class).performClick());
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Meeting"));
        List<String> shown = new ArrayList<>();
        HomeActivityTest.collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.indexOf("Create event") < shown.indexOf("Today") && shown.indexOf("Today") < shown.indexOf("Meeting"));
    }

    /**
     * Job 8: in the hour the clocks go back (its local times come twice), the agenda lists the coming event, not one
     * that ended half an hour ago as running under Today: the minute the clock shows is the second of the two.
     */
    @Test
    public void inTheHourTheClocksGoBackTheAgendaLeavesOutAnEventThatHasEnded() {
        TimeZone zone = app.launcher.CalendarWidgetTestKt.useZoneWhereTheClocksWentBack();
        try {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            assertTrue(agendaTip(app.launcher.CalendarWidgetTest.EndedAndComingCalendar.class).performClick());
            assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Lunch"));
            List<String> shown = new ArrayList<>();
            HomeActivityTest.collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
            assertTrue(shown.toString(), !shown.contains("Ended"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Upcoming events (pro): an event that has begun shows on the tile's event line as running now, not "0 minutes ago". */
    @Test
    public void aRunningEventShowsAsNowOnTheTile() throws Exception {
        HomeActivity activity = homeWithEventsOnTheTile(RunningProvider.class);
        MinimalistGlanceTile tile = AtAGlanceHomeTest.awaitTopTile(activity, MinimalistGlanceTile.class);
        for (int tries = 0; tries < 50 && !"MEETING".contentEquals(tile.primaryText.getText()); tries++) {
            Thread.sleep(100);
            tile = AtAGlanceHomeTest.awaitTopTile(activity, MinimalistGlanceTile.class);
        }
        assertEquals("MEETING", tile.primaryText.getText().toString());
        assertEquals("NOW", tile.secondaryText.getText().toString());
    }

    /**
     * Upcoming events (pro): an event a quarter of an hour after the clock's minute reads "in 15 minutes" on the tile's
     * event line (one minute before it, "in 1 minute"), not the 14 (and "in 0 minutes") counted from a moment past the minute.
     */
    @Test
    public void anEventAQuarterOfAnHourAfterTheClocksMinuteReadsInFifteenMinutes() throws Exception {
        // Not in the minute's last seconds, so the calendar is read and the tile bound within one minute of the clock.
        while (System.currentTimeMillis() % 60_000 > 30_000) {
            Thread.sleep(100);
        }
        HomeActivity activity = homeWithEventsOnTheTile(QuarterHourProvider.class);
        for (int tries = 0; tries < 50 && !"STANDUP".contentEquals(AtAGlanceHomeTest.awaitTopTile(activity, MinimalistGlanceTile.class).primaryText.getText()); tries++) {
            Thread.sleep(100);
        }
        assertEquals("IN 15 MINUTES", AtAGlanceHomeTest.awaitTopTile(activity, MinimalistGlanceTile.class).secondaryText.getText().toString());
    }

    /** The device's calendar provider: a stand-up a quarter of an hour after the minute the calendar is first read in. */
    public static class QuarterHourProvider extends CalendarWidgetTest.CalendarProvider {
        static long start;

        @Override
        public List<Object[]> rows(long now) {
            if (start == 0) {
                start = now / 60_000 * 60_000 + 900_000;
            }
            List<Object[]> rows = new ArrayList<>();
            rows.add(new Object[]{9L, "Standup", start, start + 900_000, 0, 1L});
            return rows;
        }
    }

    /**
     * Upcoming events (pro): the tile's event line follows the clock: once the event has begun, each minute's
     * tick shows it as "now", whichever of the list's holders binds the tile, not the "in 0 minutes" read before.
     */
    @Test
    public void theTilesEventLineTurnsToNowWhenTheEventBegins() throws Exception {
        HomeActivity activity = homeWithEventsOnTheTile(BeginningProvider.class);
        for (int tries = 0; tries < 50 && !"CALL".contentEquals(AtAGlanceHomeTest.awaitTopTile(activity, MinimalistGlanceTile.class).primaryText.getText()); tries++) {
            Thread.sleep(100);
        }
        Thread.sleep(Math.max(0, BeginningProvider.start - System.currentTimeMillis() + 100));
        for (int tick = 0; tick < 2; tick++) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            for (int tries = 0; tries < 10 || tries < 150 && !"NOW".contentEquals(AtAGlanceHomeTest.awaitTopTile(activity, MinimalistGlanceTile.class).secondaryText.getText()); tries++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
            assertEquals("NOW", AtAGlanceHomeTest.awaitTopTile(activity, MinimalistGlanceTile.class).secondaryText.getText().toString());
        }
    }

    /** Upcoming events (pro) with no event coming: the tile's event line is hidden, not left as an empty block below the clock. */
    @Test
    public void withNoEventComingTheTileShowsNoEventLine() throws Exception {
        HomeActivity activity = homeWithEventsOnTheTile(NoEventProvider.class);
        for (int tries = 0; tries < 30 && AtAGlanceHomeTest.awaitTopTile(activity, MinimalistGlanceTile.class).infoContainer.getVisibility() == View.VISIBLE; tries++) {
            Thread.sleep(100);
        }
        assertEquals(View.GONE, AtAGlanceHomeTest.awaitTopTile(activity, MinimalistGlanceTile.class).infoContainer.getVisibility());
    }

    /** The device's calendar provider: no event. */
    public static class NoEventProvider extends CalendarWidgetTest.CalendarProvider {
        @Override
        public List<Object[]> rows(long now) {
            return new ArrayList<>();
        }
    }

    /**
     * Midnight passing while the agenda is open: at the clock's tick the agenda is read again, and the day of
     * its event, until then Tomorrow, is headed Today (the device's zone is set where midnight is 4 s away).
     */
    @Test
    public void theAgendaHeadsTomorrowsEventTodayOnceMidnightHasPassed() throws Exception {
        View ok = agendaTip(MidnightProvider.class);
        MidnightProvider.midnight = System.currentTimeMillis() / 1000 * 1000 + 4_000;
        long offset = Math.floorMod(-MidnightProvider.midnight, 86_400_000L) / 1000, hours = Math.abs(offset > 50_400 ? offset - 86_400 : offset);
        TimeZone.setDefault(new java.util.SimpleTimeZone((int) (offset > 50_400 ? offset - 86_400 : offset) * 1000,
                String.format(java.util.Locale.US, "GMT%s%02d:%02d:%02d", offset > 50_400 ? "-" : "+", hours / 3600, hours / 60 % 60, hours % 60)));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        assertTrue(ok.performClick());
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Dentist"));

        Thread.sleep(Math.max(0, MidnightProvider.midnight - System.currentTimeMillis() + 100));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        List<String> shown = HomeActivityTest.awaitLaidOutTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Today");
        assertTrue(shown.toString(), shown.indexOf("Today") >= 0 && shown.indexOf("Today") < shown.indexOf("Dentist") && !shown.contains("Tomorrow"));
    }

    /**
     * The time zone changing while the agenda is open, three hours west on the same date: its event of half
     * past midnight, headed Tomorrow, is tonight's now, so it is headed Today (the agenda is read again).
     */
    @Test
    public void theAgendaHeadsAnEventTodayOnceAZoneChangeMovesItToToday() throws Exception {
        View ok = agendaTip(MidnightProvider.class);
        // Where it is 10:00 now: the event begins at 0:30 tomorrow.
        long now = System.currentTimeMillis(), offset = (Math.floorMod(10 * 3_600_000L - now, 86_400_000L) + 43_200_000) % 86_400_000 - 43_200_000;
        MidnightProvider.midnight = now + 13 * 3_600_000L + 1_800_000;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((int) (offset / 60_000) * 60)));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        assertTrue(ok.performClick());
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Dentist"));
        assertTrue(HomeActivityTest.awaitLaidOutTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Dentist").contains("Tomorrow"));

        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((int) (offset / 60_000) * 60 - 3 * 3_600)));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        List<String> shown = HomeActivityTest.awaitLaidOutTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Dentist");
        assertTrue(shown.toString(), shown.indexOf("Today") >= 0 && shown.indexOf("Today") < shown.indexOf("Dentist") && !shown.contains("Tomorrow"));
    }

    /**
     * The device's zone moving a whole day back while the agenda is open (Samoa's Apia, UTC+13, to American Samoa's
     * Pago Pago, UTC-11, across the date line): the event is headed by its date there, not the old zone's, a day later.
     */
    @Test
    public void aZoneChangeAcrossTheDateLineHeadsTheEventByItsNewDate() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Apia"));
        MidnightProvider.midnight = LocalDate.now(ZoneId.of("Pacific/Apia")).plusDays(3).atTime(11, 0).atZone(ZoneId.of("Pacific/Apia")).toInstant().toEpochMilli();
        assertTrue(agendaTip(MidnightProvider.class).performClick());
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Dentist"));

        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Pago_Pago"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        String heading = android.text.format.DateUtils.formatDateTime(RuntimeEnvironment.getApplication(), MidnightProvider.midnight,
                android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY | android.text.format.DateUtils.FORMAT_SHOW_DATE);
        List<String> shown = HomeActivityTest.awaitLaidOutTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), heading);
        assertTrue(heading + " " + shown, shown.indexOf(heading) >= 0 && shown.indexOf(heading) < shown.indexOf("Dentist"));
    }

    /**
     * The 24-hour setting turned on while the agenda is open (the platform tells it as a time change): the agenda is
     * read again and shows its event's time in it, not in the 12-hour format it was first shown in.
     */
    @Test
    public void theAgendaShowsItsTimesInTheTwentyFourHourFormatOnceItIsTurnedOn() throws Exception {
        android.provider.Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.System.TIME_12_24, "12");
        MidnightProvider.midnight = System.currentTimeMillis();
        assertTrue(agendaTip(MidnightProvider.class).performClick());
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Dentist"));

        android.provider.Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), android.provider.Settings.System.TIME_12_24, "24");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        String time = android.text.format.DateUtils.formatDateTime(RuntimeEnvironment.getApplication(), MidnightProvider.midnight + 3_600_000, android.text.format.DateUtils.FORMAT_SHOW_TIME);
        List<String> shown = HomeActivityTest.awaitLaidOutTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), time);
        assertTrue(time + " " + shown, shown.contains(time));
    }

    /** The device's calendar provider: an event an hour after [midnight]. */
    public static class MidnightProvider extends CalendarWidgetTest.CalendarProvider {
        static long midnight;

        @Override
        public List<Object[]> rows(long now) {
            List<Object[]> rows = new ArrayList<>();
            rows.add(new Object[]{9L, "Dentist", midnight + 3_600_000, midnight + 7_200_000, 0, 1L});
            return rows;
        }
    }

    /** The agenda's tip (its "OK") that a tap on the minimalist clock tile's event line shows, [provider] the device's calendar. */
    private static View agendaTip(Class<? extends ContentProvider> provider) {
        Robolectric.setupContentProvider(provider, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).applyStyle(MinimalistTextStyles.ALL_STYLES.get(0));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tapDate(AtAGlanceHomeTest.awaitTopTile(activity, MinimalistGlanceTile.class));
        return SetAsDefaultPromptTest.awaitDialogWith("OK");
    }

    /** A tap on the minimalist tile's date (beside the clock), which opens the agenda as its event line does. */
    private static void tapDate(MinimalistGlanceTile tile) {
        tile.clockView.getOnOutsideClockClickListener().onClick(tile.clockView);
    }

    /** A Pro home whose minimalist clock tile shows the next event of [provider], the device's calendar. */
    private static HomeActivity homeWithEventsOnTheTile(Class<? extends ContentProvider> provider) throws Exception {
        Robolectric.setupContentProvider(provider, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR);
        assertTrue(ProPurchaseKt.buyProThroughBilling());
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit()
                .putBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", true).commit();
        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).applyStyle(MinimalistTextStyles.ALL_STYLES.get(0));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return activity;
    }

    /** The device's calendar provider: a call that begins five seconds after the launcher first reads the calendar. */
    public static class BeginningProvider extends CalendarWidgetTest.CalendarProvider {
        static long start;

        @Override
        public List<Object[]> rows(long now) {
            if (start == 0) {
                start = now + 5_000;
            }
            List<Object[]> rows = new ArrayList<>();
            rows.add(new Object[]{6L, "Call", start, start + 3_600_000, 0, 1L});
            return rows;
        }
    }

    /** The device's calendar provider: an event that began ten minutes ago and runs for another hour. */
    public static class RunningProvider extends CalendarWidgetTest.CalendarProvider {
        @Override
        public List<Object[]> rows(long now) {
            List<Object[]> rows = new ArrayList<>();
            rows.add(new Object[]{5L, "Meeting", now - 600_000, now + 3_600_000, 0, 1L});
            return rows;
        }
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(NewYorkApplication.deviceZone);
    }

    /** The returning user's launcher on a device set to New York's time zone. */
    public static class NewYorkApplication extends HomeActivityTest.ReturningUserApplication {
        static final TimeZone deviceZone = TimeZone.getDefault();

        @Override
        public void onCreate() {
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            super.onCreate();
        }
    }

    /** The device's calendar provider: an event in an hour and an all-day event tomorrow, dated as the provider dates it (UTC days). */
    public static class AllDayProvider extends CalendarWidgetTest.CalendarProvider {
        @Override
        public List<Object[]> rows(long now) {
            long tomorrow = LocalDate.now(ZoneId.systemDefault()).plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            List<Object[]> rows = new ArrayList<>(super.rows(now));
            rows.add(new Object[]{8L, "Holiday", tomorrow, tomorrow + 86_400_000, 1, 1L});
            return rows;
        }
    }

    /** The device's calendar provider, answering its range as the platform does: all-day events today and in seven days (UTC days). */
    public static class AllDayWeekProvider extends CalendarWidgetTest.CalendarProvider {
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            List<String> range = uri.getPathSegments();
            long from = Long.parseLong(range.get(range.size() - 2)), to = Long.parseLong(range.get(range.size() - 1));
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (int day : new int[]{0, 7}) {
                long begin = LocalDate.now(ZoneId.systemDefault()).plusDays(day).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
                if (begin <= to && begin + 86_400_000 >= from) {
                    cursor.addRow(new Object[]{20L + day, day == 0 ? "Holiday" : "Trip", begin, begin + 86_400_000, 1, 1L});
                }
            }
            return cursor;
        }
    }
}
