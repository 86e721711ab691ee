/*
 * Immutable holder that bundles a product, subscription, formatter, account, plan and callbacks
 * object into final fields. The constructor stores each argument as given, without null checks.
 */
package app.launcher;

public final class PurchaseSheetArgs {
    public final ProductInfo productInfo;
    public final SubscriptionInfo subscriptionInfo;
    public final PriceFormatter icons;
    public final AccountInfo helpLinks;
    public final PlanInfo planInfo;
    public final PurchaseCallbacks callbacks;

    public PurchaseSheetArgs(ProductInfo productInfo, SubscriptionInfo subscriptionInfo, PriceFormatter icons,
            AccountInfo helpLinks, PlanInfo planInfo, PurchaseCallbacks callbacks) {
        this.productInfo = productInfo;
        this.subscriptionInfo = subscriptionInfo;
        this.icons = icons;
        this.helpLinks = helpLinks;
        this.planInfo = planInfo;
        this.callbacks = callbacks;
    }
}
