package dralalio.launcher.theming.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.ImageView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.launcher.CategoryThumbnailItem;
import app.launcher.CollectionItem;
import app.launcher.EdgeEffectFactory;
import app.launcher.ErrorItem;
import app.launcher.HttpClientHolder;
import app.launcher.ImageDecoderFileShadow;
import app.launcher.WallpaperCollectionAdapter;
import app.launcher.WallpaperManagerShadow;
import app.launcher.WallpaperTileItem;
import backend.BackendServer;
import coil3.SingletonImageLoader;
import coil3.request.ErrorResult;
import coil3.request.SuccessResult;
import coil3.util.CoilUtils;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivityTest;
import dralalio.launcher.ui.RubberBandLayout;
import dralalio.launcher.ui.SetAsDefaultPromptTest;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
// The pictures are decoded by the platform's ImageDecoder from coil's cached files.
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class,
        shadows = ImageDecoderFileShadow.class)
public class WallpaperCollectionActivityTest {
    private BackendServer server;

    @Before
    public void serveCollection() throws Exception {
        // The collection's manifest and its pictures come from the app's backend.
        server = BackendServer.start();
        server.answer("GET", "/wallpapers/manifest.json",
                200, "{\"updated\":1,\"wallpapers\":[{\"id\":\"nature/lake\",\"category\":\"Nature\"}]}");
        byte[] picture = Files.readAllBytes(Paths.get("src/main/res/drawable/hsi_preview_background.png"));
        server.route("GET", "/wallpapers/*", request -> BackendServer.Reply.binary(200, picture));
        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl());
        // coil's disk cache (java.io.tmpdir) outlives the run: a picture an earlier run cached on this port would be
        // shown and set without asking the backend.
        SingletonImageLoader.get(RuntimeEnvironment.getApplication()).getDiskCache().remove(server.baseUrl() + "wallpapers/files/nature/lake.webp");
    }

    @After
    public void stopBackend() {
        System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
        server.close();
    }

    /**
     * The wallpaper collection loads its manifest from the backend and shows the category; opening
     * it shows the wallpaper, tapping that previews it, and the large button sets it as the
     * system wallpaper (home and lock screens).
     */
    @Test
    public void servedWallpaperIsPreviewedAndSet() throws Exception {
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        WallpaperCollectionAdapter adapter = activity.wallpaperAdapter;

        View category = awaitRow(list, adapter, CategoryThumbnailItem.class);
        assertEquals("nature/lake", ((CategoryThumbnailItem) rowItem(list, adapter, category)).wallpaper.getId());
        category.performClick();

        View tile = awaitRow(list, adapter, WallpaperTileItem.class);
        // The tile's own picture is what the preview grows out of.
        await(list, () -> hasPicture(tile));
        tile.performClick();
        await(list, () -> activity.currentWallpaper != null);
        assertTrue(CoilUtils.result(activity.expandedWallpaperView) instanceof SuccessResult);
        assertEquals("nature/lake", activity.currentWallpaper.getId());

        activity.largeFab.performClick();
        await(list, () -> WallpaperManagerShadow.getBitmap() != null);
        // The served picture (48 x 48) is the wallpaper of the home and lock screens.
        assertEquals(48, WallpaperManagerShadow.getBitmap().getWidth());
        assertEquals(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK, WallpaperManagerShadow.getBitmapFlags());
        assertTrue(server.received().stream().anyMatch(r -> r.path.equals("/wallpapers/files/nature/lake.webp")));
    }

    /**
     * Job 12: the wallpaper collection whose window widens while it shows (a split screen's divider moved, a freeform
     * window stretched, which the system does without making it again) draws its rows across the wider list, instead
     * of cutting them off at the width the list had at its first layout.
     */
    @Test
    public void collectionWidenedWithoutBeingMadeAgainDrawsItsRowsAcrossTheList() throws Exception {
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        awaitRow(list, activity.wallpaperAdapter, CategoryThumbnailItem.class);
        int narrow = list.getWidth();
        RuntimeEnvironment.setQualifiers("+w720dp");
        View window = activity.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(2 * window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 2 * window.getWidth(), window.getHeight());
        assertTrue("the list widened with the window", list.getWidth() > narrow);
        assertTrue("the rows are drawn across the list", list.getClipBounds().right >= list.getWidth());
    }

    /**
     * With the backend out of reach the collection shows its error card (after one retry of its own); a tap on the
     * card loads the collection again, which now shows the category.
     */
    @Test
    public void errorCardTapLoadsTheCollectionAgain() throws Exception {
        System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        WallpaperCollectionAdapter adapter = activity.wallpaperAdapter;
        View card = awaitRow(list, adapter, ErrorItem.class);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl());
        card.performClick();
        awaitRow(list, adapter, CategoryThumbnailItem.class);
    }

    /**
     * Job 12: of two taps on the error card, the first one's load still waiting when the second one's shows the
     * collection, that first load's late failure leaves the collection shown, instead of the error card in its place.
     */
    @Test
    public void aSlowerEarlierLoadsFailureLeavesTheCollectionShown() throws Exception {
        System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        WallpaperCollectionAdapter adapter = activity.wallpaperAdapter;
        View card = awaitRow(list, adapter, ErrorItem.class);
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            silent.setSoTimeout(5000);
            System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort() + "/");
            card.performClick();
            ShadowLooper.idleMainLooper();
            java.net.Socket slow = silent.accept();
            System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl());
            card.performClick();
            awaitRow(list, adapter, CategoryThumbnailItem.class);
            slow.close();
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(adapter.items.stream().noneMatch(item -> item instanceof ErrorItem));
        assertTrue(adapter.items.stream().anyMatch(item -> item instanceof CategoryThumbnailItem));
    }

    /**
     * Job 12: the collection opened while the phone is offline (its error card shown) loads by itself once the
     * network is back, as the clock style picker's cards do, instead of staying on the error card until it is tapped.
     */
    @Test
    public void collectionOpenedOfflineLoadsOnceTheNetworkIsBack() throws Exception {
        android.net.ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        awaitRow(activity.recyclerView, activity.wallpaperAdapter, ErrorItem.class);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl());
        org.robolectric.Shadows.shadowOf(connectivity).setActiveNetworkInfo(online);
        for (android.net.ConnectivityManager.NetworkCallback callback : new java.util.ArrayList<>(org.robolectric.Shadows.shadowOf(connectivity).getNetworkCallbacks())) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        awaitRow(activity.recyclerView, activity.wallpaperAdapter, CategoryThumbnailItem.class);
    }

    /** With two categories open, one back press closes both. */
    @Test
    public void backClosesEveryOpenCategory() throws Exception {
        server.answer("GET", "/wallpapers/manifest.json", 200, "{\"updated\":1,\"wallpapers\":["
                + "{\"id\":\"nature/lake\",\"category\":\"Nature\"},{\"id\":\"abstract/plasma\",\"category\":\"Abstract\"}]}");
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        WallpaperCollectionAdapter adapter = activity.wallpaperAdapter;
        awaitRow(list, adapter, CategoryThumbnailItem.class).performClick();
        awaitRow(list, adapter, CategoryThumbnailItem.class).performClick();
        assertEquals(2, adapter.expandedCategories.size());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(adapter.expandedCategories.isEmpty());
        assertTrue(adapter.items.stream().noneMatch(item -> item instanceof WallpaperTileItem));
    }

    /** The collection lists its categories first, then, below them, the links (More wallpapers, Kustom integration). */
    @Test
    public void linksShowBelowTheCategories() throws Exception {
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        WallpaperCollectionAdapter adapter = activity.wallpaperAdapter;
        awaitRow(activity.recyclerView, adapter, CategoryThumbnailItem.class);
        assertTrue(adapter.items.get(0) instanceof CategoryThumbnailItem);
        assertTrue(adapter.items.get(adapter.items.size() - 1) instanceof app.launcher.ActionItem);
    }

    /**
     * A tapped wallpaper whose picture could not be loaded has nothing to grow out of: a dialog says the wallpapers
     * could not be loaded, and the collection is loaded again.
     */
    @Test
    public void tileWithoutPictureSaysSoAndLoadsAgain() throws Exception {
        server.answer("GET", "/wallpapers/manifest.json", 200, "{\"updated\":1,\"wallpapers\":[{\"id\":\"nature/fog\",\"category\":\"Nature\"}]}");
        server.route("GET", "/wallpapers/*", request -> BackendServer.Reply.binary(404, new byte[0]));
        SingletonImageLoader.get(RuntimeEnvironment.getApplication()).getDiskCache().remove(server.baseUrl() + "wallpapers/thumbs/nature/fog.webp");
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        WallpaperCollectionAdapter adapter = activity.wallpaperAdapter;
        awaitRow(list, adapter, CategoryThumbnailItem.class).performClick();
        View tile = awaitRow(list, adapter, WallpaperTileItem.class);
        ImageView picture = tile.findViewById(R.id.wallpaper_thumbnail);
        await(list, () -> CoilUtils.result(picture) instanceof ErrorResult);

        tile.performClick();
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith(activity.getString(R.string.error_loading_wallpapers)));
        // The reload asks for the manifest off the main thread.
        await(list, () -> server.received().stream().filter(r -> r.path.equals("/wallpapers/manifest.json")).count() >= 2);
        assertEquals(2, server.received().stream().filter(r -> r.path.equals("/wallpapers/manifest.json")).count());
    }

    /** Job 12: a category whose picture could not be loaded shows its card's no-internet icon. */
    @Test
    public void categoryWithoutPictureShowsItsNoInternetIcon() throws Exception {
        server.answer("GET", "/wallpapers/manifest.json", 200, "{\"updated\":1,\"wallpapers\":[{\"id\":\"city/night\",\"category\":\"City\"}]}");
        server.route("GET", "/wallpapers/*", request -> BackendServer.Reply.binary(404, new byte[0]));
        SingletonImageLoader.get(RuntimeEnvironment.getApplication()).getDiskCache().remove(server.baseUrl() + "wallpapers/thumbs/city/night.webp");
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        View card = awaitRow(list, activity.wallpaperAdapter, CategoryThumbnailItem.class);
        await(list, () -> CoilUtils.result(card.findViewById(R.id.wallpaper_thumbnail)) instanceof ErrorResult);
        await(list, () -> card.findViewById(R.id.info_icon).getVisibility() == View.VISIBLE);
    }

    /**
     * Back pressed while a tapped wallpaper still grows out of its tile closes it: the collection shows again without
     * the large button that sets the wallpaper.
     */
    @Test
    public void backWhileTheWallpaperGrowsLeavesNoSetButton() throws Exception {
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        tapFirstWallpaper(activity);
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, activity.expandedWallpaperView.getVisibility());
        assertNotEquals(View.VISIBLE, activity.largeFab.getVisibility());
    }

    /** Back pressed while the shown wallpaper is being set closes it for good: once set, the collection shows without the large button. */
    @Test
    public void backWhileTheWallpaperIsSetLeavesNoSetButton() throws Exception {
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        tapFirstWallpaper(activity);
        await(list, () -> activity.currentWallpaper != null && activity.largeFab.getVisibility() == View.VISIBLE);
        activity.largeFab.performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(list, () -> WallpaperManagerShadow.getBitmap() != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotEquals(View.VISIBLE, activity.largeFab.getVisibility());
    }

    /**
     * Job 12: on the light page (light mode) the status and navigation bars' icons are dark, and a wallpaper shown
     * (light icons over the picture) and closed gives them back dark, instead of white on the white page throughout.
     */
    @Test
    public void theLightPagesBarIconsAreDarkAgainOnceAWallpaperIsClosed() throws Exception {
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        androidx.core.view.WindowInsetsControllerCompat bars = activity.windowController;
        assertTrue(bars.isAppearanceLightStatusBars() && bars.isAppearanceLightNavigationBars());
        tapFirstWallpaper(activity);
        await(activity.recyclerView, () -> activity.currentWallpaper != null && !bars.isAppearanceLightStatusBars());
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(bars.isAppearanceLightStatusBars() && bars.isAppearanceLightNavigationBars());
    }

    /** A wallpaper tapped while the one just closed still shrinks back into its tile shows, not hidden by that shrink's end. */
    @Test
    public void wallpaperTappedWhileTheClosedOneShrinksShows() throws Exception {
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        View tile = tapFirstWallpaper(activity);
        await(list, () -> activity.currentWallpaper != null);
        activity.getOnBackPressedDispatcher().onBackPressed();
        tile.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.expandedWallpaperView.getVisibility());
    }

    /** A tap on the shown wallpaper over another one's tile under it leaves the shown one, instead of opening the other. */
    @Test
    public void aTapOnTheShownWallpaperOpensNothingUnderIt() throws Exception {
        server.answer("GET", "/wallpapers/manifest.json", 200, "{\"updated\":1,\"wallpapers\":["
                + "{\"id\":\"nature/lake\",\"category\":\"Nature\"},{\"id\":\"nature/moor\",\"category\":\"Nature\"}]}");
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        View lake = tapFirstWallpaper(activity);
        View moor = list.findViewHolderForAdapterPosition(list.getChildAdapterPosition(lake) + 1).itemView;
        await(list, () -> activity.currentWallpaper != null && activity.largeFab.getVisibility() == View.VISIBLE);
        android.view.ViewGroup root = activity.findViewById(R.id.root_view);
        int[] at = new int[2];
        moor.getLocationInWindow(at);
        float x = at[0] + moor.getWidth() / 2f, y = at[1] + moor.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("nature/lake", activity.currentWallpaper.getId());
    }

    /** A wallpaper whose picture did not load is not set: the large button sets nothing, not the one shown before. */
    @Test
    public void wallpaperWithoutPictureIsNotSet() throws Exception {
        server.answer("GET", "/wallpapers/manifest.json", 200, "{\"updated\":1,\"wallpapers\":["
                + "{\"id\":\"nature/lake\",\"category\":\"Nature\"},{\"id\":\"nature/moor\",\"category\":\"Nature\"}]}");
        byte[] picture = Files.readAllBytes(Paths.get("src/main/res/drawable/hsi_preview_background.png"));
        server.route("GET", "/wallpapers/*", request -> request.path.endsWith("files/nature/moor.webp")
                ? BackendServer.Reply.binary(404, new byte[0]) : BackendServer.Reply.binary(200, picture));
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        WallpaperCollectionAdapter adapter = activity.wallpaperAdapter;
        awaitRow(list, adapter, CategoryThumbnailItem.class).performClick();
        View lake = awaitRow(list, adapter, WallpaperTileItem.class);
        View moor = list.findViewHolderForAdapterPosition(list.getChildAdapterPosition(lake) + 1).itemView;
        await(list, () -> hasPicture(lake) && hasPicture(moor));
        lake.performClick();
        await(list, () -> activity.currentWallpaper != null);
        activity.getOnBackPressedDispatcher().onBackPressed();

        moor.performClick();
        await(list, () -> CoilUtils.result(activity.expandedWallpaperView) instanceof ErrorResult);
        WallpaperManagerShadow.reset();
        activity.largeFab.performClick();
        for (int i = 0; i < 20 && WallpaperManagerShadow.getBitmap() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertNull(WallpaperManagerShadow.getBitmap());
    }

    /**
     * Drawn behind the bars, the header sits its margin below the status bar, not twice the bar's height down, and the
     * list's rows start below the toolbar (its top padding), not under the header. The list runs behind the navigation
     * bar, its rows ending 8dp above the bar, not a second bar's height higher.
     */
    @Test
    public void headerSitsOnceBelowTheStatusBarAndTheListOnceAboveTheNavigationBar() {
        WallpaperCollectionActivity activity = withBars();
        int[] at = new int[2];
        activity.headerTextView.getLocationInWindow(at);
        assertEquals(63 + activity.getResources().getDimensionPixelSize(R.dimen.material36), at[1]);
        RecyclerView list = activity.recyclerView;
        list.getLocationInWindow(at);
        assertEquals(activity.findViewById(R.id.toolbar_background).getBottom(), at[1] + list.getPaddingTop());
        assertEquals(1440 - 42 - activity.getResources().getDimensionPixelSize(R.dimen.material8),
                at[1] + list.getHeight() - list.getPaddingBottom());
    }

    /** A list pulled past its top and then scrolled back first takes the rubber band's pull back, and only then moves. */
    @Test
    public void scrollingBackAfterAPullPastTheTopTakesThePullBackFirst() throws Exception {
        StringBuilder manifest = new StringBuilder("{\"updated\":1,\"wallpapers\":[");
        for (int i = 0; i < 30; i++) {
            manifest.append(i == 0 ? "" : ",").append("{\"id\":\"c").append(i).append("/w\",\"category\":\"C").append(i).append("\"}");
        }
        server.answer("GET", "/wallpapers/manifest.json", 200, manifest.append("]}").toString());
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        RecyclerView list = activity.recyclerView;
        awaitRow(list, activity.wallpaperAdapter, CategoryThumbnailItem.class);
        RubberBandLayout band = activity.findViewById(R.id.rubber_band_layout);
        // The list's top edge pulled by 200 px.
        ((EdgeEffectFactory) list.getEdgeEffectFactory()).createEdgeEffect(list, RecyclerView.EdgeEffectFactory.DIRECTION_TOP).onPull(200f / band.getHeight());
        float pulled = band.getOverscroll();

        list.scrollBy(0, 50);
        assertEquals(pulled + 50, band.getOverscroll(), 1.0f);
        assertEquals(0, list.computeVerticalScrollOffset());
    }

    /** The collection on a screen with a 63 px status bar and a 42 px navigation bar, laid out. */
    private static WallpaperCollectionActivity withBars() {
        WallpaperCollectionActivity activity = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        ViewCompat.dispatchApplyWindowInsets(decor, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 63, 0, 0))
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 42)).build());
        decor.requestLayout();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Opens the first category and taps its first wallpaper once the tile shows its picture; gives the tile. */
    private static View tapFirstWallpaper(WallpaperCollectionActivity activity) throws Exception {
        RecyclerView list = activity.recyclerView;
        WallpaperCollectionAdapter adapter = activity.wallpaperAdapter;
        awaitRow(list, adapter, CategoryThumbnailItem.class).performClick();
        View tile = awaitRow(list, adapter, WallpaperTileItem.class);
        await(list, () -> hasPicture(tile));
        tile.performClick();
        return tile;
    }

    /** Whether coil has loaded the row's picture. */
    private static boolean hasPicture(View row) {
        ImageView image = row.findViewById(R.id.wallpaper_thumbnail);
        return CoilUtils.result(image) instanceof SuccessResult;
    }

    private static CollectionItem rowItem(RecyclerView list, WallpaperCollectionAdapter adapter, View row) {
        return adapter.items.get(list.getChildViewHolder(row).getBindingAdapterPosition());
    }

    /** Lays the list out until a row shows an item of the given class; answers its view. */
    private static View awaitRow(RecyclerView list, WallpaperCollectionAdapter adapter, Class<?> itemClass) throws Exception {
        View[] found = new View[1];
        await(list, () -> {
            for (int i = 0; i < adapter.items.size(); i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (itemClass.isInstance(adapter.items.get(i)) && holder != null) {
                    found[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void await(RecyclerView list, BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1440);
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }
}
