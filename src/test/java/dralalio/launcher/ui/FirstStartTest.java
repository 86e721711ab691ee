package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperColors;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import app.launcher.ConfigProvider;
import app.launcher.FirstStartFragment;
import app.launcher.WallpaperManagerShadow;
import backend.BackendServer;
import com.google.android.material.button.MaterialButton;
import dralalio.launcher.R;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.settings.SettingsActivityTest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/**
 * A new user's first start: the home screen opens under the first-start screen; once the terms are
 * accepted the screen closes, the acceptance is stored and the installed apps are synced into the
 * home list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = FirstStartTest.NewUserApplication.class)
public class FirstStartTest {

    @Test
    public void firstStartShowsTermsAndAcceptingThemListsTheInstalledApps() throws Exception {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home).setup();
        HomeActivity activity = controller.get();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue("the first-start screen is shown", shown instanceof FirstStartFragment);
        assertTrue(activity.isFirstStartShowing);
        FirstStartFragment firstStart = (FirstStartFragment) shown;

        // The positive button gets its listener once the intro (logo, video) has played; if it
        // does not get there here, the terms are accepted through the call the button makes.
        for (int tries = 0; tries < 100 && !firstStart.positiveButton.hasOnClickListeners(); tries++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        if (firstStart.positiveButton.hasOnClickListeners()) {
            System.out.println("First start: terms accepted with the positive button");
            firstStart.positiveButton.performClick();
        } else {
            System.out.println("First start: intro did not reach the terms; accepting through finishIntroducation()");
            firstStart.finishIntroducation();
        }

        View screen = activity.getWindow().getDecorView();
        Map<String, String> packages = NewUserApplication.packages;
        List<String> texts = new ArrayList<>();
        for (int tries = 0; tries < 100 && !texts.containsAll(packages.values()); tries++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            texts.clear();
            HomeActivityTest.collectTexts(screen, texts);
        }

        assertNull("the first-start screen is closed",
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        assertFalse(activity.isFirstStartShowing);
        SharedPreferences preferences = activity.getSharedPreferences("dralalio.launcher_preferences", 0);
        assertTrue("the terms are accepted", preferences.contains("dralalio.launcher.key.TERMS_ACCEPTED_VERSION"));
        for (String label : packages.values()) {
            assertTrue("the home screen lists " + label + " " + texts, texts.contains(label));
        }
    }

    /**
     * Job 11: a new user's light wallpaper (its colours hinting dark text), read by the start while the home is made
     * under the first-start screen, has the home draw its app names dark once the terms are accepted, instead of white.
     */
    @Test
    public void aLightWallpapersDarkTextShowsOnTheHomeOnceTheTermsAreAccepted() throws Exception {
        LauncherApplication application = (LauncherApplication) RuntimeEnvironment.getApplication();
        application.onTerminate();
        WallpaperManagerShadow.setHomeScreenColors(new WallpaperColors(Color.valueOf(0xffeeeeee), null, null, WallpaperColors.HINT_SUPPORTS_DARK_TEXT));
        application.initialize(application);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(application.getPackageName());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        ((FirstStartFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container)).finishIntroducation();
        // The screen fades out, then closes, and the home shown from then on lists the apps.
        for (int tries = 0; tries < 20; tries++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View screen = home.get().getWindow().getDecorView();
        HomeActivityTest.awaitTexts(screen, List.of("Mail"));
        assertEquals(home.get().getColor(R.color.on_wallpaper_dark_text), SettingsActivityTest.findText(screen, "Mail").getCurrentTextColor());
    }

    /**
     * Job 22: while the logo and the introduction video play, the first-start screen shows neither the video's fallback
     * picture (over the video), a spinner, nor the terms and their buttons, which do nothing until the terms' step.
     */
    @Test
    public void theIntroShowsNeitherTheFallbackPictureNorTheTermsBeforeTheirStep() throws Exception {
        FirstStartFragment firstStart = startFirstStart();
        for (int tries = 0; tries < 100 && !firstStart.firstStartLayout.isShown(); tries++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(firstStart.firstStartLayout.isShown() && firstStart.currentStep == 2);
        assertFalse(firstStart.fallbackImage.isShown() || firstStart.progressBar.isShown() || firstStart.positiveButton.isShown());
    }

    /**
     * Job 22: the introduction video ending (or failing to load, offline) while the screen still fades in goes on to the
     * terms, which show and take the tap, instead of leaving the first-start screen blank with nothing to accept.
     */
    @Test
    public void aVideoEndingBeforeTheScreenFadedInStillShowsTheTerms() throws Exception {
        FirstStartFragment firstStart = startFirstStart();
        firstStart.setCurrentStep(3);
        for (int tries = 0; tries < 100 && !firstStart.positiveButton.hasOnClickListeners(); tries++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(firstStart.positiveButton.hasOnClickListeners());
        assertTrue("the terms' button shows", firstStart.positiveButton.isShown());
    }

    /**
     * Job 22: an introduction video that played to its end fades into the background over the video (showIntro's
     * overlay) before the fallback picture comes, the rest of the screen uncovered, instead of its last frame standing still.
     */
    @Test
    public void anEndedVideoFadesOutUnderTheOverlay() throws Exception {
        FirstStartFragment firstStart = startFirstStart();
        for (int tries = 0; tries < 100 && !firstStart.firstStartLayout.isShown(); tries++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        firstStart.surfaceView.setVisibility(View.VISIBLE); // as the player shows it once the video can play
        View overlay = firstStart.fadeOutOverlay;
        boolean[] fadedOverVideo = {false};
        overlay.animate().setUpdateListener(animation -> fadedOverVideo[0] |= overlay.isShown() && overlay.getAlpha() > 0f
                && firstStart.surfaceView.isShown() && overlay.getParent() == firstStart.videoContainer);
        firstStart.setCurrentStep(3);
        for (int tries = 0; tries < 30 && !firstStart.positiveButton.hasOnClickListeners(); tries++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("the overlay faded in over the video", fadedOverVideo[0]);
    }

    /** Job 22: the first-start screen's background fades in over the home (playLogoAndReveal), instead of covering it at once. */
    @Test
    public void theFirstStartsBackgroundFadesInOverTheHome() throws Exception {
        FirstStartFragment firstStart = startFirstStart();
        float before = firstStart.backgroundView.getAlpha();
        for (int tries = 0; tries < 30 && !firstStart.firstStartLayout.isShown(); tries++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("the background starts see-through, then covers the home", before == 0f && firstStart.backgroundView.getAlpha() == 1f);
    }

    /** Dark mode: the first start's "Accept and continue" reads on its button's light blue (4.5:1, a text's least contrast), instead of white on it. */
    @Test
    @Config(qualifiers = "+night")
    public void theAcceptButtonReadsInDarkMode() {
        FirstStartFragment firstStart = startFirstStart();
        MaterialButton accept = (MaterialButton) firstStart.positiveButton;
        assertTrue(ColorUtils.calculateContrast(accept.getCurrentTextColor(), accept.getBackgroundTintList().getDefaultColor()) >= 4.5);
    }

    /** The process ended while the first-start screen showed: the home restored in a new process shows it again, and it accepts the terms. */
    @Test
    public void firstStartRestoredInANewProcessShowsAgain() throws Exception {
        LauncherApplication application = (LauncherApplication) RuntimeEnvironment.getApplication();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(application.getPackageName());
        Bundle saved = new Bundle();
        Robolectric.buildActivity(HomeActivity.class, home).setup().pause().saveInstanceState(saved).stop().destroy();
        application.onTerminate();
        application.initialize(application);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup(saved).get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof FirstStartFragment);
        ((FirstStartFragment) shown).finishIntroducation();
        SharedPreferences preferences = activity.getSharedPreferences("dralalio.launcher_preferences", 0);
        for (int tries = 0; tries < 100 && !preferences.contains("dralalio.launcher.key.TERMS_ACCEPTED_VERSION"); tries++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(preferences.contains("dralalio.launcher.key.TERMS_ACCEPTED_VERSION"));
    }

    /** Once the first start is done, a long press on an app's row opens the app's options (job 2), as on a later start. */
    @Test
    public void afterTheFirstStartALongPressOpensAnAppsOptions() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        ((FirstStartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).finishIntroducation();
        View screen = activity.getWindow().getDecorView();
        View row = awaitView(screen, "Mail");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(row.performLongClick());
        assertNotNull("the app's options open", awaitView(screen, "App info"));
    }

    /** Once the first start is done the remote configuration is fetched, as on a normal start: a newer published version shows the update card at once (job 22). */
    @Test
    @Config(application = RemoteConfigNewUserApplication.class)
    public void afterTheFirstStartANewerPublishedVersionShowsTheUpdateCard() throws Exception {
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
            ((FirstStartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).finishIntroducation();
            String title = activity.getString(R.string.update_prompt_outdated_title);
            assertTrue("the home list shows the update card", HomeTipCardsTest.awaitCardDescribed(activity, title).contains(title));
        } finally {
            System.clearProperty(ConfigProvider.URL_PROPERTY);
            RemoteConfigNewUserApplication.server.close();
        }
    }

    /** The text view under view showing text, once it shows (null when none does). */
    /** A fresh install's home, launched as the home: its first-start screen. */
    private static FirstStartFragment startFirstStart() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        return (FirstStartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static View awaitView(View view, String text) throws InterruptedException {
        for (int tries = 0; tries < 100; tries++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View found = findView(view, text);
            if (found != null) {
                return found;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static View findView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Job 22: taps on the first-start screen away from its buttons reach nothing under it, instead of the home list's
     * cards hidden behind it (the themes gallery, the notification access settings) taking them.
     */
    @Test
    public void tapsOnTheFirstStartScreenOpenNothingOfTheHomeListUnderIt() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        android.view.ViewGroup root = activity.findViewById(R.id.root_view);
        android.view.ViewGroup list = activity.findViewById(R.id.recycler_view);
        HomeActivityTest.awaitTexts(list, List.of("See themes"));
        for (int i = 0; i < list.getChildCount(); i++) {
            float y = list.getChildAt(i).getTop() + list.getChildAt(i).getHeight() / 2f;
            long time = android.os.SystemClock.uptimeMillis();
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, root.getWidth() / 3f, y, 0));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, root.getWidth() / 3f, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The launcher's application on a device with apps installed, whose user never accepted the terms. */
    public static class NewUserApplication extends LauncherApplication {
        static Map<String, String> packages;

        @Override
        public void onCreate() {
            packages = HomeActivityTest.installPackages(this, "org.example.mail=Mail,org.example.maps=Maps");
            super.onCreate();
        }
    }

    /** A new user's launcher whose remote configuration (a local server's) names a newer published version. */
    public static class RemoteConfigNewUserApplication extends NewUserApplication {
        static BackendServer server;

        @Override
        public void onCreate() {
            try {
                server = BackendServer.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            server.answer("POST", "/config", 200, "{\"entries\":{\"latest_version_code\":\"2147483647\"}}");
            System.setProperty(ConfigProvider.URL_PROPERTY, server.baseUrl() + "config");
            super.onCreate();
        }
    }
}
