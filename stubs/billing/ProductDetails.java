package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/* Stands in for Google Play Billing (com.android.billingclient), which no registry here serves. */
public final class ProductDetails {
    /** One offer of a subscription, named by its token. */
    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final List<String> offerTags;

        public SubscriptionOfferDetails(String offerToken) {
            this(offerToken, Collections.emptyList());
        }

        /** An offer carrying the store's offer tags (a promotion's offer is picked by them). */
        public SubscriptionOfferDetails(String offerToken, List<String> offerTags) {
            this.offerToken = offerToken;
            this.offerTags = offerTags;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public List<String> getOfferTags() {
            return offerTags;
        }
    }

    private final String productId;
    private final String productType;
    private final String name;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    /** A product as a test offers it; subscriptionOfferDetails is null for one-time products. */
    public ProductDetails(String productId, String productType, String name,
            List<SubscriptionOfferDetails> subscriptionOfferDetails) {
        this.productId = productId;
        this.productType = productType;
        this.name = name;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getName() {
        return name;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }
}
