package dralalio.launcher.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.launcher.AppItem;
import app.launcher.BatchStore;
import app.launcher.EventDaoProvider;
import org.koin.java.KoinJavaComponent;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app popup (job 2): a long press on an app's row of the home list opens the app's details
 * popup, titled with the app's name, with its options (app info, edit icon or name, hide).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class AppPopupTest {

    @Test
    public void longPressOnAnAppOpensItsOptions() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        View screen = activity.getWindow().getDecorView();
        TextView mail = waitForText(screen, "Mail");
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
        assertTrue("the popup offers to hide the app", shown.contains("Hide"));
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

    private static TextView waitForText(View screen, String text) throws InterruptedException {
        for (int tries = 0; tries < 50; tries++) {
            ShadowLooper.idleMainLooper();
            TextView found = findText(screen, text);
            if (found != null) {
                return found;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
