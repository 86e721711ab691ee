package dralalio.launcher.icon.icon_pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import app.launcher.IconPackManager;
import dralalio.launcher.ui.HomeActivityTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 13: an installed icon-pack app asks the launcher to apply its pack by opening the exported
 * ApplyIconPackActivity with its package; the pack becomes the launcher's icon pack, the user is
 * sent home and the screen closes. A package that is no icon pack is not applied.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeActivityTest.ReturningUserApplication.class)
public class ApplyIconPackActivityTest {

    @Test
    public void iconPackAppAppliesItsPack() {
        Application application = RuntimeEnvironment.getApplication();
        HomeActivityTest.installPackages(application, "org.example.icons=Example Icons");
        IntentFilter themes = new IntentFilter("org.adw.launcher.THEMES");
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(
                new ComponentName("org.example.icons", "org.example.icons.MainActivity"), themes);
        IconPackManager manager = KoinJavaComponent.get(IconPackManager.class);

        // An installed app that is no icon pack is not applied.
        Robolectric.buildActivity(ApplyIconPackActivity.class, apply(application, "org.example.mail")).create();
        assertNull(manager.getSelectedIconPackPackage());

        ApplyIconPackActivity activity = Robolectric.buildActivity(ApplyIconPackActivity.class,
                apply(application, "org.example.icons")).create().get();

        assertEquals("org.example.icons", manager.getSelectedIconPackPackage());
        assertEquals("Example Icons", manager.getSelectedIconPackLabel());
        Intent home = shadowOf(application).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    /**
     * An icon pack app whose icon pack intent is answered by an activity of its own name ("Apply") is applied
     * under the pack app's name, as the launcher's pack list (loadLauncherPackages) names packs, not the activity's.
     */
    @Test
    public void aPackIsNamedByItsAppNotByItsApplyActivity() {
        Application application = RuntimeEnvironment.getApplication();
        HomeActivityTest.installPackages(application, "org.example.icons=Example Icons");
        android.content.pm.ActivityInfo apply = new android.content.pm.ActivityInfo();
        apply.packageName = "org.example.icons";
        apply.name = "org.example.icons.ApplyActivity";
        apply.nonLocalizedLabel = "Apply";
        try {
            apply.applicationInfo = application.getPackageManager().getApplicationInfo("org.example.icons", 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        apply.enabled = true;
        apply.exported = true;
        shadowOf(application.getPackageManager()).addOrUpdateActivity(apply);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(
                new ComponentName("org.example.icons", apply.name), new IntentFilter("org.adw.launcher.THEMES"));

        Robolectric.buildActivity(ApplyIconPackActivity.class, apply(application, "org.example.icons")).create();

        IconPackManager manager = KoinJavaComponent.get(IconPackManager.class);
        assertEquals("org.example.icons", manager.getSelectedIconPackPackage());
        assertEquals("Example Icons", manager.getSelectedIconPackLabel());
    }

    /** The intent an icon-pack app opens the launcher's apply screen with. */
    private static Intent apply(Application application, String packName) {
        return new Intent().setComponent(new ComponentName(application, ApplyIconPackActivity.class))
                .putExtra(ApplyIconPackActivity.EXTRA_PACKAGE, packName);
    }
}
