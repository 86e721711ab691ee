package dralalio.launcher.util.exception;

import com.android.billingclient.api.BillingResult;

/**
 * A billing call did not answer OK; the result the billing client gave is kept.
 */
public final class BrException extends Exception {
    public final BillingResult billingResult;

    public BrException(BillingResult billingResult) {
        super(billingResult == null ? "billing failed" : billingResult.toString());
        this.billingResult = billingResult;
    }
}
