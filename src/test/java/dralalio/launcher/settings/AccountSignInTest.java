/*
 * Drives the account's e-mail sign-in through the app's real dialogs against a local backend
 * started for each test. The backend's URL reaches the app through a system property that is set
 * before each test and cleared after it. Dialogs are found by the text they show, and a click goes
 * to the nearest clickable view. Because the backend answers on its own threads, every wait polls
 * while idling the main looper, up to a deadline. The code the backend mails comes back as a
 * sign-in link, and opening that link in the link activity completes or refuses the sign-in.
 */
package dralalio.launcher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.launcher.HttpClientHolder;
import app.launcher.ProPresenter;
import app.launcher.SignInHolder;
import app.launcher.SignInLinkActivity;
import backend.BackendServer;
import backend.SignInEndpoints;
import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.core.LauncherApplication;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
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
 * Job 18: the account's e-mail sign-in, from the Pro screen's "Add email address" row through the
 * method choice, the address, the code the backend mails (its sign-in link) to the session the
 * sign-in holder reads; a link with another code signs nobody in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = dralalio.launcher.ui.HomeActivityTest.ReturningUserApplication.class)
public class AccountSignInTest {
    /**
     * The one address used throughout; the endpoints' mailTo and accounts lookups are keyed by it.
     */
    private static final String EMAIL = "me@example.org";
    private BackendServer server;
    private SignInEndpoints endpoints;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        endpoints = SignInEndpoints.install(server);
        // Points the app's HTTP client at this test's server, so each test talks only to the
        // backend it started.
        System.setProperty(HttpClientHolder.BASE_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void stopBackend() {
        // Cleared before the server closes, so no later test is left with this server's URL.
        System.clearProperty(HttpClientHolder.BASE_URL_PROPERTY);
        server.close();
    }

    @Test
    public void theMailedCodeSignsTheAccountIn() {
        Application application = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(PurchaseProActivity.class).setup();
        SignInHolder signIn = KoinJavaComponent.get(SignInHolder.class);
        // The test starts signed out, so the later checks show that only the right link signs in.
        assertFalse(signIn.getLoginState().isLoggedIn);

        ProPresenter pro = KoinJavaComponent.get(ProPresenter.class);
        pro.addEmail();
        click(shown(application.getString(R.string.account_add_email_dialog_title)), application.getString(R.string.account_add_email));
        click(shown(application.getString(R.string.verify_select_method_title_signin)), application.getString(R.string.verify_method_email));
        Dialog entry = shown(application.getString(R.string.account_please_enter_email));
        EditText address = entry.getWindow().getDecorView().findViewById(R.id.edit_text);
        address.setText("not an address");
        click(entry, application.getString(R.string.button_submit));
        // A malformed address is refused: after submit the entry dialog is still showing.
        assertTrue(entry.isShowing());
        address.setText(EMAIL);
        click(entry, application.getString(R.string.button_submit));
        Dialog sent = shown(application.getString(R.string.account_email_sent_dialog_title));
        click(sent, application.getString(R.string.account_open_email_app));
        // "Open email app" starts an intent whose selector carries the e-mail app category, not an
        // intent aimed at one particular app.
        assertTrue(shadowOf(application).getNextStartedActivity().getSelector().hasCategory(Intent.CATEGORY_APP_EMAIL));

        Uri link = Uri.parse(endpoints.mailTo(EMAIL));
        String code = link.getQueryParameter("code");
        // Picks a code that always differs from the real one. For example, a mailed "482913" gives
        // "000000", and a mailed "000000" gives "000001".
        String wrong = code.equals("000000") ? "000001" : "000000";
        // Only the code parameter is swapped, so the rest of the link stays valid and the wrong
        // code alone causes the refusal.
        open(Uri.parse(link.toString().replace("code=" + code, "code=" + wrong)));
        click(shown(application.getString(R.string.account_error_title)), application.getString(R.string.button_okay));
        assertFalse(signIn.getLoginState().isLoggedIn);

        open(link);
        shown(application.getString(R.string.account_signed_in_as, EMAIL));
        assertTrue(signIn.getLoginState().isLoggedIn);
        assertEquals(EMAIL, signIn.getAccount().email);
        // The token the holder keeps maps, on the server, to the same account the address was
        // registered as, so the session really was issued by the backend.
        assertEquals(endpoints.accounts.get(EMAIL), endpoints.sessions.get(signIn.authenticationManager.currentSession().getToken()));
    }

    @Test
    public void aSignedInAccountStaysSignedInWhenTheAppStartsAgain() throws Exception {
        Application application = requestCode();
        open(Uri.parse(endpoints.mailTo(EMAIL)));
        shown(application.getString(R.string.account_signed_in_as, EMAIL));
        SignInHolder signIn = KoinJavaComponent.get(SignInHolder.class);
        // The token is kept to check two things: that the store's file does not contain it in
        // plain text, and that a restart restores this same token.
        String token = signIn.authenticationManager.currentSession().getToken();
        // The account store keeps the session encrypted.
        assertFalse(new String(Files.readAllBytes(new File(application.getFilesDir(), "niagarald_data").toPath())).contains(token));

        // The app's process starts again: a new Koin and start, whose session the store gives back.
        application.onTerminate();
        ((LauncherApplication) application).initialize(application);
        // After onTerminate and initialize, Koin hands out a new holder; it can only have this
        // token by reading it back from the store.
        SignInHolder restarted = KoinJavaComponent.get(SignInHolder.class);
        assertEquals(token, restarted.authenticationManager.currentSession().getToken());
        assertEquals(EMAIL, restarted.getAccount().email);

        // Signing out deletes the stored session: the next start signs nobody in.
        Robolectric.buildActivity(PurchaseProActivity.class).setup();
        // Taken from the restarted Koin, so sign-out acts on the restored session.
        ProPresenter restartedPro = KoinJavaComponent.get(ProPresenter.class);
        restartedPro.signOut();
        click(shown(application.getString(R.string.account_sign_out_description)), application.getString(R.string.account_sign_out));
        // The file is removed off the main thread, so the test polls for it before the next start.
        waitFor(() -> !new File(application.getFilesDir(), "niagarald_data").exists(), "the stored session deleted");
        application.onTerminate();
        ((LauncherApplication) application).initialize(application);
        SignInHolder afterSignOut = KoinJavaComponent.get(SignInHolder.class);
        assertFalse(afterSignOut.getLoginState().isLoggedIn);
    }

    /** "Sign out" on the "signed in as" sheet deletes the stored session even while the IO threads are busy, as the sheet closes. */
    @Test
    public void signingOutOnTheSignedInSheetDeletesTheStoredSession() throws Exception {
        Application application = requestCode();
        open(Uri.parse(endpoints.mailTo(EMAIL)));
        Dialog signedIn = shown(application.getString(R.string.account_signed_in_as, EMAIL));
        java.util.concurrent.CountDownLatch busy = new java.util.concurrent.CountDownLatch(1);
        // Launches at least 64 coroutines, or one per processor, on the IO dispatcher. That
        // matches the dispatcher's default thread limit, so every IO thread is blocked on the
        // latch.
        for (int i = 0; i < Math.max(64, Runtime.getRuntime().availableProcessors()); i++) {
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> {
                try { busy.await(); } catch (InterruptedException e) { throw new AssertionError(e); }
                return kotlin.Unit.INSTANCE;
            });
        }
        click(signedIn, application.getString(R.string.account_sign_out));
        // The latch opens only after the click, so the sheet has closed before any IO work can
        // run.
        busy.countDown();
        waitFor(() -> !new File(application.getFilesDir(), "niagarald_data").exists(), "the stored session deleted");
    }

