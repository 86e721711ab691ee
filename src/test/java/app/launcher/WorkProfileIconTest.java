package app.launcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.UserInfo;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.os.UserManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowApplicationPackageManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUserManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Work profile: an app of the device's work profile is in the home list, and its row's icon is
 * drawn with its user's badge (the platform's getUserBadgedIcon, recorded here, as Robolectric
 * badges nothing).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp", application = WorkProfileIconTest.WorkProfileApplication.class, shadows = WorkProfileIconTest.RecordingBadges.class)
public class WorkProfileIconTest {
    static final UserHandle WORK = UserHandle.of(10);
    static final UserHandle PRIVATE_SPACE = UserHandle.of(11);

    public static class WorkProfileApplication extends HomeActivityTest.ReturningUserApplication {
        @Override
        public void onCreate() {
            shadowOf(getSystemService(UserManager.class)).addUserProfile(WORK);
            HomeActivityTest.installPackages(this, "org.example.workmail=Work Mail", WORK);
            super.onCreate();
        }
    }

    /** The same app in a work profile that is paused (quiet mode) while the launcher starts. */
    public static class PausedWorkProfileApplication extends HomeActivityTest.ReturningUserApplication {
        @Override
        public void onCreate() {
            shadowOf(getSystemService(UserManager.class)).addProfile(0, WORK.getIdentifier(), "Work",
                    ShadowUserManager.FLAG_MANAGED_PROFILE | UserInfo.FLAG_QUIET_MODE);
            HomeActivityTest.installPackages(this, "org.example.workmail=Work Mail", WORK);
            super.onCreate();
        }
    }

    /** A device whose private space (Android 15) holds Diary. */
    public static class PrivateSpaceApplication extends HomeActivityTest.ReturningUserApplication {
        @Override
        public void onCreate() {
            shadowOf(getSystemService(UserManager.class)).addProfile(0, PRIVATE_SPACE.getIdentifier(),
                    new UserInfo(PRIVATE_SPACE.getIdentifier(), "Private", null, UserInfo.FLAG_PROFILE, UserManager.USER_TYPE_PROFILE_PRIVATE));
            HomeActivityTest.installPackages(this, "org.example.diary=Diary", PRIVATE_SPACE);
            super.onCreate();
        }
    }

