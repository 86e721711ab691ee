package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/* Stands in for Google Play Billing (com.android.billingclient), which no registry here serves. */
/**
 * Connects at once and answers from {@link BillingStandIn}: no products and no purchases unless a
 * test offered or granted them; a billing flow is refused (BILLING_UNAVAILABLE) unless a test set
 * its outcome.
 */
public final class BillingClient {

    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignored here: Play Billing's build() throws unless this was called, but this build()
         * never checks for it.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;
    /** The store's connection drops (BillingStandIn.dropConnection) this connection has outlived. */
    private volatile int connectedAt;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
        BillingStandIn.running = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public boolean isReady() {
        return ready && connectedAt == BillingStandIn.drops;
    }

    /**
     * This stub answers OK at once and on the calling thread, unlike Play Billing, which binds to
     * the store's service and reports setup later, possibly with an error.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        connectedAt = BillingStandIn.drops;
        ready = true;
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        // Only SUBSCRIPTIONS counts as supported here, and every other feature answers
        // FEATURE_NOT_SUPPORTED, unlike Play Billing, where other features can be supported.
        return FeatureType.SUBSCRIPTIONS.equals(feature)
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.FEATURE_NOT_SUPPORTED, feature);
    }

    BillingResult checkReady() {
        return isReady() ? null : result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
    }

    List<ProductDetails> productDetails(QueryProductDetailsParams params) {
        List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingStandIn.class) {
            for (QueryProductDetailsParams.Product wanted : params.products) {
                for (ProductDetails offered : BillingStandIn.products) {
                    if (offered.getProductId().equals(wanted.productId)
                            && offered.getProductType().equals(wanted.productType)) {
                        found.add(offered);
                    }
                }
            }
        }
        return found;
    }

    List<Purchase> purchases(QueryPurchasesParams params) {
        List<Purchase> found = new ArrayList<>();
        synchronized (BillingStandIn.class) {
            for (Purchase p : BillingStandIn.owned) {
                for (String id : p.getProducts()) {
                    for (ProductDetails d : BillingStandIn.products) {
                        if (d.getProductId().equals(id) && d.getProductType().equals(params.productType) && !found.contains(p)) {
                            found.add(p);
                        }
                    }
                }
            }
        }
        return found;
    }

    BillingResult acknowledge(AcknowledgePurchaseParams params) {
        synchronized (BillingStandIn.class) {
            for (Purchase p : BillingStandIn.owned) {
                if (p.getPurchaseToken().equals(params.purchaseToken)) {
                    BillingStandIn.acknowledged.add(params.purchaseToken);
                    return result(BillingResponseCode.OK, "");
                }
            }
        }
        return result(BillingResponseCode.ITEM_NOT_OWNED, "no purchase with this token");
    }

    /**
     * Unlike Play Billing, no purchase screen opens here: the purchases listener hears the final
     * outcome before this returns, and the returned result is that outcome rather than only
     * whether the flow launched.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult notReady = checkReady();
        if (notReady != null) {
            // As the store, a flow it can't start is told to the purchases listener too.
            listener.onPurchasesUpdated(notReady, null);
            return notReady;
        }
        List<Purchase> bought;
        boolean alreadyOwned = false;
        synchronized (BillingStandIn.class) {
            bought = BillingStandIn.nextCheckout;
            BillingStandIn.nextCheckout = null;
            if (bought != null) {
                BillingStandIn.owned.addAll(bought);
            }
            // As the store, a product the user owns is not sold again: the flow answers ITEM_ALREADY_OWNED.
            for (BillingFlowParams.ProductDetailsParams wanted : params.productDetailsParamsList) {
                for (Purchase p : BillingStandIn.owned) {
                    alreadyOwned |= bought == null && p.getProducts().contains(wanted.productDetails.getProductId());
                }
            }
        }
        BillingResult outcome = bought != null
                ? result(BillingResponseCode.OK, "")
                : alreadyOwned
                ? result(BillingResponseCode.ITEM_ALREADY_OWNED, "already owned")
                : result(BillingResponseCode.BILLING_UNAVAILABLE, "no store here");
        listener.onPurchasesUpdated(outcome, bought);
        return outcome;
    }
}
