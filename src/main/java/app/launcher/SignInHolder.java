package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import dralalio.launcher.invite.InviteAcceptException;
import dralalio.launcher.util.exception.ServerConnectionException;
import dralalio.launcher.util.exception.ServerUnreachableException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The account's sign-in as the settings reach it (Koin singleton, ProviderFactory3 case 14): the
 * host its dialogs open on and the client of a sign-in under way. Signing in is by e-mail and the
 * code the backend mails for it (AccountSignIn.kt); Google sign-in, an outside service no registry
 * serves, is a plain stand-in that is unavailable on this device.
 */
public final class SignInHolder implements AccountPresenter {
    public final Context context;
    public final BreakerHost breakerHost;
    public final CoroutineScope scope;
    /** The client of the sign-in under way; an account change drops it. */
    public Object client;
    /** The e-mail sign-in waiting for its mailed code (the address and when it was asked), or null. */
    public dralalio.launcher.niagarald.EmailSignInRequestDetails emailRequest;
    /**
     * The account's backend session: the one the start opened (ProviderHolder.service), whose token
     * signs the backend calls (BackendTokenClient), so a sign-out here signs them out too. A
     * sign-in (AccountSignIn.signInWithCode) starts it.
     */
    public final dralalio.launcher.niagarald.AuthManager authenticationManager =
            (dralalio.launcher.niagarald.AuthManager) ((ProviderHolder) org.koin.java.KoinJavaComponent.get(ProviderHolder.class)).service;

    public SignInHolder(Context context, BreakerHost breakerHost, ErrorHandlerHost errorHandlerHost, Defaults defaults, LauncherRepository launcherRepository, CoroutineScope scope, DeviceStateProvider deviceStateProvider, DeviceStateHolder deviceStateHolder, ForecastCache forecastCache, SupportMailer supportMailer) {
        this.context = context;
        this.breakerHost = breakerHost;
        this.scope = scope;
    }

    /**
     * Starts a sign-in, or for a signed-in account the verification of a new or first address
     * (AccountSignIn.verifyEmail): the method choice, the address, the mailed code.
     */
    public final void signIn() {
        this.client = null;
        ProLicense2 account = getAccount();
        VerifyMethod method = account == null ? VerifySignIn.INSTANCE
                : account.email == null ? VerifyAdd.INSTANCE : new VerifyChange(account.email);
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> AccountSignInKt.verifyEmail(this, method, continuation));
    }

    /** Opens the system's account settings. */
    public final void manageAccount() {
        this.context.startActivity(new Intent(Settings.ACTION_SYNC_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The signed-in account's licence (its email among it), read from the session's token; null
     * while nobody is signed in.
     */
    public final ProLicense2 getAccount() {
        dralalio.launcher.niagarald.AuthManager.Session session = this.authenticationManager.currentSession();
        return session == null ? null : AccountSignInKt.accountOf(session.getToken());
    }

    /**
     * Applies the account's unapplied invite rewards on the backend (RewardsFetcher's PUT of
     * rewards/license-extension/unapplied, signed with the session's token). Without a session
     * (nobody signed in) or when the call fails, it throws an InviteAcceptException (UNKNOWN_ERROR)
     * for the caller to report.
     */
    public final void acceptReward(ProLicense2 account, dralalio.launcher.backend.reward.model.RewardSummary reward) throws InviteAcceptException {
        dralalio.launcher.niagarald.AuthManager.Session session = this.authenticationManager.currentSession();
        try {
            if (session == null) {
                throw new ServerUnreachableException("no backend session: nobody is signed in", null);
            }
            HttpUrl url = HttpClientHolder.applyBase(new HttpUrl.Builder()).addPathSegment("rewards").addPathSegment("license-extension").addPathSegment("unapplied").build();
            new HttpClientHolder(this.context).execute(new Request.Builder().url(url).header("Authorization", "Bearer " + session.getToken()).put(RequestBody.create(new byte[0], null)).build());
        } catch (ServerConnectionException e) {
            throw new InviteAcceptException(NetworkOpcode.UNKNOWN_ERROR.ordinal(), e, 2);
        }
    }

    /** Whether someone is signed in: only a sign-in makes a backend session. */
    public final LoginState getLoginState() {
        return new LoginState(this.authenticationManager.currentSession() != null);
    }

    /** Whether an account is signed in. */
    public static final class LoginState {
        public final boolean isLoggedIn;

        public LoginState(boolean isLoggedIn) {
            this.isLoggedIn = isLoggedIn;
        }
    }

    /** The result of a Google sign-in under way: the stand-in has none, so nobody is signed in by it. */
    public final Object handleResult(Object result, Continuation continuation) {
        this.client = null;
        return Boolean.FALSE;
    }
}
