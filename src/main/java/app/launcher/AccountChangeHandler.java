/*
 * Waits for a license whose email differs from the stored account name. On such a change it
 * reports itself to the callback, drops the holder's client and resumes the waiting continuation
 * with an event carrying the license and its email. Preference changes are ignored.
 */
package app.launcher;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class AccountChangeHandler implements AccountListener {

    public final String accountName;
    public final AccountCallback callback;
    public final SignInHolder state;
    public final CancellableContinuationImpl dispatcher;

    public AccountChangeHandler(String str, AccountCallback accountCallback,
                                  SignInHolder signInHolder, CancellableContinuationImpl continuationHolder) {
        this.accountName = str;
        this.callback = accountCallback;
        this.state = signInHolder;
        this.dispatcher = continuationHolder;
    }

    @Override
    public final void onPrefsChanged(PrefsChangeEvent prefsChangeEvent) {
    }

    @Override
    public final void onAccountChanged(ProLicense2 proLicense2, boolean z) {
        // A missing license, a missing email or the same email is not a change, so the
        // continuation stays suspended.
        if (proLicense2 == null || proLicense2.email == null ||
                proLicense2.email.equals(this.accountName)) {
            return;
        }
        AccountChangeEvent accountChangeEvent = new AccountChangeEvent(proLicense2, proLicense2.email);
        this.callback.onAccountReady(this);
        // The client is cleared before the resume, so code running on resumption sees no client.
        this.state.client = null;
        this.dispatcher.resumeWith(accountChangeEvent);
    }
}