    /** As Android 15 lists profiles: a hidden one (the private space) only to a home app holding ACCESS_HIDDEN_PROFILES. */
    @Implements(UserManager.class)
    public static class HiddenProfiles extends ShadowUserManager {
        @Implementation
        protected List<UserHandle> getUserProfiles() {
            List<UserHandle> profiles = new ArrayList<>(super.getUserProfiles());
            Application application = RuntimeEnvironment.getApplication();
            if (application.getPackageManager().checkPermission("android.permission.ACCESS_HIDDEN_PROFILES",
                    application.getPackageName()) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                profiles.remove(PRIVATE_SPACE);
            }
            return profiles;
        }
    }

    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class RecordingBadges extends ShadowApplicationPackageManager {
        public static final List<UserHandle> badged = new ArrayList<>();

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

    /**
     * A work profile added while the launcher runs, as Android 14 and later tell it (the managed
     * profile's broadcast and the profile's, each starting an apps sync): its apps join the home
     * list, and the launcher does not crash.
     */
    @Test
    @Config(application = HomeActivityTest.ReturningUserApplication.class)
    public void aWorkProfileAddedWithBothBroadcastsJoinsWithoutACrash() throws Exception {
        View screen = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
                .setup().get().getWindow().getDecorView();
        awaitText(screen, "Mail");
        // Crashes are counted from the broadcasts on: an icon load an earlier test left running may end in this one.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        try {
            Application application = RuntimeEnvironment.getApplication();
            shadowOf(application.getSystemService(UserManager.class)).addUserProfile(WORK);
            HomeActivityTest.installPackages(application, "org.example.workmail=Work Mail,org.example.workmaps=Work Maps,org.example.worknotes=Work Notes", WORK);
            application.sendBroadcast(new Intent(Intent.ACTION_MANAGED_PROFILE_ADDED).putExtra(Intent.EXTRA_USER, WORK));
            application.sendBroadcast(new Intent(Intent.ACTION_PROFILE_ADDED).putExtra(Intent.EXTRA_USER, WORK));
            assertTrue("the work profile's apps are in the home list", awaitText(screen, "Work Notes"));
            // The other sync ends too.
            for (int tries = 0; tries < 20 && crashes.isEmpty(); tries++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            assertTrue("no crash: " + crashes, crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    /** The private space's app (job 27) is in the home list, as the system lists the private space to the launcher. */
    @Test
    @Config(application = PrivateSpaceApplication.class, shadows = HiddenProfiles.class)
    public void thePrivateSpacesAppIsInTheHomeList() throws Exception {
        View screen = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
                .setup().get().getWindow().getDecorView();
        assertTrue("the private space's app is in the home list", awaitText(screen, "Diary"));
    }

    /** As Android 15 tells a launcher the private space's user type (Robolectric tells none). */
    @Implements(android.content.pm.LauncherApps.class)
    public static class PrivateSpaceType extends org.robolectric.shadows.ShadowLauncherApps {
        @Implementation
        protected android.content.pm.LauncherUserInfo getLauncherUserInfo(UserHandle user) {
            return ReflectionHelpers.callConstructor(android.content.pm.LauncherUserInfo.class, ReflectionHelpers.ClassParameter.from(String.class,
                    UserManager.USER_TYPE_PROFILE_PRIVATE), ReflectionHelpers.ClassParameter.from(int.class, user.getIdentifier()));
        }
    }

    /** The hidden apps picker (the Features page's Hidden apps) offers no app of the private space, as its popup offers no Hide. */
    @Test
    @Config(application = PrivateSpaceApplication.class, shadows = {HiddenProfiles.class, PrivateSpaceType.class})
    public void theHiddenAppsPickerLeavesOutThePrivateSpacesApp() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        View screen = activity.getWindow().getDecorView();
        awaitText(screen, "Diary");
        activity.getRegistry().setScreen(new PickedAppsScreen(((BatchStore) org.koin.java.KoinJavaComponent.get(BatchStore.class)).blacklist,
                new CategoryItem(0, "Hidden apps", 0), app -> false, ((TaskHandler) org.koin.java.KoinJavaComponent.get(TaskHandler.class)).usageEnabled));
        assertTrue("the picker lists the apps", awaitText(screen, "Hidden apps") && awaitText(screen, "Mail"));
        assertTrue("the private space's app is not offered", !awaitText(screen, "Diary"));
    }

    /** A paused work profile's app shows greyed (its row icon drawn without colour), the personal apps in colour. */
    @Test
    @Config(application = PausedWorkProfileApplication.class)
    public void appsOfAPausedWorkProfileAreGreyed() throws Exception {
        View screen = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
                .setup().get().getWindow().getDecorView();
        awaitText(screen, "Work Mail");
        for (int tries = 0; tries < 50 && (iconOf(screen, "Work Mail") == null || iconOf(screen, "Mail") == null); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("the paused work app's icon is greyed", colourFilterOf(iconOf(screen, "Work Mail")));
        assertNull("the personal app's icon keeps its colours", colourFilterOf(iconOf(screen, "Mail")));
    }

    /** The paused work profile turned on while the home shows: its app is drawn in colour again. */
    @Test
    @Config(application = PausedWorkProfileApplication.class)
    public void appsOfAWorkProfileTurnedOnWhileRunningShowInColour() throws Exception {
        View screen = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
                .setup().get().getWindow().getDecorView();
        awaitText(screen, "Work Mail");
        for (int tries = 0; tries < 50 && (iconOf(screen, "Work Mail") == null || colourFilterOf(iconOf(screen, "Work Mail")) == null); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("the paused work app's icon is greyed", colourFilterOf(iconOf(screen, "Work Mail")));
        // The platform tells the launcher by the managed profile's broadcast (MANAGED_PROFILE_AVAILABLE).
        RuntimeEnvironment.getApplication().getSystemService(UserManager.class).requestQuietModeEnabled(false, WORK);
        for (int tries = 0; tries < 50 && (iconOf(screen, "Work Mail") == null || colourFilterOf(iconOf(screen, "Work Mail")) != null); tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertNull("the work app's icon shows its colours again", colourFilterOf(iconOf(screen, "Work Mail")));
    }

    /**
     * Android 14 does not count the profile availability broadcasts (Android 15's) as the system's: a receiver taking
     * them (targetSdk 34) must say whether other apps may send to it, or registering it throws there, at the start.
     */
    @Test
    public void theProfileReceiverIsRegisteredWithAnExportFlag() {
        Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        int receivers = 0;
        for (ShadowApplication.Wrapper receiver : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (receiver.intentFilter.hasAction(Intent.ACTION_PROFILE_AVAILABLE)) {
                receivers++;
                assertTrue("registered with RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED",
                        (receiver.flags & (Context.RECEIVER_EXPORTED | Context.RECEIVER_NOT_EXPORTED)) != 0);
            }
        }
        assertTrue("the launcher listens for the profile availability broadcasts", receivers > 0);
    }

    /** The filter a BitmapIcon draws with (its paint's, as BitmapIcon.setEnabled sets it). */
    private static ColorFilter colourFilterOf(Drawable icon) {
        return ((Paint) ReflectionHelpers.getField(icon, "paint")).getColorFilter();
    }

    /** The icon of the row showing only text, once it is loaded (an app's BitmapIcon). */
    private static Drawable iconOf(View view, String text) {
        if (view instanceof ImageView && view.getParent() instanceof View) {
            List<String> texts = new ArrayList<>();
            HomeActivityTest.collectTexts((View) view.getParent(), texts);
            Drawable icon = ((ImageView) view).getDrawable();
            return texts.equals(List.of(text)) && icon instanceof BitmapIcon ? icon : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Drawable icon = iconOf(((ViewGroup) view).getChildAt(i), text);
                if (icon != null) {
                    return icon;
                }
            }
        }
        return null;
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
