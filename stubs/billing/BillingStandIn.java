package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/* Stands in for Google Play Billing (com.android.billingclient), which no registry here serves. */
/**
 * What the stand-in store holds. It starts with no products and no purchases, so the app sees an
 * unpaid user; only a test's own calls here offer products or grant purchases.
 */
public final class BillingStandIn {
    static final List<ProductDetails> products = new ArrayList<>();
    static final List<Purchase> owned = new ArrayList<>();
    static final Set<String> acknowledged = new HashSet<>();
    static List<Purchase> nextCheckout;
    static volatile int drops;
    /** The purchases listener of the client built last (the running app's), told of purchases that change outside a flow. */
    static volatile PurchasesUpdatedListener running;

    private BillingStandIn() {
    }

    /** Products the store offers from now on. */
    public static synchronized void offer(ProductDetails... details) {
        for (ProductDetails d : details) {
            products.add(d);
        }
    }

    /** Purchases the user owns from now on. */
    public static synchronized void own(Purchase... purchases) {
        for (Purchase p : purchases) {
            owned.add(p);
        }
    }

    /** The next billing flow completes with these purchases instead of being refused. */
    public static synchronized void completeNextCheckoutWith(Purchase... purchases) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase p : purchases) {
            list.add(p);
        }
        nextCheckout = list;
    }

    /**
     * A pending purchase is paid (or a purchase is made outside the app): the user owns [paid] in place of the purchase
     * with its token, and the store tells the running app's purchases listener, as it does while the app runs.
     */
    public static void completePending(Purchase paid) {
        synchronized (BillingStandIn.class) {
            owned.removeIf(p -> p.getPurchaseToken().equals(paid.getPurchaseToken()));
            owned.add(paid);
        }
        List<Purchase> updated = new ArrayList<>();
        updated.add(paid);
        running.onPurchasesUpdated(BillingClient.result(BillingClient.BillingResponseCode.OK, ""), updated);
    }

    /** The store's service drops every connection made so far (as when the Play Store updates itself); a client connects again. */
    public static synchronized void dropConnection() {
        drops++;
    }

    /** The store's answer to the purchases queries: OK, unless a test's own call sets a failure. */
    static volatile int purchasesAnswer = BillingClient.BillingResponseCode.OK;

    /** The store answers the purchases queries with code from now on (a failure, as SERVICE_UNAVAILABLE while it can't reach its servers). */
    public static void answerPurchasesQueriesWith(int code) {
        purchasesAnswer = code;
    }

    /** The store's answer to the product details queries: OK, unless a test's own call sets a failure. */
    static volatile int productsAnswer = BillingClient.BillingResponseCode.OK;

    /** The store answers the product details queries with code from now on (a failure, as SERVICE_UNAVAILABLE while it can't reach its servers). */
    public static void answerProductQueriesWith(int code) {
        productsAnswer = code;
    }

    /** Back to the empty store. */
    public static synchronized void reset() {
        purchasesAnswer = BillingClient.BillingResponseCode.OK;
        productsAnswer = BillingClient.BillingResponseCode.OK;
        products.clear();
        owned.clear();
        acknowledged.clear();
        nextCheckout = null;
    }
}
