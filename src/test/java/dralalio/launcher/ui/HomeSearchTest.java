package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import dralalio.launcher.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    /**
     * The home screen once it lists the installed apps, with the search toolbar shown (its view
     * model's toolbar position set, as the home list sets it) and its field focused.
     */
    private HomeActivity start() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        List<String> shown = new ArrayList<>();
        for (int tries = 0; tries < 50 && !shown.contains("Maps"); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown.clear();
            HomeActivityTest.collectTexts(activity.findViewById(R.id.recycler_view), shown);
        }
        activity.toolbar.getHomeViewModel().toolbarLive.setValue(0);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.toolbar_text).requestFocus();
        return activity;
    }

    /** Types query into the search field and gives the rows the list then shows (waiting for expected, if any). */
    private List<String> type(HomeActivity activity, String query, String expected) throws Exception {
        ((EditText) activity.findViewById(R.id.toolbar_text)).setText(query);
        List<String> shown = new ArrayList<>();
        for (int tries = 0; tries < 20; tries++) {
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

    /** Typing part of an installed app's name lists that app, and not the others. */
    @Test
    public void aQueryListsTheMatchingInstalledApp() throws Exception {
        List<String> shown = type(start(), "map", "Maps");
        assertEquals(Collections.singletonList("Maps"), shown);
    }

    /** An expression typed into search shows its result; an invalid one shows none and doesn't crash. */
    @Test
    public void anExpressionShowsItsResultInSearch() throws Exception {
        HomeActivity activity = start();
        assertEquals(Collections.singletonList("14"), type(activity, "2+3*4", "14"));
        assertEquals(Collections.emptyList(), type(activity, "asin(2)", null));
    }
}
