package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.AtAGlanceStyleStore;
import app.launcher.AtAGlanceTileViewModel;
import app.launcher.CalendarWidget;
import app.launcher.DayOfWeekGlanceViewHolder;
import app.launcher.ClockTile;
import app.launcher.ClockTileViewModel;
import app.launcher.HttpClientHolder;
import app.launcher.MinimalistGlanceTile;
import app.launcher.NamedItem;
import backend.BackendServer;
import dralalio.launcher.R;
import dralalio.launcher.ataglance.DayOfWeekStyles;
import dralalio.launcher.ataglance.HorizontalClockStyles;
import dralalio.launcher.ataglance.MinimalistTextStyles;
import dralalio.launcher.ataglance.NoClockStyle;
import dralalio.launcher.ataglance.VerticalClockStyles;
import dralalio.launcher.ataglance.clock.BasicClockView;
import dralalio.launcher.ataglance.clock.HorizontalClockView;
import dralalio.launcher.ataglance.clock.MinimalistTextClockView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class AtAGlanceHomeTest {
    private BackendServer server;

    @Before
    public void serveFonts() throws Exception {
        server = serveFontsFromBackend();
    }

    @After
    public void stopBackend() {
        com.android.billingclient.api.BillingStandIn.reset();
        System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
        server.close();
    }

    /**
     * The home list opens with the clock tile of the stored style, showing the clock widget's time
     * and date; a style picked afterwards (as the style picker stores it) replaces the tile.
     */
    @Test
    public void homeListShowsTheStoredStylesClockTileAndFollowsThePick() {
        AtAGlanceStyleStore store = KoinJavaComponent.get(AtAGlanceStyleStore.class);
        store.applyStyle(MinimalistTextStyles.ALL_STYLES.get(0));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CalendarWidget clock = KoinJavaComponent.get(CalendarWidget.class);

        MinimalistGlanceTile tile = awaitTopTile(activity, MinimalistGlanceTile.class);
        List<String> segments = new ArrayList<>();
        for (Object segment : tile.clockView.innerTextSegments) {
            segments.add(((NamedItem) segment).name);
        }
        assertTrue("the tile shows the time: " + segments, segments.contains(clock.getTimeText()));
        assertTrue("the tile shows the date: " + segments, segments.contains(clock.formatDate(false).toUpperCase(Locale.ROOT)));

        store.applyStyle(HorizontalClockStyles.bigSmallDefault);
        HorizontalClockView horizontal = (HorizontalClockView) awaitTopTile(activity, ClockTile.class).clockView;
        assertEquals(String.format(Locale.US, "%02d", clock.getTime().getMinute()), horizontal.minutesText);
        android.graphics.Canvas canvas = new android.graphics.Canvas();
        horizontal.draw(canvas);
        assertEquals(horizontal.minutesText, org.robolectric.Shadows.shadowOf(canvas).getDrawnTextEvent(1).text);

        // The default style (the basic clock in the launcher's font).
        store.applyStyle(store.defaultStyle());
        assertEquals(clock.getTimeText(), awaitTopTile(activity, ClockTileViewModel.class).clockView.getText().toString());
    }

    /**
     * The default clock style (no font of its own) draws the time in the launcher's font, the clock
     * style the font setting makes (the default fonts' Josefin Sans), not in the system's font.
     */
    @Test
    public void defaultClockDrawsTheTimeInTheLaunchersFont() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        app.launcher.FontSet fonts = ((dralalio.launcher.text.FontManager) KoinJavaComponent.get(dralalio.launcher.text.FontManager.class)).cachedFontSet;
        assertEquals(fonts.getClock().typeface, awaitTopTile(activity, ClockTileViewModel.class).clockView.getTypeface());
    }

    /**
     * Job 14: with an imported font (Pro), the default clock draws the time at the font's measured clock scale
     * (FONT_SCALE_CLOCK, which the font manager keeps in the set's second clock style), not at its running text's.
     */
    @Test
    public void defaultClockTakesTheImportedFontsClockScale() throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        dralalio.launcher.text.FontManager fontManager = KoinJavaComponent.get(dralalio.launcher.text.FontManager.class);
        fontManager.setVisible(true);
        fontManager.fontsDir.mkdirs();
        try (java.io.InputStream in = application.getResources().openRawResource(R.font.josefin_sans_regular)) {
            Files.write(new java.io.File(fontManager.fontsDir, "Picked.ttf").toPath(), in.readAllBytes());
        }
        ((android.content.SharedPreferences) KoinJavaComponent.get(android.content.SharedPreferences.class)).edit()
                .putInt("dralalio.launcher.key.FONT_TYPE", 1).putString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", "Picked.ttf")
                .putFloat("dralalio.launcher.key.FONT_SCALE", 1f).putFloat("dralalio.launcher.key.FONT_SCALE_CLOCK", 1.5f).commit();
        assertTrue(app.launcher.ProPurchaseKt.buyProThroughBilling());
        for (int i = 0; i < 500 && fontManager.cachedFontSet.getClockSecondary().scale != 1.5f; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BasicClockView clock = awaitTopTile(activity, ClockTileViewModel.class).clockView;
        assertEquals(48f * 1.5f * activity.getResources().getDisplayMetrics().scaledDensity, clock.getTextSizePixels(), 0.01f);
    }

    /** Job 6: the day-of-week card draws the day's name at its font's clock scale (as the default clock does), not at the bare style size. */
    @Test
    public void dayOfWeekCardTakesItsFontsClockScale() throws Exception {
        dralalio.launcher.text.RemoteFont font = DayOfWeekStyles.THICK.weekDayTextFont;
        // The style's font on the device, its clock scale measured earlier (1.5).
        java.io.File remote = new java.io.File(((dralalio.launcher.text.FontManager) KoinJavaComponent.get(dralalio.launcher.text.FontManager.class)).fontsDir, "remote");
        remote.mkdirs();
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.font.josefin_sans_regular)) {
            Files.write(new java.io.File(remote, font.fileName()).toPath(), in.readAllBytes());
        }
        ((dralalio.launcher.savesystem.Database) KoinJavaComponent.get(dralalio.launcher.savesystem.Database.class)).getFontSettingsStore()
                .insert(new app.launcher.FontScaleParams(font.id, font.variant, 1f, 1f, 1.5f));
        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).applyStyle(DayOfWeekStyles.THICK);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DayOfWeekGlanceViewHolder tile = awaitTopTile(activity, DayOfWeekGlanceViewHolder.class);
        assertEquals(DayOfWeekStyles.THICK.weekDayTextSizeDp * 1.5f * activity.getResources().getDisplayMetrics().density, tile.getClockText().getTextSize(), 0.01f);
    }

    /** Job 6: in a right-to-left language (Arabic) the default clock card draws its time at its start, the right edge, where its date stands, instead of at the left edge. */
    @Test
    @Config(qualifiers = "ar-rEG-ldrtl-w360dp-h720dp-xhdpi")
    public void rightToLeftClockDrawsTheTimeAtTheRightEdge() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BasicClockView clock = awaitTopTile(activity, ClockTileViewModel.class).clockView;
        List<Float> drawnAt = textsDrawnAt(clock);
        assertEquals(1, drawnAt.size());
        assertTrue("the time drawn at x " + drawnAt, drawnAt.get(0) > clock.getWidth() / 2f);
    }

    /** Job 6: in a right-to-left language the horizontal clock card's time stands at the card's start, the right edge, where its date stands, instead of at the left edge. */
    @Test
    @Config(qualifiers = "ar-rEG-ldrtl-w360dp-h720dp-xhdpi")
    public void rightToLeftHorizontalClockStandsAtTheRightEdge() {
        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).applyStyle(HorizontalClockStyles.bigSmallDefault);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View clock = awaitTopTile(activity, ClockTile.class).clockView;
        List<Float> drawnAt = textsDrawnAt(clock);
        assertEquals(2, drawnAt.size());
        assertTrue("the hours drawn at x " + drawnAt + " of a clock at " + clock.getLeft(),
                clock.getLeft() + drawnAt.get(0) > ((View) clock.getParent()).getWidth() / 2f);
    }

    /** Job 6: in Korean, with the device's 12-hour clock, the default clock card reads its time as the device does, the AM/PM mark before the hour ("오후 2:05"), not after it. */
    @Test
    @Config(qualifiers = "ko-rKR-w360dp-h720dp-xhdpi")
    public void koreanClockPutsItsAmPmMarkBeforeTheHour() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String time = awaitTopTile(activity, ClockTileViewModel.class).clockView.getText().toString();
        String[] marks = new java.text.DateFormatSymbols(Locale.KOREA).getAmPmStrings();
        assertTrue(time, time.startsWith(marks[0]) || time.startsWith(marks[1]));
    }

    /** Job 6: the horizontal clock card, whose holder shows no event line, ends below its clock, without an empty two-line block under it. */
    @Test
    public void horizontalClockCardEndsBelowItsClock() {
        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).applyStyle(HorizontalClockStyles.bigSmallDefault);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ClockTile tile = awaitTopTile(activity, ClockTile.class);
        assertEquals(tile.itemView.getPaddingTop() + tile.clockView.getHeight() + tile.itemView.getPaddingBottom(), tile.itemView.getHeight());
    }

    /**
     * Job 6: the horizontal clock's light time (white on the wallpaper) casts the clocks' text shadow (R.color.shadow), as the
     * default, overlap and minimalist clocks' light texts do, instead of standing without one while a dark time got it.
     */
    @Test
    public void horizontalClocksLightTimeCastsTheClockShadow() {
        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).applyStyle(HorizontalClockStyles.bigSmallDefault);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HorizontalClockView clock = (HorizontalClockView) awaitTopTile(activity, ClockTile.class).clockView;
        assertTrue(androidx.core.graphics.ColorUtils.calculateLuminance(clock.hoursPaint.getColor()) > 0.5);
        assertEquals(activity.getColor(R.color.shadow), org.robolectric.Shadows.shadowOf(clock.hoursPaint).getShadowColor());
    }

    /** Job 6: the vertical clock's light digits cast the clocks' text shadow, as the other clocks' light texts do, instead of none. */
    @Test
    public void verticalClocksLightDigitsCastTheClockShadow() {
        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).applyStyle(VerticalClockStyles.REGULAR);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        android.graphics.Paint digits = awaitTopTile(activity, app.launcher.VerticalClockTile.class).clockView.primaryPaint;
        assertTrue(androidx.core.graphics.ColorUtils.calculateLuminance(digits.getColor()) > 0.5);
        assertEquals(activity.getColor(R.color.shadow), org.robolectric.Shadows.shadowOf(digits).getShadowColor());
    }

    /**
     * Job 6: the home's clock of a style whose font could not be fetched while offline shows once the
     * network is back (as the style picker's card loads again), instead of staying missing.
     */
    @Test
    public void clockWhoseFontFailedOfflineShowsOnceTheNetworkIsBack() throws Exception {
        android.net.ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        String backend = System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).applyStyle(HorizontalClockStyles.bigSmallDefault);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < 100 && org.robolectric.Shadows.shadowOf(connectivity).getNetworkCallbacks().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }

        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, backend);
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(online);
        for (android.net.ConnectivityManager.NetworkCallback callback : new ArrayList<>(org.robolectric.Shadows.shadowOf(connectivity).getNetworkCallbacks())) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        assertTrue(awaitTopTile(activity, ClockTile.class).clockView instanceof HorizontalClockView);
    }

    /** A picked day-of-week style shows its card: the day's short name above the clock widget's time. */
    @Test
    public void pickedDayOfWeekStyleShowsTheDayNameAndTheTime() {
        AtAGlanceStyleStore store = KoinJavaComponent.get(AtAGlanceStyleStore.class);
        store.applyStyle(DayOfWeekStyles.THICK);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CalendarWidget clock = KoinJavaComponent.get(CalendarWidget.class);

        DayOfWeekGlanceViewHolder tile = awaitTopTile(activity, DayOfWeekGlanceViewHolder.class);
        String day = clock.getTime().getDayOfWeek().getDisplayName(TextStyle.SHORT_STANDALONE, Locale.US);
        assertEquals(day + ".", tile.getClockText().getText().toString());
        assertEquals(clock.getTimeText(), tile.getTimeText().getText().toString());
    }

    /** A long press on the clock card's date (which takes taps of its own) opens the card's sheet, as a long press on its clock does. */
    @Test
    public void longPressOnTheClocksDateOpensTheCardsSheet() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(awaitTopTile(activity, ClockTileViewModel.class).dateText.performLongClick());
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Weather"));
    }

    /**
     * A tap on the clock (job 6) opens the clock app's alarms: clock apps take SHOW_ALARMS only from
     * an app holding com.android.alarm.permission.SET_ALARM (else the launcher shows its error toast).
     */
    @Test
    public void tapOnTheClockOpensTheAlarms() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(awaitTopTile(activity, ClockTileViewModel.class).clockView.performClick());
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.provider.AlarmClock.ACTION_SHOW_ALARMS, started.getAction());
        assertEquals("the clock app lets the launcher show the alarms", android.content.pm.PackageManager.PERMISSION_GRANTED,
                activity.getPackageManager().checkPermission("com.android.alarm.permission.SET_ALARM", activity.getPackageName()));
    }

    /** The no-clock style's card shows the clock widget's date above its event line. */
    @Test
    public void noClockCardShowsTheDate() {
        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).applyStyle(new NoClockStyle.Serialized());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AtAGlanceTileViewModel tile = awaitTopTile(activity, AtAGlanceTileViewModel.class);
        assertEquals(((CalendarWidget) KoinJavaComponent.get(CalendarWidget.class)).formatDate(false), tile.dateText.getText().toString());
    }

    /** The system's language changed while the home runs (the home re-created, then the system's broadcast): the clock's date reads in the new language, not in the old one until the next minute. */
    @Test
    public void theDateReadsInTheNewLanguageAfterALanguageChange() {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        awaitTopTile(home.get(), ClockTileViewModel.class);
        RuntimeEnvironment.setQualifiers("fr-rFR");
        home.recreate();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        String day = ((CalendarWidget) KoinJavaComponent.get(CalendarWidget.class)).getTime().getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.FRANCE);
        String date = awaitTopTile(home.get(), ClockTileViewModel.class).dateText.getText().toString();
        assertTrue(date, date.startsWith(day));
    }

    /** Job 1: a clock style picked after the home is re-created stays at the list's top once a favourite is added, instead of the destroyed home's tile of the old style coming back. */
    @Test
    public void aStylePickedAfterARecreateStaysOnceAFavouriteIsAdded() {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        awaitTopTile(home.get(), ClockTileViewModel.class);
        home.recreate();
        pickAStyleAndAddAFavourite(home);
    }

    /**
     * Job 1: back on the favourites picker (the home card's "Edit favorites") left open as the home was made again
     * brings the made-again home back: a clock style picked then stays at the list's top once a favourite is added,
     * instead of the destroyed home (the picker's parent) coming back with its tile of the old style.
     */
    @Test
    public void backOnAPickerOverARecreatedHomeShowsTheNewHomesStyle() {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        awaitTopTile(home.get(), ClockTileViewModel.class);
        app.launcher.BatchStore store = KoinJavaComponent.get(app.launcher.BatchStore.class);
        home.get().getRegistry().setScreen(new app.launcher.PickedAppsScreen(store.favorites, new app.launcher.CategoryItem(0, "Edit favorites", 0),
                app -> true, ((app.launcher.TaskHandler) KoinJavaComponent.get(app.launcher.TaskHandler.class)).usageEnabled));
        ShadowLooper.idleMainLooper();
        home.recreate();
        home.get().getOnBackPressedDispatcher().onBackPressed();
        pickAStyleAndAddAFavourite(home);
    }

    /** Picks the regular minimalist clock style, adds a favourite and checks that the style's tile still heads the list. */
    private static void pickAStyleAndAddAFavourite(org.robolectric.android.controller.ActivityController<HomeActivity> home) {
        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).applyStyle(MinimalistTextStyles.REGULAR);
        awaitTopTile(home.get(), MinimalistGlanceTile.class);
        app.launcher.BatchStore feeds = KoinJavaComponent.get(app.launcher.BatchStore.class);
        Object favourite = ((app.launcher.SortedStyleList) feeds.blacklist).getSortedStyles().get(0);
        feeds.favorites.add((app.launcher.AppItem) favourite);
        RecyclerView list = home.get().findViewById(R.id.recycler_view);
        boolean added = false;
        for (int tries = 0; tries < 50 && !added; tries++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (Object row : ((app.launcher.LinkScreenOwner) list.getAdapter()).items) {
                added |= row instanceof app.launcher.HomeScreen.SuggestionRow && ((app.launcher.HomeScreen.AppRow) row).app == favourite;
            }
        }
        assertTrue("the favourite heads the apps", added);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof MinimalistGlanceTile);
    }

    /** A minimalist style's inner text size (14dp for the regular one) is the size its clock draws the time at. */
    @Test
    public void minimalistClockDrawsTheTimeAtTheStylesInnerTextSize() {
        AtAGlanceStyleStore store = KoinJavaComponent.get(AtAGlanceStyleStore.class);
        store.applyStyle(MinimalistTextStyles.REGULAR);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        MinimalistGlanceTile tile = awaitTopTile(activity, MinimalistGlanceTile.class);
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(MinimalistTextStyles.REGULAR.innerTextSizeDp * density, tile.clockView.innerPaint.getTextSize(), 0.01f);
    }

    /**
     * Weather location (job 7): from the tile's sheet (long press), the weather switch's OK and the
     * location prompt's "Choose manually" open the fixed-location dialog with its city input.
     */
    @Test
    public void weatherLocationCanBeChosenManually() {
        assertTrue(app.launcher.ProPurchaseKt.buyProThroughBilling());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        awaitTopTile(activity, app.launcher.CardViewHolder.class).itemView.performLongClick();
        for (String step : new String[]{"Weather", "OK", "Choose manually"}) {
            View view = SetAsDefaultPromptTest.awaitDialogWith(step);
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Fixed location"));
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().getWindow().getDecorView().findFocus() instanceof EditText);
    }

    /**
     * Weather location (job 7): the device's location allowed while the home was re-created (turned) under the
     * system's question, which the tile sheet's Weather, OK and the device's location asked, switches the weather on.
     */
    @Test
    public void weatherLocationAllowedOverARecreatedHomeSwitchesTheWeatherOn() {
        android.app.Application application = RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ActivityController<HomeActivity> home = openWeatherLocationChoice(application);
        tap(SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.weather_location_notice)));
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = awaitLocationRequest(home.get());
        home.recreate();

        org.robolectric.Shadows.shadowOf(application).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        org.robolectric.Shadows.shadowOf(home.get()).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                android.app.Activity.RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED}));
        android.content.SharedPreferences preferences = KoinJavaComponent.get(android.content.SharedPreferences.class);
        for (int tries = 0; tries < 50 && !preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false); tries++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue("the weather is on", preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false));
        assertTrue(preferences.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false));
    }

    /**
     * Weather location (job 7): the home re-created (turned, dark mode) while the automatic-or-fixed location choice
     * is open shows the choice again over the new home, and the device's location picked there asks for the
     * location, instead of the choice being gone and the weather flow waiting for it for good.
     */
    @Test
    public void theWeatherLocationChoiceOpenOverARecreatedHomeShowsAgainAndItsPickGoesOn() {
        android.app.Application application = RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ActivityController<HomeActivity> home = openWeatherLocationChoice(application);
        String notice = application.getString(R.string.weather_location_notice);
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith(notice));
        home.recreate();

        View automatic = SetAsDefaultPromptTest.awaitDialogWith(notice);
        android.content.Context shownIn = org.robolectric.shadows.ShadowDialog.getLatestDialog().getContext();
        while (shownIn instanceof android.content.ContextWrapper && !(shownIn instanceof android.app.Activity)) {
            shownIn = ((android.content.ContextWrapper) shownIn).getBaseContext();
        }
        assertSame("the choice shows over the new home", home.get(), shownIn);
        tap(automatic);
        awaitLocationRequest(home.get());
    }

    /**
     * The tile sheet's Calendar sheet, open over the tile sheet while the home is made again (turned, dark mode), shows
     * again over it, instead of the tile sheet showing again over the Calendar sheet and hiding it.
     */
    @Test
    public void theCalendarSheetOverTheTileSheetStaysOnTopOfItOnARecreatedHome() {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        awaitTopTile(home.get(), app.launcher.CardViewHolder.class).itemView.performLongClick();
        tap(SetAsDefaultPromptTest.awaitDialogWith("Calendar"));
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith("Calendars"));
        home.recreate();
        assertNotNull("the Calendar sheet shows on top", SetAsDefaultPromptTest.awaitDialogWith("Calendars"));
    }

    /** With Pro and the location feature, the tile sheet's Weather and OK tapped on a new home: the location choice is open. */
    private static org.robolectric.android.controller.ActivityController<HomeActivity> openWeatherLocationChoice(android.app.Application application) {
        org.robolectric.Shadows.shadowOf(application.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_LOCATION, true);
        assertTrue(app.launcher.ProPurchaseKt.buyProThroughBilling());
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        awaitTopTile(home.get(), app.launcher.CardViewHolder.class).itemView.performLongClick();
        tap(SetAsDefaultPromptTest.awaitDialogWith("Weather"));
        tap(SetAsDefaultPromptTest.awaitDialogWith("OK"));
        return home;
    }

    /** Clicks the view's nearest clickable view (itself or a parent). */
    private static void tap(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The location permission the activity asked for (10 s at most). */
    private static org.robolectric.shadows.ShadowActivity.PermissionsRequest awaitLocationRequest(android.app.Activity activity) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = null;
        for (int tries = 0; tries < 50 && request == null; tries++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            request = org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission();
        }
        assertNotNull("the device's location asks for the location", request);
        assertEquals(android.Manifest.permission.ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);
        return request;
    }

    /** Weather without Pro: the tile sheet's Weather row shows the way to Pro, not the weather prompt. */
    @Test
    public void weatherWithoutProOffersPro() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        awaitTopTile(activity, app.launcher.CardViewHolder.class).itemView.performLongClick();
        View weather = SetAsDefaultPromptTest.awaitDialogWith("Weather");
        while (!weather.isClickable()) {
            weather = (View) weather.getParent();
        }
        weather.performClick();
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith(activity.getString(R.string.pro_bundle_weather_tip_message_v2)));
    }

    /**
     * The tile sheet's Battery dialog (Pro): switching the battery on shows it in the dialog's clock
     * preview (the minimalist clock shows the battery), as on the home, not only once reopened.
     */
    @Test
    public void batteryDialogsPreviewShowsTheBatteryOnceSwitchedOn() throws Exception {
        assertTrue(app.launcher.ProPurchaseKt.buyProThroughBilling());
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 85).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).applyStyle(MinimalistTextStyles.REGULAR);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        awaitTopTile(activity, MinimalistGlanceTile.class).itemView.performLongClick();
        View battery = SetAsDefaultPromptTest.awaitDialogWith("Battery");
        while (!battery.isClickable()) {
            battery = (View) battery.getParent();
        }
        battery.performClick();
        MinimalistTextClockView preview = null;
        for (int tries = 0; tries < 150 && preview == null; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            preview = findIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), MinimalistTextClockView.class);
        }
        findIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), CompoundButton.class).performClick();
        List<String> segments = new ArrayList<>();
        for (int tries = 0; tries < 50 && !segments.contains("85%"); tries++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            segments.clear();
            for (Object segment : preview.innerTextSegments) {
                segments.add(((NamedItem) segment).name);
            }
        }
        assertTrue(segments.toString(), segments.contains("85%"));
    }

    /** Where view draws its texts (their x in the view), in the order it draws them. */
    private static List<Float> textsDrawnAt(View view) {
        List<Float> drawnAt = new ArrayList<>();
        view.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawnAt.add(x);
            }
        });
        return drawnAt;
    }

    /** The first view of type under view, or null. */
    static <T> T findIn(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = findIn(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The app's backend serving the fonts the clock styles load. */
    static BackendServer serveFontsFromBackend() throws Exception {
        BackendServer server = BackendServer.start();
        byte[] font = Files.readAllBytes(Paths.get("src/main/res/font/work_sans_medium.ttf"));
        server.route("GET", "/fonts/*", request -> BackendServer.Reply.binary(200, font));
        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** The home list's top tile once it is one of this class (its style's fonts load in the background). */
    static <T> T awaitTopTile(HomeActivity activity, Class<T> type) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int tries = 0; tries < 150; tries++) {
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder top = list.findViewHolderForAdapterPosition(0);
            if (type.isInstance(top)) {
                return type.cast(top);
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the home list's top row is no " + type.getSimpleName());
    }
}
