package app.launcher;

/**
 * What the purchase screen's sheets share: the remote config that tunes their plans and buttons.
 * PurchasePlanSheet knew it as PurchaseContext, PurchaseErrorView as SheetData, and
 * PurchaseVerificationSheet as PurchaseController.
 */
public final class PaywallManager {
    public final RemoteConfigStore configStore;

    public PaywallManager(RemoteConfigStore configStore) {
        this.configStore = configStore;
    }
}
