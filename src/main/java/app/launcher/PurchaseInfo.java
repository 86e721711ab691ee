/*
 * Wraps a Billing Library Purchase and gives a readable summary of its products and state.
 */
package app.launcher;

import com.android.billingclient.api.Purchase;
import java.util.List;

/**
 * The purchase a failed verification or acknowledgement was about.
 */
public final class PurchaseInfo {
    public final Purchase purchase;

    public PurchaseInfo(Purchase purchase) {
        this.purchase = purchase;
    }

    public List<String> getProductIds() {
        return PurchaseFields.productIds(purchase);
    }

    @Override
    public String toString() {
        // Product ids are recomputed through PurchaseFields on every call, next to the raw
        // purchase-state value.
        return "PurchaseInfo(products=" + getProductIds() + ", state=" + purchase.getPurchaseState() + ")";
    }
}
