package app.launcher;

/**
 * A purchase as stored in the Purchase table: the store's token, product and time, its order id,
 * the licence the backend signed for it (jwt, null until the backend verified it) and its flags.
 */
public final class PurchaseRecord {
    public final String purchaseToken;
    public final String token;
    public final String productId;
    public final long timestamp;
    public final String orderId;
    public final String jwt;
    public final int flags;

    public PurchaseRecord(String purchaseToken, String sku, long purchaseTime, String orderId, String jwt, int flags) {
        this.purchaseToken = purchaseToken;
        this.token = purchaseToken;
        this.productId = sku;
        this.timestamp = purchaseTime;
        this.orderId = orderId;
        this.jwt = jwt;
        this.flags = flags;
    }

    /** Active once the backend has signed a licence for it; a refused verification leaves it inactive. */
    public boolean isActive() {
        return jwt != null;
    }

    /** The lines the support mail lists for this purchase; the token is shortened. */
    public String describe() {
        String shortToken = purchaseToken.length() > 6 ? purchaseToken.substring(0, 6) + "..." : purchaseToken;
        return "Product: " + productId + "\nOrder id: " + orderId + "\nPurchase time: " + timestamp
                + "\nToken: " + shortToken + "\nVerified: " + isActive();
    }
}
