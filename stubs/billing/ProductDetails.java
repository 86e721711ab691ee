package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/* Stands in for Google Play Billing (com.android.billingclient), which no registry here serves. */
public final class ProductDetails {
    /** One offer of a subscription, named by its token. */
    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final List<String> offerTags;
        private final PricingPhases pricingPhases;

        public SubscriptionOfferDetails(String offerToken) {
            this(offerToken, Collections.emptyList());
        }

        /** An offer carrying the store's offer tags (a promotion's offer is picked by them). */
        public SubscriptionOfferDetails(String offerToken, List<String> offerTags) {
            this(offerToken, offerTags, Collections.emptyList());
        }

        /** An offer with its pricing phases (a free trial is a phase priced 0); the others have none. */
        public SubscriptionOfferDetails(String offerToken, List<String> offerTags, List<PricingPhase> pricingPhases) {
            this.offerToken = offerToken;
            this.offerTags = offerTags;
            this.pricingPhases = new PricingPhases(pricingPhases);
        }

        public String getOfferToken() {
            return offerToken;
        }

        public List<String> getOfferTags() {
            return offerTags;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    /** The pricing phases of an offer, in the order they run. */
    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /** One phase of an offer: its price in micros and its ISO-8601 billing period ("P7D", "P1M"). */
    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String billingPeriod;

        public PricingPhase(long priceAmountMicros, String billingPeriod) {
            this.priceAmountMicros = priceAmountMicros;
            this.billingPeriod = billingPeriod;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }
    }

    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    /** A product as a test offers it; subscriptionOfferDetails is null for one-time products. */
    public ProductDetails(String productId, String productType, String name,
            List<SubscriptionOfferDetails> subscriptionOfferDetails) {
        this.productId = productId;
        this.productType = productType;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }
}
