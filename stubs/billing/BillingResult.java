/*
 * Holds a response code and debug message; unlike the library's, it has no public builder, so only
 * this package makes one.
 */
package com.android.billingclient.api;

/* Stands in for Google Play Billing (com.android.billingclient), which no registry here serves. */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
