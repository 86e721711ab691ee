package dralalio.launcher.sesame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import androidx.startup.InitializationProvider;
import app.launcher.SesameIntegration;
import java.time.Duration;
import org.junit.After;
import org.koin.java.KoinJavaComponent;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.ui.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job 5: Sesame opens the launcher's configuration activity (exported in the manifest); it shows
 * nothing, sends the user to the launcher's home screen and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SesameConfigActivityTest.TermsAcceptedApplication.class)
public class SesameConfigActivityTest {

    private ActivityController<HomeActivity> home;

    /** The home taken down and the process lifecycle's delayed stop run: the process is in the background again. */
    @After
    public void takeTheHomeDown() {
        if (home != null) {
            home.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void theSesameIntegrationSeesTheLauncherInTheForegroundWhileTheHomeIsShown() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // As a device does at the process's start: the manifest's start-up provider is made.
        ProviderInfo startup = application.getPackageManager().getProviderInfo(
                new ComponentName(application, InitializationProvider.class), PackageManager.GET_META_DATA);
        Robolectric.buildContentProvider(InitializationProvider.class).create(startup);

        home = Robolectric.buildActivity(HomeActivity.class).setup();

        assertTrue(((SesameIntegration) KoinJavaComponent.get(SesameIntegration.class)).foregroundObserver.isForeground);
    }

    @Test
    public void openingTheSesameConfigurationSendsTheUserHomeAndCloses() {
        Application application = RuntimeEnvironment.getApplication();
        Intent open = new Intent().setComponent(new ComponentName(application, SesameConfigActivity.class));
        assertEquals(SesameConfigActivity.class.getName(),
                application.getPackageManager().resolveActivity(open, 0).activityInfo.name);

        ActivityController<SesameConfigActivity> controller = Robolectric.buildActivity(SesameConfigActivity.class, open).create();

        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(HomeActivity.class.getName(),
                application.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        assertTrue(controller.get().isFinishing());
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
