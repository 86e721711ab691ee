package app.launcher;

import com.android.billingclient.api.Purchase;
import java.util.List;

/**
 * Reads the fields of a store purchase that are logged or reported.
 */
public final class PurchaseFields {
    private PurchaseFields() {
    }

    public static List<String> productIds(Purchase purchase) {
        return purchase.getProducts();
    }

    public static String orderId(Purchase purchase) {
        return purchase.getOrderId();
    }
}
