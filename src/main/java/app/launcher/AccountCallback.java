package app.launcher;

/** Told by an {@link AccountChangeHandler} when the account it waited for has switched. */
public interface AccountCallback {
    void onAccountReady(AccountChangeHandler handler);
}
