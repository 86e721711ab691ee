package dralalio.launcher.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The notification summary setting: on the settings' Features page the Notifications row opens the
 * home-widget settings' notifications sheet, and its summary switch turns batching on, so the
 * connected notification listener starts holding batched notifications back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class NotificationSummarySettingTest {

    @Test
    public void summarySwitchOfTheNotificationsSheetTurnsBatchingOn() {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();

        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity.openSettings(application, null);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
        row(activity, application.getString(R.string.pref_category_features)).performClick();
        ShadowLooper.idleMainLooper();
        row(activity, application.getString(R.string.notifications)).performClick();
        ShadowLooper.idleMainLooper();

        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View summary = findText(sheet, application.getText(R.string.notification_summary));
        assertNotNull(summary);
        assertFalse(preferences.getBoolean(NotificationListener.BATCHING_ENABLED, false));
        while (!summary.hasOnClickListeners()) {
            summary = (View) summary.getParent();
        }
        summary.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(preferences.getBoolean(NotificationListener.BATCHING_ENABLED, false));
        assertNotNull(listener.batchManager);
    }

    /** The row of the settings list shown now whose title is the given one. */
    private static View row(SettingsActivity activity, String title) {
        RecyclerView list = activity.settingsScreen.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView titleView = list.getChildAt(i).findViewById(android.R.id.title);
            if (titleView != null && title.contentEquals(titleView.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The text view under view showing the given text, or null. */
    private static TextView findText(View view, CharSequence text) {
        if (view instanceof TextView && text.toString().contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
