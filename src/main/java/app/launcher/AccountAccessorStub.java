package app.launcher;

/**
 * The account-accessor binder side (descriptor com.google.android.gms.common.internal.IAccountAccessor);
 * loadMarker counts how often GetServiceRequest has reached for an accessor.
 */
public abstract class AccountAccessorStub {
    public static int loadMarker;

    private AccountAccessorStub() {
    }
}