    /** An empty answer to the sign-in shows the account error, as a refused code does, instead of crashing the launcher. */
    @Test
    public void anEmptySignInAnswerShowsTheAccountError() {
        Application application = requestCode();
        // The sign-in endpoint now answers 200 with an empty body, which the app has to treat as a
        // failed sign-in.
        server.answer("POST", "/account/sign-in", 200, "");
        open(Uri.parse(endpoints.mailTo(EMAIL)));
        shown(application.getString(R.string.account_error_title));
        assertFalse(((SignInHolder) KoinJavaComponent.get(SignInHolder.class)).getLoginState().isLoggedIn);
    }

    /** The sign-in link's screen re-created (turned) while it signs in asks once, so no account error follows "signed in as". */
    @Test
    public void theLinksScreenRecreatedWhileSigningInSignsInOnce() throws Exception {
        Application application = requestCode();
        // Recreates the link activity right after setup, while its sign-in request may still be in
        // flight.
        Robolectric.buildActivity(SignInLinkActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(endpoints.mailTo(EMAIL)))).setup().recreate();
        shown(application.getString(R.string.account_signed_in_as, EMAIL));
        // The pause and idle give any second request time to reach the server before the received
        // requests are counted.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(1, server.received().stream().filter(r -> r.path.equals("/account/sign-in")).count());
    }

    /**
     * The Pro screen's "Add email address" sheet left open as the user goes home (the Pro screen stays behind it) stays on
     * the Pro screen, instead of showing over the home list too.
     */
    @Test
    public void theAddEmailSheetLeftOpenForTheHomeIsNotShownOverTheHomeToo() {
        Application application = RuntimeEnvironment.getApplication();
        // The home screen is set up and then paused and stopped, as it is when the Pro screen
        // covers it.
        org.robolectric.android.controller.ActivityController<dralalio.launcher.ui.HomeActivity> home =
                Robolectric.buildActivity(dralalio.launcher.ui.HomeActivity.class).setup().pause().stop();
        org.robolectric.android.controller.ActivityController<PurchaseProActivity> pro = Robolectric.buildActivity(PurchaseProActivity.class).setup();
        ((ProPresenter) KoinJavaComponent.get(ProPresenter.class)).addEmail();
        String title = application.getString(R.string.account_add_email_dialog_title);
        shown(title);
        pro.pause().stop();
        // Going home: the Pro screen is stopped and the home screen comes back to the front with
        // the sheet still open.
        home.restart().resume();
        ShadowLooper.idleMainLooper();
        long sheets = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && SettingsActivityTest.findText(d.getWindow().getDecorView(), title) != null).count();
        assertEquals("one add-email sheet, on the Pro screen", 1, sheets);
    }

    /** Asks the sign-in code for EMAIL from the Pro screen's add-email, up to "check your inbox". */
    private static Application requestCode() {
        Application application = RuntimeEnvironment.getApplication();
        // Same steps as the first test, from the Pro screen up to the "check your inbox" dialog,
        // without opening the e-mail app.
        Robolectric.buildActivity(PurchaseProActivity.class).setup();
        ProPresenter pro = KoinJavaComponent.get(ProPresenter.class);
        pro.addEmail();
        click(shown(application.getString(R.string.account_add_email_dialog_title)), application.getString(R.string.account_add_email));
        click(shown(application.getString(R.string.verify_select_method_title_signin)), application.getString(R.string.verify_method_email));
        Dialog entry = shown(application.getString(R.string.account_please_enter_email));
        ((EditText) entry.getWindow().getDecorView().findViewById(R.id.edit_text)).setText(EMAIL);
        click(entry, application.getString(R.string.button_submit));
        shown(application.getString(R.string.account_email_sent_dialog_title));
        return application;
    }

    private static void open(Uri link) {
        // Running setup takes the link activity through creation to resumed, which is the point
        // where it handles the link.
        Robolectric.buildActivity(SignInLinkActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup();
    }

    /** Waits (the backend answers on its own threads) until the latest dialog shows text, and returns it. */
    static Dialog shown(String text) {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the latest dialog is checked, so the text must be on the dialog shown last, not
            // on an older one.
            return dialog != null && dialog.isShowing() && SettingsActivityTest.findText(dialog.getWindow().getDecorView(), text) != null;
        }, text);
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the row or button of the dialog that shows text. */
    static void click(Dialog dialog, String text) {
        TextView label = SettingsActivityTest.findText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, label);
        View target = label;
        // Starts at the label and climbs parents until one has a click listener, because rows
        // often set the listener on their container. The climb stops at the root.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        // Idles the main looper so the work the click posts runs before the next step.
        ShadowLooper.idleMainLooper();
    }

    private static void waitFor(BooleanSupplier condition, String what) {
        // Ten seconds is the longest wait for the backend's answer to reach the screen.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not shown: " + what);
            }
            // Each round runs what background threads posted to the main looper, then sleeps 20 ms
            // before checking again.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
