package dralalio.launcher.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.content.pm.IPinItemRequest;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.widget.TextView;
import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.ui.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 15: another app asks the launcher to pin a shortcut; the platform opens the activity the
 * manifest declares for CONFIRM_PIN_SHORTCUT, which shows the "Add to home screen" dialog with the
 * shortcut's name and sends the user back to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AddItemActivityTest.TermsAcceptedApplication.class)
public class AddItemActivityTest {

    @Test
    public void pinShortcutRequestShowsTheAddToHomeDialogWithTheShortcutAndGoesHome() {
        Application application = RuntimeEnvironment.getApplication();
        ShortcutInfo shortcut = new ShortcutInfo.Builder(application, "compose")
                .setShortLabel("New message")
                .setIntent(new Intent(Intent.ACTION_VIEW))
                .build();
        LauncherApps.PinItemRequest request =
                new LauncherApps.PinItemRequest(new ShortcutPinRequest(shortcut), LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT);
        Intent confirm = new Intent(LauncherApps.ACTION_CONFIRM_PIN_SHORTCUT)
                .setPackage(application.getPackageName())
                .putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request);
        assertEquals(AddItemActivity.class.getName(),
                application.getPackageManager().resolveActivity(confirm, 0).activityInfo.name);

        Robolectric.buildActivity(AddItemActivity.class, confirm).setup();
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the add-to-home dialog is shown", dialog);
        assertTrue(dialog.isShowing());
        TextView label = dialog.findViewById(R.id.content_text_view);
        assertEquals("New message", label.getText().toString());

        Intent home = shadowOf(application).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(HomeActivity.class.getName(),
                application.getPackageManager().resolveActivity(home, 0).activityInfo.name);
    }

    /** The pin request a requesting app's shortcut travels in, as the platform hands it over. */
    static final class ShortcutPinRequest extends IPinItemRequest.Stub {
        private final ShortcutInfo shortcut;

        ShortcutPinRequest(ShortcutInfo shortcut) {
            this.shortcut = shortcut;
        }

        @Override public boolean isValid() { return true; }
        @Override public boolean accept(Bundle options) { return true; }
        @Override public ShortcutInfo getShortcutInfo() { return shortcut; }
        @Override public AppWidgetProviderInfo getAppWidgetProviderInfo() { return null; }
        @Override public Bundle getExtras() { return null; }
    }

    /** The launcher's application for a user who accepted the terms on an earlier start. */
    public static class TermsAcceptedApplication extends LauncherApplication {
        @Override
        public void onCreate() {
            getSharedPreferences("dralalio.launcher_preferences", MODE_PRIVATE).edit()
                    .putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 1).commit();
            super.onCreate();
        }
    }
}
