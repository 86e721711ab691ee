package app.launcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.os.UserManager;
import android.view.View;

import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * Work profile: an app of the device's work profile is in the home list, and its row's icon is
 * drawn with its user's badge (the platform's getUserBadgedIcon, recorded here, as Robolectric
 * badges nothing).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp", application = WorkProfileIconTest.WorkProfileApplication.class, shadows = WorkProfileIconTest.RecordingBadges.class)
public class WorkProfileIconTest {
    static final UserHandle WORK = UserHandle.of(10);

    public static class WorkProfileApplication extends HomeActivityTest.ReturningUserApplication {
        @Override
        public void onCreate() {
            shadowOf(getSystemService(UserManager.class)).addUserProfile(WORK);
            HomeActivityTest.installPackages(this, "org.example.workmail=Work Mail", WORK);
            super.onCreate();
        }
    }

    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class RecordingBadges extends ShadowApplicationPackageManager {
        static final List<UserHandle> badged = new ArrayList<>();

        @Implementation
        protected Drawable getUserBadgedIcon(Drawable icon, UserHandle user) {
            synchronized (badged) {
                badged.add(user);
            }
            return icon;
        }
    }

    @Test
    public void workAppsIconIsBadged() throws Exception {
        Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        for (int tries = 0; tries < 50 && !isBadged(); tries++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertTrue("the work app's icon carries the work profile's badge", isBadged());
    }

    /**
     * A work profile added while the launcher runs: the profile-added broadcast reloads the apps
     * (ProfileAppsPresenter.onProfileAction), so the profile's app joins the home list.
     */
    @Test
    @Config(application = HomeActivityTest.ReturningUserApplication.class)
    public void appsOfAWorkProfileAddedWhileRunningJoinTheHomeList() throws Exception {
        View screen = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
                .setup().get().getWindow().getDecorView();
        awaitText(screen, "Mail");
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application.getSystemService(UserManager.class)).addUserProfile(WORK);
        HomeActivityTest.installPackages(application, "org.example.workmail=Work Mail", WORK);
        application.sendBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_ADDED).putExtra(Intent.EXTRA_USER, WORK));
        assertTrue("the work profile's app is in the home list", awaitText(screen, "Work Mail"));
    }

    private static boolean awaitText(View screen, String text) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int tries = 0; tries < 50 && !shown.contains(text); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            shown.clear();
            HomeActivityTest.collectTexts(screen, shown);
        }
        return shown.contains(text);
    }

    private static boolean isBadged() {
        synchronized (RecordingBadges.badged) {
            return RecordingBadges.badged.contains(WORK);
        }
    }
}
