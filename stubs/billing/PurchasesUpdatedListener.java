package com.android.billingclient.api;

import java.util.List;

/* Stands in for Google Play Billing (com.android.billingclient), which no registry here serves. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
