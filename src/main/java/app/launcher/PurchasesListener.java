package app.launcher;

import java.util.Collection;

/**
 * Told the user's purchases (PurchaseRecord) each time the purchase repository reads them anew.
 */
public interface PurchasesListener {
    void updateProState(Collection purchases);
}
