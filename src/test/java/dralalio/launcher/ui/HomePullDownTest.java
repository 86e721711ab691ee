package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.StatusBarManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatusBarManager;

/**
 * Job 1: pulling the home screen's app list down from its top opens the notification shade.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeAlphabetScrollerTest.AppsApplication.class,
        shadows = HomePullDownTest.RecordingStatusBarManager.class)
public class HomePullDownTest {

    /** A slow drag of 500 px down over the top of the home list expands the notifications panel. */
    @Test
    public void pullDownOnTheHomeListOpensTheNotificationShade() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup root = activity.findViewById(R.id.root_view);
        RecordingStatusBarManager.expanded = 0;
        pullDown(activity, root);
        assertEquals(1, RecordingStatusBarManager.expanded);
    }

    /** Job 1: with "Hide status bar" on, the status bar the pull peeked is hidden again once the pull ends. */
    @Test
    public void theStatusBarPeekedByThePullIsHiddenAgainAfterIt() {
        ((android.content.SharedPreferences) org.koin.java.KoinJavaComponent.get(android.content.SharedPreferences.class)).edit()
                .putBoolean("dralalio.launcher.key.HIDE_STATUS_BAR", true).commit();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        pullDown(activity, activity.findViewById(R.id.root_view));
        assertEquals(0, activity.getWindow().getInsetsController().getRequestedVisibleTypes() & android.view.WindowInsets.Type.statusBars());
    }

    /** A slow drag of 500 px down over the top of the home list, released. */
    private static void pullDown(HomeActivity activity, ViewGroup root) {
        long start = SystemClock.uptimeMillis();
        float x = root.getWidth() / 3f;
        touch(root, MotionEvent.ACTION_DOWN, start, start, x, 200f);
        for (int step = 1; step <= 10; step++) {
            touch(root, MotionEvent.ACTION_MOVE, start, start + step * 600L, x, 200f + step * 50f);
        }
        // The list follows the finger down past its top, in its rubber band.
        float moved = activity.findViewById(R.id.recycler_view).getTranslationY();
        assertTrue("moved " + moved, moved > 0f);
        touch(root, MotionEvent.ACTION_UP, start, start + 6100L, x, 700f);
        ShadowLooper.idleMainLooper();
    }

    /** Job 1: a home press while the home list shows, scrolled down to its end, takes the list back to its top. */
    @Test
    public void aHomePressAtTheScrolledHomeListTakesItToItsTop() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        // Once the start's sync lists the apps, the list is scrolled to its end.
        HomeActivityTest.awaitLaidOutTexts(home.get().getWindow().getDecorView(), "Alarm");
        androidx.recyclerview.widget.RecyclerView list = home.get().findViewById(R.id.recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        assertTrue(list.canScrollVertically(-1));

        home.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        ShadowLooper.idleMainLooper();
        assertFalse("the home list is at its top", list.canScrollVertically(-1));
    }

    /** Job 1: a slow drag of 800 px up past the end of the home list opens the search, its field focused for the keyboard. */
    @Test
    public void pullUpPastTheListsEndOpensTheSearchWithTheKeyboard() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup root = activity.findViewById(R.id.root_view);
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        // The apps the start's sync lists may come after the first scroll: the list is at its end before the pull.
        for (int tries = 0; tries < 100 && list.canScrollVertically(1); tries++) {
            Thread.sleep(50);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper();
        }

        long start = SystemClock.uptimeMillis();
        float x = root.getWidth() / 3f;
        touch(root, MotionEvent.ACTION_DOWN, start, start, x, 1200f);
        for (int step = 1; step <= 10; step++) {
            touch(root, MotionEvent.ACTION_MOVE, start, start + step * 600L, x, 1200f - step * 80f);
        }
        touch(root, MotionEvent.ACTION_UP, start, start + 6100L, x, 400f);
        ShadowLooper.idleMainLooper();

        assertEquals(app.launcher.Destination.SEARCH, activity.getRegistry().getScreen());
        assertTrue(activity.findViewById(R.id.toolbar_text).hasFocus());
        assertTrue(org.robolectric.Shadows.shadowOf(activity.getSystemService(android.view.inputmethod.InputMethodManager.class)).isSoftInputVisible());
    }

    /**
     * Job 3: pulling the search's list down (the search opened by a tap on its field, with the keyboard) goes back to
     * the home and takes the keyboard away, instead of leaving it up over the home list with no field to type into.
     */
    @Test
    public void pullDownOnTheSearchGoesHomeAndHidesTheKeyboard() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        activity.toolbar.getHomeViewModel().toolbarLive.setValue(0);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.toolbar_text).requestFocus();
        android.view.inputmethod.InputMethodManager keyboard = activity.getSystemService(android.view.inputmethod.InputMethodManager.class);
        for (int tries = 0; tries < 100 && !org.robolectric.Shadows.shadowOf(keyboard).isSoftInputVisible(); tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(app.launcher.Destination.SEARCH, activity.getRegistry().getScreen());
        assertTrue(org.robolectric.Shadows.shadowOf(keyboard).isSoftInputVisible());

        pullDown(activity, activity.findViewById(R.id.root_view));
        assertEquals(app.launcher.Destination.HOME, activity.getRegistry().getScreen());
        assertFalse(org.robolectric.Shadows.shadowOf(keyboard).isSoftInputVisible());
    }

    private static void touch(ViewGroup root, int action, long down, long time, float x, float y) {
        root.dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, y, 0));
    }

    /** The platform's status bar manager, counting the requests to expand the notifications panel. */
    @Implements(StatusBarManager.class)
    public static class RecordingStatusBarManager extends ShadowStatusBarManager {
        static int expanded;

        @Implementation
        protected void expandNotificationsPanel() {
            expanded++;
        }
    }
}
