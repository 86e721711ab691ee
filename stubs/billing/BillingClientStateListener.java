package com.android.billingclient.api;

/* Stands in for Google Play Billing (com.android.billingclient), which no registry here serves. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
