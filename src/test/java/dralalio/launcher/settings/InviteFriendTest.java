/*
 * Robolectric tests that check the "Invite a friend" entry points in the settings' community page
 * and on the home's invite card, each run against a fresh local backend. Each test may sign in
 * through the e-mail link flow, switches the invite feature on through a remote config snapshot,
 * and then taps the row or the card's dialog button. A success test reads the share chooser that
 * opens and checks that the link points at the backend's invite path. The settings-row success
 * test also checks that the backend recorded the session's bearer token as the link's owner.
 * Failure tests expect the generic error dialog. The server, sign-in and account fields are
 * rebuilt in startBackend before every test, so signIn() can only run after it.
 */
package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.launcher.ApplyConfigAction;
import app.launcher.ConfigSnapshot;
import app.launcher.HttpClientHolder;
import app.launcher.PreferenceItem;
import app.launcher.PreferenceScreen;
import app.launcher.ProPresenter;
import app.launcher.RemoteConfigStore;
import app.launcher.SettingsBackStack;
import app.launcher.SignInLinkActivity;
import backend.AccountEndpoints;
import backend.BackendServer;
import backend.SignInEndpoints;
import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;
import dralalio.launcher.ui.HomeTipCardsTest;
import dralalio.launcher.ui.SetAsDefaultPromptTest;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 19: a signed-in user (the e-mail sign-in) whose remote config shows the invite button finds
 * "Invite a friend" on the settings' community page; tapping it shares the invite link the backend
 * made for the account (invite/create, signed with the session's token).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", application = HomeActivityTest.ReturningUserApplication.class)
public class InviteFriendTest {
    /**
     * The address typed into the sign-in dialog, which the "signed in as" message must repeat
     * before signIn() returns.
     */
    private static final String EMAIL = "me@example.org";
    /**
     * Set anew by startBackend for each test and closed in stopBackend.
     */
    private BackendServer server;
    /**
     * Keeps the sessions it hands out, which the first test reads to rebuild the expected
     * Authorization header.
     */
    private SignInEndpoints signIn;
    /**
     * Keeps the map from invite id to the Authorization header that created it.
     */
    private AccountEndpoints accounts;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        signIn = SignInEndpoints.install(server);
        accounts = AccountEndpoints.install(server, 14);
        // Points HttpClientHolder's base-URL property at this test's server so the app's requests
        // reach these endpoints.
        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopBackend() {
        // Cleared before closing so no later test reaches a server that is already closed.
        System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
        server.close();
        // Resets the billing client's state, since the lifetime-Pro test buys Pro and that
        // purchase must not carry into other tests.
        com.android.billingclient.api.BillingStandIn.reset();
    }

    @Test
    public void theCommunityPagesInviteRowSharesTheAccountsInviteLink() throws Exception {
        Application application = signIn();
        // The button is not hidden by config, and this is applied before settings opens so the
        // community page is built with the invite row.
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("hide_invite_button", "false"), 0L));
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity.openSettings(application, null);
        // openSettings only starts an intent; Robolectric records it, and the activity is built
        // from that recorded intent.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(application).getNextStartedActivity()).setup().get();
        // The first commit builds the community page hidden (no root row shows it): it opens as the list opens a page.
        SettingsBackStack list = (SettingsBackStack) settings.settingsScreen.recyclerView.getAdapter();
        // Opens each root item keyed as the community page; if none matched, the row lookup below
        // would find no invite row.
        for (PreferenceItem page : list.root().items) {
            if (page.key.equals("KEY_SCREEN_COMMUNITY")) {
                list.open((PreferenceScreen) page);
            }
        }
        // Drains every intent started so far so that the next read after the click returns the
        // chooser, not an earlier launch.
        while (shadowOf(application).getNextStartedActivity() != null) {
        }
        SettingsActivityTest.row(settings, application.getString(R.string.invite_a_friend)).performClick();
        ShadowLooper.idleMainLooper();

        Intent chooser = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String link = share.getStringExtra(Intent.EXTRA_TEXT);
        // A prefix of the server's base URL plus "invite/" shows that the link came from this
        // backend.
        assertTrue(link, link.startsWith(server.baseUrl() + "invite/"));
        // Only one sign-in happened in this test, so the first session key is this account's
        // token, sent as "Bearer <token>".
        String account = "Bearer " + signIn.sessions.keySet().iterator().next();
        // The text after the last slash is the invite id; the owner the backend stored for it must
        // be this session's header.
        assertEquals(account, accounts.inviteOwners.get(link.substring(link.lastIndexOf('/') + 1)));
    }

    /** With nobody signed in, the settings open and the community page's "Invite a friend" shows the error instead of crashing. */
    @Test
    public void withNobodySignedInTheCommunityPagesInviteRowShowsTheError() throws Exception {
        // No signIn() here, so there is no session token and the invite request cannot succeed.
        Application application = RuntimeEnvironment.getApplication();
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("hide_invite_button", "false"), 0L));
        Robolectric.buildActivity(HomeActivity.class).setup();
        SettingsActivity.openSettings(application, null);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(application).getNextStartedActivity()).setup().get();
        SettingsBackStack list = (SettingsBackStack) settings.settingsScreen.recyclerView.getAdapter();
        for (PreferenceItem page : list.root().items) {
            if (page.key.equals("KEY_SCREEN_COMMUNITY")) {
                list.open((PreferenceScreen) page);
            }
        }
        // No chooser is expected, so nothing is drained; the test only waits for the error dialog.
        SettingsActivityTest.row(settings, application.getString(R.string.invite_a_friend)).performClick();
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.error_something_went_wrong)));
    }

    /** The invite card's "Invite" (its dialog's button) shares the account's invite link, as the community page's row does. */
    @Test
    public void theInviteCardsInviteSharesTheAccountsInviteLink() throws Exception {
        Application application = signIn();
        HomeActivity activity = showInviteCard();
        String message = application.getString(R.string.invite_experiment_invite_a_friend);
        // findDescribed finds the card by its description, and performClick returns true only if a
        // click listener handled it.
        assertTrue(HomeTipCardsTest.findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
        // The returned view is the dialog's Invite button, which is clicked below.
        View invite = SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.button_invite));
        while (shadowOf(application).getNextStartedActivity() != null) {
        }
        assertTrue(invite.performClick());
        Intent chooser = null;
        // Polls up to 50 times with 100 ms sleeps, about 5 s in all, giving the link request time
        // to finish and then running what it posted to the main looper.
        for (int tries = 0; tries < 50 && chooser == null; tries++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            chooser = shadowOf(application).getNextStartedActivity();
        }
        assertNotNull("a share chooser opens", chooser);
        // The chooser wraps the send intent in EXTRA_INTENT, and the link is its text.
        String link = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(link, link != null && link.startsWith(server.baseUrl() + "invite/"));
    }

    /** The invite card's "Invite" while the backend refuses to make the link shows the error instead of crashing. */
    @Test
    public void theInviteCardsInviteWhileTheBackendFailsShowsTheError() throws Exception {
        Application application = signIn();
        // Makes invite creation fail with HTTP 500 before the card shows, so the Invite tap
        // reaches the error path.
        server.answer("POST", "/invite/create", 500, "{}");
        HomeActivity activity = showInviteCard();
        String message = application.getString(R.string.invite_experiment_invite_a_friend);
        assertTrue(HomeTipCardsTest.findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
        assertTrue(SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.button_invite)).performClick());
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.error_something_went_wrong)));
    }

    /** A user who bought Pro for life reads, in the invite card's dialog, that they already have it, not the reward of a free user. */
    @Test
    public void theInviteDialogOfALifetimeProOwnerSaysTheyHaveIt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        HomeActivity activity = showInviteCard();
        String message = application.getString(R.string.invite_experiment_invite_a_friend);
        // Pro is bought after the card shows but before the tap, so the dialog has to read the Pro
        // state when it opens.
        assertTrue(app.launcher.ProPurchaseKt.buyProThroughBilling());
        assertTrue(HomeTipCardsTest.findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
        assertNotNull(SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.invite_dialog_inviter_reward_description_lifetime_subscription)));
    }

    /** The invite dialog's "invite terms" link, tapped, opens the invite terms page. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theInviteDialogsTermsLinkOpensTheInviteTerms() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        HomeActivity activity = showInviteCard();
        String message = application.getString(R.string.invite_experiment_invite_a_friend);
        assertTrue(HomeTipCardsTest.findDescribed(activity.findViewById(R.id.recycler_view), message).performClick());
        String terms = application.getString(R.string.invite_terms);
        TextView notice = (TextView) SetAsDefaultPromptTest.awaitDialogWith(application.getString(R.string.invite_dialog_tos_notice, terms));
        // The tap lands inside the link's words.
        int offset = notice.getText().toString().indexOf(terms) + 2;
        int line = notice.getLayout().getLineForOffset(offset);
        float x = notice.getTotalPaddingLeft() + notice.getLayout().getPrimaryHorizontal(offset);
        // y is the vertical middle of that line, e.g. line top 40 and bottom 80 give 60, plus the
        // top padding.
        float y = notice.getTotalPaddingTop() + (notice.getLayout().getLineTop(line) + notice.getLayout().getLineBottom(line)) / 2F;
        while (shadowOf(application).getNextStartedActivity() != null) {
        }
        // A down and an up at one point, 10 ms apart, form a tap and not a drag.
        notice.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, x, y, 0));
        notice.dispatchTouchEvent(MotionEvent.obtain(0L, 10L, MotionEvent.ACTION_UP, x, y, 0));
        Intent opened = shadowOf(application).getNextStartedActivity();
        assertNotNull("the terms link opens a page", opened);
        // The opened intent's data must be the fixed help article for the invite terms.
        assertEquals("https://help.app-support.example/article/146-invite-terms", opened.getDataString());
    }

    /** The home, with the invite experiment on, once its "Invite a friend" card shows. */
    private static HomeActivity showInviteCard() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The experiment is switched on only after the home is set up, and the wait below covers
        // the time the card takes to appear.
        new ApplyConfigAction(KoinJavaComponent.get(RemoteConfigStore.class))
                .invoke(new ConfigSnapshot(new JSONObject().put("invite_promotion_experiment", "true"), 0L));
        HomeTipCardsTest.awaitCardDescribed(activity, activity.getString(R.string.invite_experiment_invite_a_friend));
        return activity;
    }

    /**
     * Signs in through the e-mail flow: it starts the add-email dialogs from the Pro presenter,
     * picks the e-mail method, and submits the address. It then opens the sign-in link the backend
     * mailed as a view intent, and returns once the "signed in as" dialog shows.
     */
    private Application signIn() {
        Application application = RuntimeEnvironment.getApplication();
        // The Pro purchase screen is built before the presenter's addEmail call starts the dialogs
        // below.
        Robolectric.buildActivity(PurchaseProActivity.class).setup();
        ProPresenter pro = KoinJavaComponent.get(ProPresenter.class);
        pro.addEmail();
        AccountSignInTest.click(AccountSignInTest.shown(application.getString(R.string.account_add_email_dialog_title)), application.getString(R.string.account_add_email));
        AccountSignInTest.click(AccountSignInTest.shown(application.getString(R.string.verify_select_method_title_signin)), application.getString(R.string.verify_method_email));
        Dialog entry = AccountSignInTest.shown(application.getString(R.string.account_please_enter_email));
        ((EditText) entry.getWindow().getDecorView().findViewById(R.id.edit_text)).setText(EMAIL);
        AccountSignInTest.click(entry, application.getString(R.string.button_submit));
        AccountSignInTest.shown(application.getString(R.string.account_email_sent_dialog_title));
        // signIn.mailTo gives the link the backend mailed to this address; opening it in
        // SignInLinkActivity completes the sign-in.
        Robolectric.buildActivity(SignInLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(signIn.mailTo(EMAIL)))).setup();
        AccountSignInTest.shown(application.getString(R.string.account_signed_in_as, EMAIL));
        return application;
    }
}
