package dralalio.launcher.ataglance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.launcher.AtAGlanceStyle;
import app.launcher.AtAGlanceStyleRegistry;
import app.launcher.AtAGlanceStyleStore;
import app.launcher.GlanceStylesAdapter;
import app.launcher.HttpClientHolder;
import app.launcher.StyleCardItem;
import app.launcher.StyleErrorItem;
import backend.BackendServer;
import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivityTest;
import dralalio.launcher.ui.HomeActivityTest;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class AtAGlanceStylesActivityTest {
    private BackendServer server;

    @Before
    public void serveFonts() throws Exception {
        // The style previews download their fonts from the app's backend.
        server = BackendServer.start();
        byte[] font = Files.readAllBytes(Paths.get("src/main/res/font/work_sans_medium.ttf"));
        server.route("GET", "/fonts/*", request -> BackendServer.Reply.binary(200, font));
        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopBackend() {
        com.android.billingclient.api.BillingStandIn.reset();
        System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
        server.close();
    }

    /**
     * The clock style picker lists the styles, loads a card's preview (its fonts from the backend)
     * and, when the card is tapped, stores that style as the one the home screen shows and closes.
     */
    @Test
    public void pickedStyleIsStoredAndShown() throws Exception {
        // The horizontal clock is a Pro style.
        assertTrue(app.launcher.ProPurchaseKt.buyProThroughBilling());
        AtAGlanceStylesActivity activity = Robolectric.buildActivity(AtAGlanceStylesActivity.class).setup().get();
        assertEquals(52, activity.recyclerView.getAdapter().getItemCount());
        tapTheCardOf(activity, HorizontalClockStyles.bigSmallDefault);

        AtAGlanceStyleStore store = KoinJavaComponent.get(AtAGlanceStyleStore.class);
        assertSame(HorizontalClockStyles.bigSmallDefault, store.currentStyle.getValue());
        assertTrue(activity.isFinishing());
        // A store built again from the same preferences (the next start) shows the picked style.
        AtAGlanceStyleStore reloaded = new AtAGlanceStyleStore(
                KoinJavaComponent.get(android.content.SharedPreferences.class), KoinJavaComponent.get(AtAGlanceStyleRegistry.class));
        assertSame(HorizontalClockStyles.bigSmallDefault, reloaded.currentStyle.getValue());
    }
    /**
     * Job 6: without Pro, a Pro style's card (any style but the system clock and the no-clock card) opens the
     * Pro screen and the home keeps its clock, as the first commit's pick checks, instead of the style being applied.
     */
    @Test
    public void aProStyleWithoutProOpensTheProScreen() throws Exception {
        AtAGlanceStylesActivity activity = Robolectric.buildActivity(AtAGlanceStylesActivity.class).setup().get();
        tapTheCardOf(activity, HorizontalClockStyles.bigSmallDefault);
        AtAGlanceStyleStore store = KoinJavaComponent.get(AtAGlanceStyleStore.class);
        assertSame(store.defaultStyle(), store.currentStyle.getValue());
        android.content.Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(dralalio.launcher.purchase.ui.PurchaseProActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Taps the card of [style] once its preview has loaded, scrolled to at each pass (rows above may change height as they load). */
    /** In light mode the picker's system bars take its white page, under their dark icons, not the theme's primary blue and black. */
    @Test
    public void barsUnderTheDarkIconsAreTheLightPage() {
        org.robolectric.android.controller.ActivityController<AtAGlanceStylesActivity> controller = Robolectric.buildActivity(AtAGlanceStylesActivity.class).setup();
        android.view.Window window = controller.get().getWindow();
        assertTrue((window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertEquals(android.graphics.Color.WHITE, window.getStatusBarColor());
        assertEquals(android.graphics.Color.WHITE, window.getNavigationBarColor());
        controller.pause().stop().destroy();
    }

    private static void tapTheCardOf(AtAGlanceStylesActivity activity, AtAGlanceStyle style) throws Exception {
        RecyclerView list = activity.recyclerView;
        GlanceStylesAdapter adapter = (GlanceStylesAdapter) list.getAdapter();
        int position = adapter.getItems().indexOf(adapter.getItems().stream()
                .filter(item -> item.style == style).findFirst().get());
        for (int i = 0; i < 150 && (!(adapter.getItems().get(position) instanceof StyleCardItem) || list.findViewHolderForAdapterPosition(position) == null); i++) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1440);
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(adapter.getItems().get(position) instanceof StyleCardItem);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The no-clock card (second in the list) gets its preview like the others and a tap picks it. */
    @Test
    public void noClockCardIsShownAndPicked() throws Exception {
        AtAGlanceStylesActivity activity = Robolectric.buildActivity(AtAGlanceStylesActivity.class).setup().get();
        GlanceStylesAdapter adapter = (GlanceStylesAdapter) activity.recyclerView.getAdapter();
        for (int i = 0; i < 150 && !(adapter.getItems().get(1) instanceof StyleCardItem); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(adapter.getItems().get(1) instanceof StyleCardItem);
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).currentStyle.getValue() instanceof NoClockStyle.Serialized);
    }

    /** Job 6: the style cards stand inside the list and apart, not half off its left edge and piled over each other. */
    @Test
    public void cardsStandInsideTheListApart() throws Exception {
        org.robolectric.android.controller.ActivityController<AtAGlanceStylesActivity> controller = Robolectric.buildActivity(AtAGlanceStylesActivity.class).setup();
        RecyclerView list = controller.get().recyclerView;
        for (int i = 0; i < 150 && !(list.findViewHolderForAdapterPosition(0) instanceof app.launcher.CardViewHolder
                && list.findViewHolderForAdapterPosition(1) instanceof app.launcher.CardViewHolder); i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1440);
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        // Where each card shows: its view drawn at its scale from its pivot.
        android.graphics.RectF[] shown = new android.graphics.RectF[2];
        for (int p = 0; p < 2; p++) {
            View card = list.findViewHolderForAdapterPosition(p).itemView;
            float left = card.getLeft() + card.getPivotX() * (1 - card.getScaleX());
            float top = card.getTop() + card.getPivotY() * (1 - card.getScaleY());
            shown[p] = new android.graphics.RectF(left, top, left + card.getWidth() * card.getScaleX(), top + card.getHeight() * card.getScaleY());
            assertTrue("card " + p + " at " + shown[p], shown[p].left >= 0 && shown[p].right <= list.getWidth());
        }
        assertTrue(shown[0] + " and " + shown[1], !android.graphics.RectF.intersects(shown[0], shown[1]));
        // The cards still loading end with the screen, not in the next test's start.
        controller.pause().stop().destroy();
    }

    /** Job 6: the half-scaled style cards stand two to a row, as the adapter sizes them (half the list less their margins), not one a row beside an empty half. */
    @Test
    public void cardsStandTwoToARow() throws Exception {
        org.robolectric.android.controller.ActivityController<AtAGlanceStylesActivity> controller = Robolectric.buildActivity(AtAGlanceStylesActivity.class).setup();
        RecyclerView list = controller.get().recyclerView;
        for (int i = 0; i < 150 && !(list.findViewHolderForAdapterPosition(1) instanceof app.launcher.CardViewHolder); i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1440);
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        View first = list.findViewHolderForAdapterPosition(0).itemView, second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(first.getTop(), second.getTop());
        assertTrue("second card at " + second.getLeft(), second.getLeft() >= 360);
        controller.pause().stop().destroy();
    }

    /** Job 6: with the clock's "Show date" off, the style cards show no date, as the home's clock shows none. */
    @Test
    public void cardsShowNoDateWhileTheClockShowsNone() throws Exception {
        KoinJavaComponent.<android.content.SharedPreferences>get(android.content.SharedPreferences.class).edit()
                .putBoolean("dralalio.launcher.key.SHOW_CALENDAR", false).apply();
        org.robolectric.android.controller.ActivityController<AtAGlanceStylesActivity> controller = Robolectric.buildActivity(AtAGlanceStylesActivity.class).setup();
        RecyclerView list = controller.get().recyclerView;
        for (int i = 0; i < 150 && !(list.findViewHolderForAdapterPosition(0) instanceof app.launcher.ClockTileViewModel); i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1440);
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertEquals(View.GONE, ((app.launcher.ClockTileViewModel) list.findViewHolderForAdapterPosition(0)).dateText.getVisibility());
        controller.pause().stop().destroy();
    }

    /**
     * Job 6: the clock styles open while the system's language changes (made again, then the system's broadcast) show
     * the cards' date in the new language, as their time, not in the language the clock's formats were last made in.
     */
    @Test
    public void cardsDateReadsInTheNewLanguageAfterALanguageChange() throws Exception {
        org.robolectric.android.controller.ActivityController<AtAGlanceStylesActivity> controller = Robolectric.buildActivity(AtAGlanceStylesActivity.class).setup();
        firstCard(controller.get());
        RuntimeEnvironment.setQualifiers("+fr-rFR");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration()).visible();
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_LOCALE_CHANGED));
        String day = java.time.LocalDate.now().getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.FRANCE);
        String date = firstCard(controller.get()).dateText.getText().toString();
        assertTrue(date, date.startsWith(day));
    }

    private static app.launcher.ClockTileViewModel firstCard(AtAGlanceStylesActivity activity) throws Exception {
        RecyclerView list = activity.recyclerView;
        for (int i = 0; i < 150 && !(list.findViewHolderForAdapterPosition(0) instanceof app.launcher.ClockTileViewModel); i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1440);
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return (app.launcher.ClockTileViewModel) list.findViewHolderForAdapterPosition(0);
    }

    /** A card whose fonts can't be had shows its error row with a message, not "Learn more" alone. */
    @Test
    public void failedCardSaysWhatWentWrong() throws Exception {
        server.route("GET", "/fonts/*", request -> BackendServer.Reply.binary(500, new byte[0]));
        AtAGlanceStylesActivity activity = Robolectric.buildActivity(AtAGlanceStylesActivity.class).setup().get();
        GlanceStylesAdapter adapter = (GlanceStylesAdapter) activity.recyclerView.getAdapter();
        int position = adapter.getItems().indexOf(adapter.getItems().stream()
                .filter(item -> item.style == HorizontalClockStyles.bigSmallDefault).findFirst().get());
        // Scrolled to at each pass (rows above may change height as they load); one more pass after the error
        // item arrives lays out its row before the lookup.
        for (int i = 0, after = 0; i < 150 && after < 2; i++, after += adapter.getItems().get(position) instanceof StyleErrorItem ? 1 : 0) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            ((LinearLayoutManager) activity.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
            activity.recyclerView.layout(0, 0, 720, 1440);
        }
        View row = activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        assertNotNull(SettingsActivityTest.findText(row, activity.getString(R.string.error_something_went_wrong)));
    }

    /**
     * A card whose font could not be fetched while the device was offline loads once the network
     * is back (the row waits for it and loads again), instead of failing again from the first try.
     */
    @Test
    public void cardFailedOfflineLoadsOnceTheNetworkIsBack() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String backend = System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
        AtAGlanceStylesActivity activity = Robolectric.buildActivity(AtAGlanceStylesActivity.class).setup().get();
        GlanceStylesAdapter adapter = (GlanceStylesAdapter) activity.recyclerView.getAdapter();
        // The third card (the thin basic style) needs a font from the backend.
        for (int i = 0; i < 150 && (!(adapter.getItems().get(2) instanceof StyleErrorItem)
                || shadowOf(connectivity).getNetworkCallbacks().isEmpty()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(adapter.getItems().get(2) instanceof StyleErrorItem);

        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, backend);
        shadowOf(connectivity).setActiveNetworkInfo(online);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        for (int i = 0; i < 150 && !(adapter.getItems().get(2) instanceof StyleCardItem); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(String.valueOf(adapter.getItems().get(2)), adapter.getItems().get(2) instanceof StyleCardItem);
    }
}
