package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class SetAsDefaultPromptTest {

    /**
     * Set as default launcher (job 22): a returning user opens the home screen while another app
     * holds the home role (the launcher is opened from another app); the home screen asks to set
     * it as the default home screen (DefaultHomePrompt, the remote config's default variant of
     * SetAsDefaultPrompt: OnboardingFlow step 2); its "Set as default" asks the system for the
     * home role.
     */
    @Test
    public void openingTheHomeScreenWhileAnotherAppIsTheDefaultAsksToSetIt() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_HOME);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertNotNull("the set-as-default prompt is shown", awaitDialogWith("Almost done"));
        assertNotNull(awaitDialogWith("I am unsure"));
        assertTrue(awaitDialogWith("Set as default").performClick());
        Intent started = null;
        // The request intent is made on the IO dispatcher, then started from the shown activity.
        for (int tries = 0; tries < 50 && started == null; tries++) {
            ShadowLooper.idleMainLooper();
            started = shadowOf(activity).getNextStartedActivity();
            if (started == null) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (started == null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertNotNull("a set-as-default request is started", started);
        assertEquals(RoleManager.ROLE_HOME, started.getStringExtra(Intent.EXTRA_ROLE_NAME));
    }

    /**
     * The remote config's "continue" variant of the set-as-default prompt (OnboardingFlow step 3) cannot be
     * dismissed: Back leaves it showing, its Continue is the only way forward.
     */
    @Test
    public void theContinueVariantOfThePromptStaysOnBack() throws Exception {
        new app.launcher.ApplyConfigAction(org.koin.java.KoinJavaComponent.get(app.launcher.RemoteConfigStore.class))
                .invoke(new app.launcher.ConfigSnapshot(new org.json.JSONObject()
                        .put("onboarding_set_as_default_prompt_variant", "BEFORE_AFTER_CONTINUE"), 0L));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_HOME);
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNotNull("the continue variant is shown", awaitDialogWith("Continue"));
        Dialog prompt = ShadowDialog.getLatestDialog();

        prompt.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue("the prompt stays", prompt.isShowing());
    }

    /**
     * The set-as-default prompt's "I am unsure" asks again ("Not sure yet?", OpcodeFunction 2); a tap on its
     * explanatory "Get a reminder" row answers nothing: the sheet stays and the home role is not requested.
     */
    @Test
    public void aTapOnTheUnsurePromptsExplanatoryRowRequestsNothing() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_HOME);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(awaitDialogWith("I am unsure").performClick());
        View reminder = awaitDialogWith("Get a reminder");
        Dialog unsure = ShadowDialog.getLatestDialog();
        while (!reminder.hasOnClickListeners()) {
            reminder = (View) reminder.getParent();
        }

        reminder.performClick();
        for (int tries = 0; tries < 10; tries++) {
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the sheet stays", unsure.isShowing());
        assertNull("no set-as-default request", shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The home screen opened while another app holds the home role lists the set-as-default card ("Select the
     * launcher as your home screen.", ScreenHost's SET_DEFAULT_LAUNCHER) under the prompt.
     */
    @Test
    public void openingTheHomeScreenWhileAnotherAppIsTheDefaultListsTheSetAsHomeCard() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_HOME);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View card = null;
        for (int tries = 0; tries < 50 && card == null; tries++) {
            ShadowLooper.idleMainLooper();
            card = findText(activity.getWindow().getDecorView(), "Select the launcher as your home screen.");
            if (card == null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertNotNull("the home list shows the set-as-default card", card);
    }

    /** The launcher holds the home role: its home screen asks nothing. */
    @Test
    public void theDefaultHomeScreenAsksNothing() {
        RoleManager roles = RuntimeEnvironment.getApplication().getSystemService(RoleManager.class);
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_HOME);
        shadowOf(roles).addHeldRole(RoleManager.ROLE_HOME);
        Robolectric.buildActivity(HomeActivity.class).setup();

        assertNull("no set-as-default prompt", awaitDialogWith("Almost done"));
    }

    /**
     * The launcher was the default when its home screen started; the user then made another app the default
     * home app and opens the launcher from there: the resumed home screen asks the system again and asks to set
     * it as the default.
     */
    @Test
    public void resumedAfterAnotherAppBecameTheDefaultAsksToSetIt() {
        RoleManager roles = RuntimeEnvironment.getApplication().getSystemService(RoleManager.class);
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_HOME);
        shadowOf(roles).addHeldRole(RoleManager.ROLE_HOME);
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        home.pause().stop();

        shadowOf(roles).removeHeldRole(RoleManager.ROLE_HOME);
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_HOME);
        home.restart().start().resume();
        assertNotNull("the set-as-default prompt is shown", awaitDialogWith("Almost done"));
    }

    /**
     * The prompt answered, the user opens the search: the launcher brings its own home to the front (launchHome's
     * intent, as for each screen it shows) and the home asks nothing again, as it asks only when opened from another app.
     */
    @Test
    public void theHomeBroughtBackByTheLauncherItselfAsksNothingAgain() throws Exception {
        homeBroughtBackByItself();
        assertNull("no set-as-default prompt", awaitDialogWith("Almost done"));
    }

    /** The home with the prompt cancelled, then brought to the front by the launcher itself as the search opens (launchHome's intent). */
    private static org.robolectric.android.controller.ActivityController<HomeActivity> homeBroughtBackByItself() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_HOME);
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertNotNull(awaitDialogWith("Almost done"));
        // The prompt and the one it leads to ("Not sure yet?") cancelled.
        for (int tries = 0; tries < 30; tries++) {
            ShadowLooper.idleMainLooper();
            if (ShadowDialog.getLatestDialog().isShowing()) {
                ShadowDialog.getLatestDialog().cancel();
            }
            Thread.sleep(100);
        }
        // The search opened: the launcher brings its home to the front (ScreenNavigator.setScreen, BaseActivity.launchHome).
        home.get().findViewById(dralalio.launcher.R.id.toolbar_text).requestFocus();
        ShadowLooper.idleMainLooper();
        Intent own = shadowOf(home.get()).getNextStartedActivity();

        home.pause();
        home.newIntent(own).resume();
        return home;
    }

    /**
     * The home brought back by the launcher itself (the search opened) asks nothing then, but opened again from
     * another app later, while another app is still the default, it asks to set it again.
     */
    @Test
    public void theHomeOpenedFromAnotherAppAfterBringingItselfBackAsksAgain() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = homeBroughtBackByItself();
        ShadowLooper.idleMainLooper();

        home.pause().stop().restart().start().resume();
        assertNotNull("the set-as-default prompt is shown", awaitDialogWith("Almost done"));
    }

    /**
     * A theme applied (ThemesActivity: the open activities are asked to refresh, then the launcher brings its home back,
     * launchHome): the home, made again as it shows, asks nothing, as the launcher brought it back itself.
     */
    @Test
    public void theHomeMadeAgainAsTheLauncherBringsItBackAsksNothing() throws Exception {
        org.robolectric.android.controller.ActivityController<HomeActivity> home = homeBroughtBackByItself();
        home.pause().stop();
        HomeActivity shown = home.get();
        ((app.launcher.SharedViewModelImpl) shown.getSharedViewModel()).refresh(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(shown));
        ShadowLooper.idleMainLooper();
        shown.launchHome();
        home.newIntent(shadowOf(shown).getNextStartedActivity()).restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertTrue("the home was made again", home.get() != shown);
        assertNull("no set-as-default prompt", awaitDialogWith("Almost done"));
    }

    /**
     * A user of the launcher for over a day opens the home while another app is the default home app: the prompt
     * also offers the help for a launcher that does not stay the default ("Need help?", SetAsDefaultPrompt.show).
     */
    @Test
    public void theHomeOfAUserOfOverADayOffersTheNotStayingDefaultHelp() {
        org.koin.java.KoinJavaComponent.<android.content.SharedPreferences>get(android.content.SharedPreferences.class).edit()
                .putLong("dralalio.launcher.key.FIRST_START_TIME", System.currentTimeMillis() - 2 * 86_400_000L).commit();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_HOME);
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNotNull(awaitDialogWith("Almost done"));
        assertNotNull("the prompt offers the help", awaitDialogWith("Need help?"));
    }

    /**
     * The system's set-as-default question shows over the home, which is made again under it (dark mode switched,
     * turned); the user then declines it: the launcher says it could not be set and offers to try again ("Not now"),
     * as without the home made again, instead of nothing, and asks nothing while the question still shows.
     */
    @Test
    public void theSetAsDefaultQuestionDeclinedOverAHomeMadeAgainOffersToTryAgain() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_HOME);
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(awaitDialogWith("Set as default").performClick());
        org.robolectric.shadows.ShadowActivity.IntentForResult request = null;
        // The request intent is made on the IO dispatcher: the main looper waits for its next message meanwhile.
        for (int tries = 0; tries < 50 && request == null; tries++) {
            ShadowLooper.idleMainLooper();
            request = shadowOf(home.get()).getNextStartedActivityForResult();
            if (request == null) {
                ((org.robolectric.shadows.ShadowPausedLooper) shadowOf(android.os.Looper.getMainLooper())).poll(100);
            }
        }
        assertNotNull("a set-as-default request is started", request);

        // The question shows over the home (paused), made again under it.
        home.pause();
        home.recreate();
        assertNull("nothing is asked while the question shows", awaitDialogWith("Not now"));
        shadowOf(home.get()).callOnActivityResult(request.requestCode, android.app.Activity.RESULT_CANCELED, null);
        home.resume();

        assertNotNull("the launcher offers to try again", awaitDialogWith("Not now"));
    }

    /**
     * The prompt left showing, the user makes the launcher the default home app in the system's settings and comes back:
     * the home list no longer asks to choose it as the home app (the set-as-default card leaves).
     */
    @Test
    public void theLauncherMadeTheDefaultWhileThePromptShowsTakesTheSetAsHomeCardAway() throws Exception {
        RoleManager roles = RuntimeEnvironment.getApplication().getSystemService(RoleManager.class);
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_HOME);
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertNotNull(awaitDialogWith("Almost done"));
        String card = home.get().getString(dralalio.launcher.R.string.select_home_first_time);
        assertTrue(HomeTipCardsTest.awaitCardDescribed(home.get(), card).contains(card));

        home.pause().stop();
        shadowOf(roles).addHeldRole(RoleManager.ROLE_HOME);
        home.restart().start().resume();
        assertFalse("the set-as-default card leaves", HomeTipCardsTest.awaitCardDescribed(home.get(), null).contains(card));
    }

    /** The view showing text in the dialog in front, once one shows it (null after five seconds). */
    public static View awaitDialogWith(String text) {
        for (int tries = 0; tries < 50; tries++) {
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View found = findText(dialog.getWindow().getDecorView(), text);
                if (found != null) {
                    return found;
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
