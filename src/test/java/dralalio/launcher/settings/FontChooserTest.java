package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.text.FontManager;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;

import java.util.concurrent.TimeUnit;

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
 * Job 14, fonts: the Look page's "Font" row opens the font chooser, which lists the built-in fonts;
 * picking the system font stores its font type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class FontChooserTest {

    @Test
    public void fontRowListsTheBuiltInFontsAndStoresThePick() throws InterruptedException {
        Application application = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity.openSettings(application, null);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(application).getNextStartedActivity()).setup().get();
        SettingsActivityTest.row(activity, application.getString(R.string.pref_category_look)).performClick();
        ShadowLooper.idleMainLooper();

        SettingsActivityTest.row(activity, application.getString(R.string.pref_font)).performClick();
        View sheet = awaitText(application.getText(R.string.font_name_system));
        assertNotNull(SettingsActivityTest.findText(sheet, application.getText(R.string.pref_font)));
        assertNotNull(SettingsActivityTest.findText(sheet, application.getText(R.string.font_name_default_v2)));
        assertNotNull(SettingsActivityTest.findText(sheet, application.getText(R.string.font_family_niagara_pro)));

        // The launcher is in front: on API 28+ the font manager restarts the process for a new font only once
        // it is hidden, which would end the test's VM.
        ((FontManager) KoinJavaComponent.get(FontManager.class)).setVisible(true);
        click(SettingsActivityTest.findText(sheet, application.getText(R.string.font_name_system)));
        for (int i = 0; i < 50 && preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2) != 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(0, preferences.getInt("dralalio.launcher.key.FONT_TYPE", 2));
    }

    /** The shown dialog's view once it holds the given text (the chooser lists the font files off the main thread). */
    private static View awaitText(CharSequence text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View view = dialog.getWindow().getDecorView();
                if (SettingsActivityTest.findText(view, text) != null) {
                    return view;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no dialog showing " + text);
    }

    /** Clicks the nearest clickable view holding the given one. */
    private static void click(TextView text) {
        assertNotNull(text);
        View view = text;
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
