package dralalio.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.launcher.AtAGlanceStyleRegistry;
import app.launcher.AtAGlanceStyleStore;
import app.launcher.BasicStyles;
import app.launcher.HttpClientHolder;
import app.launcher.ThemeCatalog;
import app.launcher.ThemeStore;
import app.launcher.WallpaperColorsListener;
import app.launcher.WallpaperManagerShadow;
import backend.BackendServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import core.CurrentThemeStore;
import core.ThemeItem;
import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivityTest;
import dralalio.launcher.text.FontManager;
import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 11: the themes gallery opens, lists the catalogue's preset themes (the free ones unlocked,
 * the Pro ones locked while billing answers unpaid), and the apply button (shown on the first visit
 * too) on a locked theme opens the Pro purchase screen instead of applying it: no theme is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class ThemesActivityTest {

    @Test
    public void galleryListsThePresetThemesAndKeepsProThemesBehindThePurchase() throws Exception {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();

        // The themes are read off the main thread, then submitted to the gallery.
        awaitThemes(activity);
        assertEquals(ThemeCatalog.themes.size(), activity.adapter.items.getSize());
        int locked = -1;
        for (int i = 0; i < activity.adapter.items.getSize(); i++) {
            ThemeItem item = activity.adapter.items.get(i);
            assertEquals(item.definition.isFreeTheme, item.isUnlocked);
            if (locked == -1 && !item.isUnlocked) {
                locked = i;
            }
        }
        assertTrue(locked > 0);
        // The first page shows the first theme's name.
        TextView title = activity.recyclerView.getChildAt(0).findViewById(R.id.theme_title);
        assertEquals(((ThemeDefinition) ThemeCatalog.themes.get(0)).themeId, title.getText().toString());

        // The apply button shows on the first visit too.
        assertEquals(View.VISIBLE, activity.applyButton.getVisibility());

        // Applying the first locked theme asks for Pro.
        RecyclerView pages = activity.recyclerView;
        pages.scrollToPosition(locked);
        pages.measure(View.MeasureSpec.makeMeasureSpec(pages.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pages.getHeight(), View.MeasureSpec.EXACTLY));
        pages.layout(pages.getLeft(), pages.getTop(), pages.getRight(), pages.getBottom());
        ShadowLooper.idleMainLooper();
        assertEquals(locked, pages.getLayoutManager().getPosition(activity.snapHelper.findSnapView(pages.getLayoutManager())));
        assertEquals(View.VISIBLE, activity.applyButton.getVisibility());
        assertEquals(activity.getString(R.string.purchase_pro_unlock_feature), activity.applyButton.getText().toString());
        activity.applyButton.performClick();
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("dralalio.launcher.purchase.ui.PurchaseProActivity", started.getComponent().getClassName());
        CurrentThemeStore store = KoinJavaComponent.get(CurrentThemeStore.class);
        assertNull(store.storage.preferences.getString(CurrentThemeStore.KEY, null));
        assertFalse(activity.isFinishing());
    }

    /**
     * Job 11: the gallery opens on the first theme, its page centred (the pages are sized before the list is laid
     * out), and a tap on the right edge beside it, near the page's top, steps to the next theme.
     */
    @Test
    public void galleryOpensOnTheFirstThemeAndAnEdgeTapStepsToTheNext() throws Exception {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        awaitThemes(activity);
        RecyclerView pages = activity.recyclerView;
        assertEquals(0, pages.getLayoutManager().getPosition(activity.snapHelper.findSnapView(pages.getLayoutManager())));

        ClickScrollView zones = activity.clickZones;
        int x = zones.getWidth() - 1;
        int y = activity.previewDummy.getTop() - zones.getTop() + 1;
        long now = SystemClock.uptimeMillis();
        zones.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        zones.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        for (int i = 0; i < 20 && activity.getSelectedPosition() != 1; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            pages.layout(pages.getLeft(), pages.getTop(), pages.getRight(), pages.getBottom());
        }
        assertEquals(1, activity.getSelectedPosition());
    }

    /** Job 11: in a right-to-left language the next theme lies to the left, and a tap on the left edge steps to it. */
    @Test
    @Config(qualifiers = "ar-rEG-ldrtl-w360dp-h720dp-xhdpi")
    public void rightToLeftALeftEdgeTapStepsToTheNext() throws Exception {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        awaitThemes(activity);
        int y = activity.previewDummy.getTop() - activity.clickZones.getTop() + 1;
        long now = SystemClock.uptimeMillis();
        activity.clickZones.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, y, 0));
        activity.clickZones.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, y, 0));
        RecyclerView pages = activity.recyclerView;
        for (int i = 0; i < 20 && activity.getSelectedPosition() != 1; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            pages.layout(pages.getLeft(), pages.getTop(), pages.getRight(), pages.getBottom());
        }
        assertEquals(1, activity.getSelectedPosition());
    }

    /** Job 11: a Pro owner's gallery restored in a new process lists the Pro themes unlocked once the store has answered, not locked. */
    @Test
    public void proOwnersGalleryRestoredInANewProcessUnlocksTheProThemes() throws Exception {
        try {
            assertTrue(app.launcher.ProPurchaseKt.buyProThroughBilling());
            dralalio.launcher.core.LauncherApplication application = (dralalio.launcher.core.LauncherApplication) org.robolectric.RuntimeEnvironment.getApplication();
            android.os.Bundle saved = new android.os.Bundle();
            Robolectric.buildActivity(ThemesActivity.class).setup().pause().saveInstanceState(saved).stop().destroy();
            application.onTerminate();
            application.initialize(application);
            ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup(saved).get();
            awaitThemes(activity);
            int locked = -1;
            for (int tries = 0; tries < 400 && locked != 0; tries++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                locked = 0;
                for (int i = 0; i < activity.adapter.items.getSize(); i++) {
                    locked += activity.adapter.items.get(i).isUnlocked ? 0 : 1;
                }
            }
            assertEquals(0, locked);
        } finally {
            com.android.billingclient.api.BillingStandIn.reset();
        }
    }

    /** Job 11: buying Pro from the gallery turns the button of the Pro theme in front from "Unlock" to "Apply". */
    @Test
    public void buyingProTurnsTheButtonOfTheProThemeInFrontToApply() throws Exception {
        try {
            ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
            awaitThemes(activity);
            RecyclerView pages = activity.recyclerView;
            pages.scrollToPosition(3);
            pages.measure(View.MeasureSpec.makeMeasureSpec(pages.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(pages.getHeight(), View.MeasureSpec.EXACTLY));
            pages.layout(pages.getLeft(), pages.getTop(), pages.getRight(), pages.getBottom());
            ShadowLooper.idleMainLooper();
            assertEquals(activity.getString(R.string.purchase_pro_unlock_feature), activity.applyButton.getText().toString());

            assertTrue(app.launcher.ProPurchaseKt.buyProThroughBilling());
            for (int i = 0; i < 250 && !activity.adapter.items.get(3).isUnlocked; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            ShadowLooper.idleMainLooper();
            assertEquals(activity.getString(R.string.theme_button_apply), activity.applyButton.getText().toString());
        } finally {
            com.android.billingclient.api.BillingStandIn.reset();
        }
    }

    /**
     * Job 11: a gallery made again (as a colour change or a turn of a tablet makes it) opens on the theme it showed;
     * buying Pro later, on another theme, lists the themes unlocked on that theme, not back on the one restored.
     */
    @Test
    public void buyingProInAGalleryMadeAgainStaysOnTheThemeInFront() throws Exception {
        try {
            ActivityController<ThemesActivity> gallery = Robolectric.buildActivity(ThemesActivity.class).setup();
            awaitThemes(gallery.get());
            showPage(gallery.get(), 1);
            gallery.recreate();
            ThemesActivity activity = gallery.get();
            awaitThemes(activity);
            ShadowLooper.idleMainLooper();
            assertEquals(1, activity.getSelectedPosition());
            showPage(activity, 3);
            assertEquals(3, activity.getSelectedPosition());

            assertTrue(app.launcher.ProPurchaseKt.buyProThroughBilling());
            for (int i = 0; i < 250 && !activity.adapter.items.get(3).isUnlocked; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            RecyclerView pages = activity.recyclerView;
            pages.layout(pages.getLeft(), pages.getTop(), pages.getRight(), pages.getBottom());
            ShadowLooper.idleMainLooper();
            assertEquals(3, pages.getLayoutManager().getPosition(activity.snapHelper.findSnapView(pages.getLayoutManager())));
        } finally {
            com.android.billingclient.api.BillingStandIn.reset();
        }
    }

    /**
     * Job 11: a theme whose wallpaper comes from the collections (every preset theme) shows its name on its page,
     * which stands for the wallpaper not yet fetched, instead of a page in the theme colour the name, clock and
     * icons are drawn in (3:1, the least contrast that tells them apart).
     */
    @Test
    public void aThemesPageShowsItsNameAgainstThePage() throws Exception {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        awaitThemes(activity);
        View page = activity.recyclerView.getChildAt(0);
        int name = ((TextView) page.findViewById(R.id.theme_title)).getCurrentTextColor();
        int wallpaper = ((ColorDrawable) page.findViewById(R.id.theme_background).getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(name, wallpaper) >= 3.0);
    }

    /**
     * Job 11: each page of the gallery shows its theme's wallpaper, fetched from the collections (the backend's
     * wallpapers/ folder, as applying it fetches it), as the first commit's page loads it, instead of no wallpaper on
     * any page until the theme is applied.
     */
    @Test
    @Config(shadows = app.launcher.ImageDecoderFileShadow.class)
    public void aThemesPageShowsItsWallpaper() throws Exception {
        BackendServer server = serveCollectionWallpaper();
        try {
            ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
            awaitThemes(activity);
            android.widget.ImageView wallpaper = activity.recyclerView.getChildAt(0).findViewById(R.id.theme_background);
            for (int i = 0; i < 1000 && wallpaper.getDrawable() == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            }
            String path = "/wallpapers/" + ((ThemeWallpaper.WallpaperCollection) ((ThemeDefinition) ThemeCatalog.themes.get(0)).wallpaper).path;
            assertTrue(server.received().stream().anyMatch(r -> r.path.equals(path)));
            assertNotNull(wallpaper.getDrawable());
        } finally {
            System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    /**
     * Job 11: with the favourites' names hidden (the look page's "Hide favorite names"), a theme that keeps that choice
     * (every preset) previews its favourites without names, as it applies them, instead of with a name under each.
     */
    @Test
    public void aThemeKeepingHiddenFavouriteNamesPreviewsThemHidden() throws Exception {
        KoinJavaComponent.<SharedPreferences>get(SharedPreferences.class).edit().putBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", true).commit();
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        awaitThemes(activity);
        android.view.ViewGroup favourites = activity.recyclerView.getChildAt(0).findViewWithTag("theme_preview_favorites");
        assertEquals(1, ((android.view.ViewGroup) favourites.getChildAt(0)).getChildCount());
    }

    /**
     * Job 11: while the store offers a free trial, the button of a Pro theme offers it ("Try 7 days for free"), as
     * the Pro status words its way to Pro from the themes, instead of "Unlock with Pro".
     */
    @Test
    public void aProThemesButtonOffersTheFreeTrial() throws Exception {
        KoinJavaComponent.<SharedPreferences>get(SharedPreferences.class).edit().putInt("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION", 7).commit();
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        awaitThemes(activity);
        int locked = 0;
        while (activity.adapter.items.get(locked).isUnlocked) {
            locked++;
        }
        showPage(activity, locked);
        assertEquals("Try 7 days for free", activity.applyButton.getText().toString());
    }

    /**
     * Job 11: drawn behind the system bars, the gallery keeps its Apply button above a three-button navigation bar
     * (48dp) and its pages below the status bar, as its guidelines follow the bars' insets, instead of the button's
     * lower part lying under the bar's buttons.
     */
    @Test
    public void theApplyButtonSitsAboveTheNavigationBar() throws Exception {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        ViewCompat.dispatchApplyWindowInsets(decor, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 63, 0, 0))
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 96)).build());
        decor.requestLayout();
        awaitThemes(activity);
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        activity.applyButton.getLocationInWindow(at);
        assertTrue(at[1] + activity.applyButton.getHeight() + " over " + decor.getHeight(),
                at[1] + activity.applyButton.getHeight() <= decor.getHeight() - 96);
        activity.previewDummy.getLocationInWindow(at);
        assertTrue(at[1] + " under 63", at[1] >= 63);
    }

    /**
     * Job 11: a window widened without the gallery being made again (a freeform window, split screen's divider dragged)
     * keeps the theme in front centred and the edge taps' bands beside it, also once the page, as tall as the window
     * allows, keeps its size, instead of the page staying where the narrower window had it.
     */
    @Test
    public void aWindowWidenedWithoutBeingMadeAgainKeepsThePageInFrontCentred() throws Exception {
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        awaitThemes(activity);
        showPage(activity, 2);
        View window = activity.getWindow().getDecorView();
        int narrow = window.getWidth();
        for (int width : new int[] {2 * narrow, 3 * narrow}) {
            for (int pass = 0; pass < 2; pass++) {
                window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
                window.layout(0, 0, width, window.getHeight());
            }
        }
        View page = activity.recyclerView.getLayoutManager().findViewByPosition(2);
        assertEquals(activity.recyclerView.getWidth() / 2, (page.getLeft() + page.getRight()) / 2);
        assertEquals(page.getLeft(), activity.clickZones.edgeWidth);
    }

    /** Scrolls the gallery to the page at position and lays it out there. */
    /**
     * Job 11: the page of a theme whose wallpaper an artist made (night_plane: Aron Vale) shows the artist's signature
     * (from the backend), whose tap opens the artist credits naming the artist, instead of the page naming no artist.
     */
    @Test
    @Config(shadows = app.launcher.ImageDecoderFileShadow.class)
    public void aThemesArtistSignatureOpensTheArtistCredits() throws Exception {
        BackendServer server = serveCollectionWallpaper();
        byte[] picture = Files.readAllBytes(Paths.get("src/main/res/drawable/hsi_preview_background.png"));
        server.route("GET", "/artists/*", request -> BackendServer.Reply.binary(200, picture));
        try {
            ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
            awaitThemes(activity);
            int signed = 0;
            while (((ThemeDefinition) ThemeCatalog.themes.get(signed)).wallpaper.getArtistInformation() == null) {
                signed++;
            }
            showPage(activity, signed);
            android.widget.ImageView signature = activity.recyclerView.getLayoutManager().findViewByPosition(signed).findViewById(R.id.signature_image_view);
            for (int i = 0; i < 1000 && signature.getDrawable() == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            }
            assertEquals(View.VISIBLE, signature.getVisibility());
            assertNotNull(signature.getDrawable());
            signature.performClick();
            ShadowLooper.idleMainLooper();
            View credits = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertNotNull(SettingsActivityTest.findText(credits, "Designed by Aron Vale"));
            // The credits show the artist's picture and signature, fetched from the backend's artists/ folder, as the
            // first commit's credits load them (ActionDispatcher8 4, ArtistInfoLoader), not a placeholder square.
            View container = credits.findViewById(R.id.container_to_animate);
            for (int i = 0; i < 250 && container.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            }
            ArtistInformation artist = ((ThemeDefinition) ThemeCatalog.themes.get(signed)).wallpaper.getArtistInformation();
            String profile = "/" + ((app.launcher.ImageReference) artist.profilePicture.resource).getUrl();
            assertTrue(server.received().stream().anyMatch(r -> r.path.equals(profile)));
            assertNotNull(((android.widget.ImageView) credits.findViewById(R.id.signature_image_view)).getDrawable());
            assertEquals(View.VISIBLE, container.getVisibility());
        } finally {
            System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    private static void showPage(ThemesActivity activity, int position) {
        RecyclerView pages = activity.recyclerView;
        pages.scrollToPosition(position);
        pages.measure(View.MeasureSpec.makeMeasureSpec(pages.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pages.getHeight(), View.MeasureSpec.EXACTLY));
        pages.layout(pages.getLeft(), pages.getTop(), pages.getRight(), pages.getBottom());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Job 11: applying the free theme in front sets its wallpaper, which a preset theme takes from the wallpaper
     * collections: the picture is fetched from the backend and set on the home and lock screens. (The font the theme
     * sets next restarts the process, which a test can't follow: the backend serves no fonts here, so the apply
     * stops at the font.)
     */
    @Test
    public void applyingAFreeThemeSetsItsCollectionWallpaper() throws Exception {
        BackendServer server = serveCollectionWallpaper();
        try {
            ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
            awaitThemes(activity);
            RecyclerView pages = activity.recyclerView;
            ThemeItem item = activity.adapter.items.get(pages.getLayoutManager().getPosition(activity.snapHelper.findSnapView(pages.getLayoutManager())));
            assertTrue(item.isUnlocked);
            activity.applyButton.performClick();
            for (int i = 0; i < 100 && WallpaperManagerShadow.getBitmap() == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            String path = "/wallpapers/" + ((ThemeWallpaper.WallpaperCollection) item.definition.wallpaper).path;
            assertTrue(server.received().stream().anyMatch(r -> r.path.equals(path)));
            // The served picture (48 x 48) is the wallpaper of both screens.
            assertEquals(48, WallpaperManagerShadow.getBitmap().getWidth());
            assertEquals(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK, WallpaperManagerShadow.getBitmapFlags());
        } finally {
            System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    /**
     * Job 11: the apply waits (five seconds at most) for the theme manager to report the theme's wallpaper as set:
     * the new wallpaper's colours reach the manager, which tells the apply's listener at once. The looper runs only
     * the tasks due, so the wait's timeout never fires here; the apply is stopped there, before the font change
     * restarts the process. Job 12: the wallpaper folder then keeps only the set wallpaper's copy (named by its id),
     * as the theme manager prunes it, not the theme's downloaded picture beside it.
     */
    @Test
    public void theThemeManagerReportsTheAppliedWallpaperToTheApply() throws Exception {
        BackendServer server = serveCollectionWallpaper();
        try {
            ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
            byte[] font = activity.getResources().openRawResource(R.font.josefin_sans_regular).readAllBytes();
            server.route("GET", "/fonts/*", request -> BackendServer.Reply.binary(200, font));
            awaitThemes(activity);
            java.util.List<?> listeners = ((dralalio.launcher.theming.ThemeManager) activity.getSettings()).listeners.items;
            int before = listeners.size();
            WallpaperManagerShadow.reportColors(true);
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            activity.applyButton.performClick();
            for (int i = 0; i < 1000 && (WallpaperManagerShadow.getBitmap() == null || listeners.size() != before); i++) {
                if (looper.isIdle()) {
                    Thread.sleep(10);
                } else {
                    looper.runOneTask();
                }
            }
            kotlinx.coroutines.CoroutineScopeKt.cancel(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), null);
            assertNotNull(WallpaperManagerShadow.getBitmap());
            assertEquals(before, listeners.size());
            int id = WallpaperManager.getInstance(activity).getWallpaperId(WallpaperManager.FLAG_SYSTEM);
            assertEquals(java.util.Arrays.asList(String.valueOf(id)), java.util.Arrays.asList(new java.io.File(activity.getFilesDir(), "wallpapers").list()));
        } finally {
            WallpaperManagerShadow.reportColors(false);
            System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    /**
     * Job 11: a theme's text colour reaches the home: applying a theme with dark text (textThemeMode DARK, as
     * "poppies") sets the theme manager's dark text mode, and the home, shown again after the apply, draws its
     * app names in the dark text colour.
     */
    @Test
    public void aDarkTextThemeDrawsTheHomesAppNamesDark() throws Exception {
        ThemeManager manager = KoinJavaComponent.get(ThemeManager.class);
        manager.setDarkTextMode(2, true);
        View screen = Robolectric.buildActivity(HomeActivity.class).setup().get().getWindow().getDecorView();
        TextView name = null;
        for (int i = 0; i < 50 && name == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            name = SettingsActivityTest.findText(screen, "Mail");
        }
        assertNotNull(name);
        assertEquals(screen.getContext().getColor(R.color.on_wallpaper_dark_text), name.getCurrentTextColor());
    }

    /**
     * Job 11: with the text colour following the wallpaper, a light wallpaper (its colours hinting dark text) that
     * reaches the running home turns its status and navigation bar icons dark, as its app names, so they stay
     * readable over it.
     */
    @Test
    public void aWallpaperHintingDarkTextDarkensTheHomesBarIcons() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ThemeManager manager = KoinJavaComponent.get(ThemeManager.class);
        new WallpaperColorsListener(manager).onColorsChanged(new WallpaperColors(Color.valueOf(0xffeeeeee), null, null, WallpaperColors.HINT_SUPPORTS_DARK_TEXT), WallpaperManager.FLAG_SYSTEM);
        WindowInsetsControllerCompat bars = WindowCompat.getInsetsController(home.get().getWindow(), home.get().getWindow().getDecorView());
        for (int i = 0; i < 50 && !bars.isAppearanceLightStatusBars(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            bars = WindowCompat.getInsetsController(home.get().getWindow(), home.get().getWindow().getDecorView());
        }
        assertTrue(manager.isDarkText());
        assertTrue(bars.isAppearanceLightStatusBars());
        assertTrue(bars.isAppearanceLightNavigationBars());
    }

    /**
     * Job 11: a theme's apply stores each of its settings where the launcher reads them back. "poppies" (third,
     * free) has dark text (mode 2), no icon shape of its own (the squircle, id 3), an Outline Anycons key, the cozy
     * clock, a downloaded font and its colour. The font manager takes the non-blocking path of older SDKs, as
     * this SDK's restart for a new font would end the test's process.
     */
    @Test
    public void appliedThemeStoresItsSettings() throws Exception {
        BackendServer server = serveCollectionWallpaper();
        try {
            FontManager fonts = applyPoppies(server);
            SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
            assertEquals("poppies", new ThemeStore(prefs).loadTheme().themeId);
            assertEquals(2, prefs.getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0));
            assertEquals(3, prefs.getInt("dralalio.launcher.key.ICON_SHAPE", 0));
            assertEquals("~nld.outline.no-fill.thin", prefs.getString("dralalio.launcher.key.ICON_PACK_PACKAGE", null));
            assertEquals(BasicStyles.cozyStyle, new AtAGlanceStyleStore(prefs, KoinJavaComponent.get(AtAGlanceStyleRegistry.class)).currentStyle.getValue());
            assertEquals(4, fonts.getFontType());
            assertEquals("sour-gummy|regular", prefs.getString("dralalio.launcher.key.REMOTE_FONT_ID", null));
            assertEquals(0xFFFDDEDC, ((ThemeManager) KoinJavaComponent.get(ThemeManager.class)).getThemeColorOverride());
        } finally {
            WallpaperManagerShadow.reportColors(false);
            System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    /**
     * Job 13: the Look page's "App icons" row names the icon style an applied theme set (poppies: Outline), as it names
     * the style picked in its own picker, instead of "Anycons".
     */
    @Test
    public void theLookPageNamesAnAppliedThemesIconStyle() throws Exception {
        BackendServer server = serveCollectionWallpaper();
        try {
            applyPoppies(server);
            dralalio.launcher.settings.SettingsActivity look = SettingsActivityTest.openPage(R.string.pref_category_look);
            RecyclerView list = look.settingsScreen.recyclerView;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            View appIcons = SettingsActivityTest.findText(list, look.getString(R.string.app_icons));
            while (appIcons.getParent() != list) {
                appIcons = (View) appIcons.getParent();
            }
            assertEquals(look.getString(R.string.anycons_style_outline), ((TextView) appIcons.findViewById(android.R.id.summary)).getText().toString());
        } finally {
            WallpaperManagerShadow.reportColors(false);
            System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    /** Job 11: the home's clock tile takes the applied theme's clock style (poppies: cozy) at once, not at the next start. */
    @Test
    public void appliedThemesClockStyleReachesTheHomeAtOnce() throws Exception {
        BackendServer server = serveCollectionWallpaper();
        try {
            Robolectric.buildActivity(HomeActivity.class).setup();
            applyPoppies(server);
            assertEquals(BasicStyles.cozyStyle, ((AtAGlanceStyleStore) KoinJavaComponent.get(AtAGlanceStyleStore.class)).currentStyle.getValue());
        } finally {
            WallpaperManagerShadow.reportColors(false);
            System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    /**
     * Job 11: a free user's first theme draws the home's app names in its downloaded font (poppies: Sour Gummy) without
     * a restart (older SDKs build the font anew in place): without Pro a downloaded font counts only once a theme is
     * stored, which the apply does after its font step.
     */
    @Test
    public void aFreeUsersFirstThemeDrawsTheHomesAppNamesInItsFont() throws Exception {
        BackendServer server = serveCollectionWallpaper();
        try {
            FontManager fonts = applyPoppies(server);
            for (int i = 0; i < 250 && !family(fonts.cachedFontSet.getPrimary().typeface).contains("sour-gummy"); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            View screen = Robolectric.buildActivity(HomeActivity.class).setup().get().getWindow().getDecorView();
            TextView mail = null;
            for (int i = 0; i < 50 && mail == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
                mail = SettingsActivityTest.findText(screen, "Mail");
            }
            assertNotNull(mail);
            assertTrue(family(mail.getTypeface()), family(mail.getTypeface()).contains("sour-gummy"));
        } finally {
            WallpaperManagerShadow.reportColors(false);
            System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    /**
     * Job 22: a theme applied from the gallery by a user of over a day offers the rate prompt with the remote probability
     * rate_prompt_themes_probability (here 1), as the first commit's home does once the theme is applied
     * (HomeThemeTask.reloadRatePrompt): the launcher asks for its in-app review.
     */
    @Test
    public void anAppliedThemeOffersTheRatePrompt() throws Exception {
        BackendServer server = serveCollectionWallpaper();
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        processEnded = false;
        try {
            prefs.edit().putLong("dralalio.launcher.key.FIRST_START_TIME", System.currentTimeMillis() - 3 * 86_400_000L).commit();
            com.google.android.play.core.review.ReviewStandIn.provideReviewService();
            new app.launcher.ApplyConfigAction(KoinJavaComponent.get(app.launcher.RemoteConfigStore.class)).invoke(new app.launcher.ConfigSnapshot(
                    new org.json.JSONObject().put("show_rate_prompt", "true").put("rate_prompt_themes_probability", "1"), 0L));
            Robolectric.buildActivity(HomeActivity.class).setup();
            applyPoppies(server);
            for (int i = 0; i < 150 && prefs.getLong("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE", 0L) == 0L; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertTrue("a review was asked for", prefs.getLong("dralalio.launcher.key.LAST_RATE_PROMPT_SHOWN_DATE", 0L) != 0L);
        } finally {
            com.google.android.play.core.review.ReviewStandIn.reset();
            WallpaperManagerShadow.reportColors(false);
            System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    private static String family(android.graphics.Typeface typeface) {
        return String.valueOf(((org.robolectric.shadows.ShadowTypeface) org.robolectric.shadow.api.Shadow.extract(typeface)).getFontDescription().getFamilyName());
    }

    private static FontManager applyPoppies(BackendServer server) throws Exception {
        return applyPoppies(server, 1);
    }

    /** Applies "poppies" (third, free; its font served by server) from the gallery (Apply tapped taps times at once), the font manager on its non-blocking path. */
    private static FontManager applyPoppies(BackendServer server, int taps) throws Exception {
        FontManager fonts = serveFonts(server);
        applyPoppies(Robolectric.buildActivity(ThemesActivity.class).setup().get(), taps);
        return fonts;
    }

    /** Serves every theme's font from server, the font manager on its non-blocking path. */
    private static FontManager serveFonts(BackendServer server) throws Exception {
        byte[] font = Files.readAllBytes(Paths.get("src/main/res/font/work_sans_medium.ttf"));
        server.route("GET", "/fonts/*", request -> BackendServer.Reply.binary(200, font));
        FontManager fonts = KoinJavaComponent.get(FontManager.class);
        java.lang.reflect.Field blocking = FontManager.class.getDeclaredField("blocking");
        blocking.setAccessible(true);
        blocking.setBoolean(fonts, false);
        return fonts;
    }

    /** Applies "poppies" from the gallery's activity until the gallery finishes (or the process would end). */
    private static void applyPoppies(ThemesActivity activity, int taps) throws Exception {
        awaitThemes(activity);
        RecyclerView pages = activity.recyclerView;
        pages.scrollToPosition(2);
        pages.measure(View.MeasureSpec.makeMeasureSpec(pages.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pages.getHeight(), View.MeasureSpec.EXACTLY));
        pages.layout(pages.getLeft(), pages.getTop(), pages.getRight(), pages.getBottom());
        ShadowLooper.idleMainLooper();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int tap = 0; tap < taps; tap++) activity.applyButton.performClick();
        // The new wallpaper's colours reach the launcher late, once the apply, past its font step, waits for them.
        boolean told = false;
        for (int i = 0; i < 3000 && !activity.isFinishing() && !processEnded; i++) {
            if (!told && ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).contains("dralalio.launcher.key.REMOTE_FONT_ID")) {
                told = true;
                new WallpaperColorsListener((ThemeManager) activity.getSettings()).onColorsChanged(new WallpaperColors(Color.valueOf(Color.WHITE), null, null), WallpaperManager.FLAG_SYSTEM);
            }
            if (looper.isIdle()) Thread.sleep(10); else looper.runOneTask();
        }
    }

    /** Set once the launcher asked to end its process (caught while a test's security manager is set). */
    private static volatile boolean processEnded;

    /**
     * Job 11: from Android 9 the applied theme's font starts the launcher again (its process ends once the apply is
     * done), and the launcher comes back on the home: the apply starts the home and closes the gallery before the
     * process ends, not the gallery left on top to be restored.
     */
    @Test
    public void anAppliedThemesRestartComesBackOnTheHome() throws Exception {
        BackendServer server = serveCollectionWallpaper();
        byte[] font = Files.readAllBytes(Paths.get("src/main/res/font/work_sans_medium.ttf"));
        server.route("GET", "/fonts/*", request -> BackendServer.Reply.binary(200, font));
        processEnded = false;
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {}

            @Override
            public void checkExit(int status) {
                processEnded = true;
                throw new SecurityException("the process ends");
            }
        });
        try {
            ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
            applyPoppies(activity, 1);
            assertTrue(processEnded);
            assertTrue(activity.isFinishing());
            Intent home = shadowOf(activity).getNextStartedActivity();
            assertNotNull(home);
            assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        } finally {
            System.setSecurityManager(null);
            WallpaperManagerShadow.reportColors(false);
            System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    /**
     * Job 11: an apply left midway (the gallery closed while the theme's wallpaper loads) is undone as a failed one
     * is: the theme store is not left applying, so a new home wallpaper, without Pro, still resets the applied theme.
     */
    @Test
    public void anApplyLeftMidwayLetsANewWallpaperResetTheTheme() throws Exception {
        BackendServer server = serveCollectionWallpaper();
        try {
            Robolectric.buildActivity(HomeActivity.class).setup();
            ThemeStore store = KoinJavaComponent.get(ThemeStore.class);
            store.preferences.edit().putString(CurrentThemeStore.KEY, ((ThemeDefinition) ThemeCatalog.themes.get(0)).themeId).commit();
            org.robolectric.android.controller.ActivityController<ThemesActivity> gallery = Robolectric.buildActivity(ThemesActivity.class).setup();
            awaitThemes(gallery.get());
            gallery.get().applyButton.performClick();
            gallery.pause().stop().destroy();
            // The cut-short apply is undone once its wallpaper step, off the main thread, ends.
            for (int i = 0; i < 20 || i < 300 && ((CurrentThemeStore) KoinJavaComponent.get(CurrentThemeStore.class)).isApplying; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // The launcher is in front: the reset's font change waits to restart the process until it is hidden.
            ((FontManager) KoinJavaComponent.get(FontManager.class)).setVisible(true);
            WallpaperManagerShadow.reportColors(true);
            WallpaperManager.getInstance(gallery.get()).setBitmap(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));
            for (int i = 0; i < 300 && store.preferences.getString(CurrentThemeStore.KEY, null) != null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertNull(store.preferences.getString(CurrentThemeStore.KEY, null));
        } finally {
            WallpaperManagerShadow.reportColors(false);
            System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    /**
     * Job 11: a gallery left (Back) while its apply downloads the theme's wallpaper lets that download go on; a new
     * gallery's apply of the theme meanwhile sets the whole picture, not the half the first download had written.
     */
    @Test
    public void anApplyWhileALeftApplysWallpaperDownloadsSetsTheWholePicture() throws Exception {
        BackendServer server = serveCollectionWallpaper();
        CountDownLatch rest = new CountDownLatch(1);
        AtomicInteger stalled = new AtomicInteger();
        // The first wallpaper answer gives its first half, then its rest only once the test is over.
        Runnable restore = splitWallpaperAnswers(new InputStream() {
            @Override public int read() throws IOException {
                try { rest.await(); } catch (InterruptedException e) { throw new IOException(e); }
                return -1;
            }
        }, stalled, true);
        try {
            ActivityController<ThemesActivity> left = Robolectric.buildActivity(ThemesActivity.class).setup();
            awaitThemes(left.get());
            left.get().applyButton.performClick();
            for (int i = 0; i < 20 || i < 300 && stalled.get() == 0; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            left.get().onBackPressed();
            left.pause().stop().destroy();
            ThemesActivity gallery = Robolectric.buildActivity(ThemesActivity.class).setup().get();
            awaitThemes(gallery);
            gallery.applyButton.performClick();
            for (int i = 0; i < 300 && WallpaperManagerShadow.getBitmap() == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertNotNull(WallpaperManagerShadow.getBitmap());
            assertEquals(48, WallpaperManagerShadow.getBitmap().getWidth());
        } finally {
            rest.countDown();
            restore.run();
            System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    /**
     * Job 11: a gallery left (Back) while its apply downloads the theme's wallpaper, the download ending while a new
     * gallery's apply runs: the cut-short apply cleared the theme store's flag the running one had set, so that one's
     * own new wallpaper reset the theme (its font and icons gone, the "Reset theme" tip due); the flag now stays set.
     */
    @Test
    public void aLeftApplyEndingWhileANewOneRunsKeepsTheStoreApplying() throws Exception {
        BackendServer server = serveCollectionWallpaper();
        serveFonts(server);
        CountDownLatch rest = new CountDownLatch(1);
        AtomicInteger stalled = new AtomicInteger();
        Runnable restore = splitWallpaperAnswers(new InputStream() {
            @Override public int read() throws IOException {
                try { rest.await(); } catch (InterruptedException e) { throw new IOException(e); }
                return -1;
            }
        }, stalled, true);
        try {
            ActivityController<ThemesActivity> left = Robolectric.buildActivity(ThemesActivity.class).setup();
            awaitThemes(left.get());
            left.get().applyButton.performClick();
            for (int i = 0; i < 20 || i < 300 && stalled.get() == 0; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            left.get().onBackPressed();
            left.pause().stop().destroy();
            ThemesActivity gallery = Robolectric.buildActivity(ThemesActivity.class).setup().get();
            awaitThemes(gallery);
            gallery.applyButton.performClick();
            for (int i = 0; i < 300 && WallpaperManagerShadow.getBitmap() == null; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // The left download ends while the new apply waits for its wallpaper's colours.
            rest.countDown();
            for (int i = 0; i < 50; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertTrue(((CurrentThemeStore) KoinJavaComponent.get(CurrentThemeStore.class)).isApplying);
        } finally {
            rest.countDown();
            restore.run();
            System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    /**
     * Apply tapped again while the first apply's wallpaper colours are still on their way (a device tells them after
     * the set, here while the second set runs): the theme manager's prune for the first wallpaper deleted the picture
     * the second apply was setting before its copy was kept (a NoSuchFileException ended the launcher); the prune now
     * waits for the apply, and the folder keeps the second wallpaper's copy.
     */
    @Test
    @Config(shadows = LateColoursShadow.class)
    public void wallpaperColoursComingWhileApplyIsTappedAgainKeepTheNewCopy() throws Exception {
        BackendServer server = serveCollectionWallpaper();
        try {
            ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
            awaitThemes(activity);
            CurrentThemeStore store = KoinJavaComponent.get(CurrentThemeStore.class);
            for (int tap = 0; tap < 2; tap++) {
                activity.applyButton.performClick();
                for (int i = 0; i < 300 && store.isApplying; i++) {
                    Thread.sleep(20);
                    ShadowLooper.idleMainLooper();
                }
            }
            assertEquals(java.util.Arrays.asList("2"), java.util.Arrays.asList(new java.io.File(activity.getFilesDir(), "wallpapers").list()));
        } finally {
            System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    /**
     * Job 11: Apply tapped twice, one apply failing (its wallpaper not fetched) while the other runs: the other applies
     * its theme, instead of the refresh its wallpaper's colours ask for making the gallery again and stopping it unsaid.
     */
    @Test
    public void aSecondApplyGoesOnAfterTheFirstFails() throws Exception {
        BackendServer server = serveCollectionWallpaper();
        byte[] picture = Files.readAllBytes(Paths.get("src/main/res/drawable/hsi_preview_background.png"));
        AtomicInteger calls = new AtomicInteger();
        // The first fetch of a wallpaper fails: an apply's, as both taps come before any answer (the pages' pictures load later).
        server.route("GET", "/wallpapers/*", request -> BackendServer.Reply.binary(calls.getAndIncrement() == 0 ? 500 : 200, picture));
        try {
            applyPoppies(server, 2);
            assertEquals("poppies", ((ThemeStore) KoinJavaComponent.get(ThemeStore.class)).preferences.getString(CurrentThemeStore.KEY, null));
        } finally {
            System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    /**
     * Another app setting its wallpaper while Apply downloads the theme's picture: those colours' prune deleted the
     * download's partial file in the wallpaper folder, and the apply failed ("Failed to download wallpaper image"); the
     * partial file now stays out of that folder, and the theme's picture is set.
     */
    @Test
    public void anotherAppsWallpaperSetWhileApplyDownloadsLetsTheApplySetTheTheme() throws Exception {
        BackendServer server = serveCollectionWallpaper();
        // Halfway through the picture, another app sets its wallpaper, whose colours come within the second it waits.
        Runnable restore = splitWallpaperAnswers(new InputStream() {
            @Override public int read() throws IOException {
                WallpaperManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).setBitmap(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));
                try { Thread.sleep(1000); } catch (InterruptedException e) { throw new IOException(e); }
                return -1;
            }
        }, new AtomicInteger(), false);
        try {
            WallpaperManagerShadow.reportColors(true);
            ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class).setup().get();
            awaitThemes(activity);
            activity.applyButton.performClick();
            for (int i = 0; i < 20 || i < 300 && ((CurrentThemeStore) KoinJavaComponent.get(CurrentThemeStore.class)).isApplying; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(48, WallpaperManagerShadow.getBitmap().getWidth());
        } finally {
            WallpaperManagerShadow.reportColors(false);
            restore.run();
            System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
            server.close();
        }
    }

    /** Tells the first wallpaper's colours while the second is set, until they pruned the folder (1 s at most). */
    @org.robolectric.annotation.Implements(WallpaperManager.class)
    public static class LateColoursShadow extends WallpaperManagerShadow {
        @org.robolectric.annotation.Implementation
        @Override
        protected int setBitmap(android.graphics.Bitmap image, android.graphics.Rect crop, boolean backup, int which) {
            int id = super.setBitmap(image, crop, backup, which);
            java.io.File picture = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "wallpapers/abstract");
            if (id == 2) {
                ThemeManager manager = KoinJavaComponent.get(ThemeManager.class);
                new android.os.Handler(Looper.getMainLooper()).post(() -> new WallpaperColorsListener(manager)
                        .onColorsChanged(new WallpaperColors(Color.valueOf(Color.WHITE), null, null), WallpaperManager.FLAG_SYSTEM));
                for (int i = 0; i < 50 && picture.exists(); i++) java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L);
            }
            return id;
        }
    }

    /** The backend, serving a picture as every collection wallpaper, set as the app's backend. */
    private static BackendServer serveCollectionWallpaper() throws Exception {
        BackendServer server = BackendServer.start();
        byte[] picture = Files.readAllBytes(Paths.get("src/main/res/drawable/hsi_preview_background.png"));
        server.route("GET", "/wallpapers/*", request -> BackendServer.Reply.binary(200, picture));
        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /**
     * Swaps the app's call factory for one giving each wallpaper answer (the first only, when firstOnly) in halves
     * around middle, counted in split; the returned restore puts the app's back.
     */
    private static Runnable splitWallpaperAnswers(InputStream middle, AtomicInteger split, boolean firstOnly) {
        HttpClientHolder http = KoinJavaComponent.get(HttpClientHolder.class);
        okhttp3.Call.Factory engine = http.getSettings().getCallFactory();
        http.getSettings().setCallFactory(new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> {
            okhttp3.Response response = chain.proceed(chain.request());
            if (!chain.request().url().encodedPath().startsWith("/wallpapers/") || split.getAndIncrement() > 0 && firstOnly) return response;
            byte[] bytes = response.body().bytes();
            InputStream body = new SequenceInputStream(java.util.Collections.enumeration(java.util.Arrays.asList(new ByteArrayInputStream(bytes, 0, bytes.length / 2),
                    middle, new ByteArrayInputStream(bytes, bytes.length / 2, bytes.length - bytes.length / 2))));
            return response.newBuilder().body(okhttp3.ResponseBody.create(okio.Okio.buffer(okio.Okio.source(body)), null, bytes.length)).build();
        }).build());
        return () -> http.getSettings().setCallFactory(engine);
    }

    /** Waits (15 s at most) for the gallery's themes to load. */
    private static void awaitThemes(ThemesActivity activity) throws InterruptedException {
        for (int i = 0; i < 750 && activity.adapter.items.getSize() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
