/*
 * Builds a purchase offer view that reports it shows only the subscription plan. When the current
 * purchase state has an offer, it also shows a secondary button for that offer.
 */
package app.launcher;

import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.ButtonOnBackground;

public final class InviteProPurchaseView extends PurchaseProOfferView {
    public final boolean showButton;

    public InviteProPurchaseView(PurchaseProActivity activity, PurchasePresenter presenter, PurchaseVariant variant) {
        super(activity, presenter, variant);
        // The value is fixed at true, so isOnlyShowSubPlan always returns true.
        this.showButton = true;
    }

    @Override
    public final boolean isOnlyShowSubPlan() {
        return this.showButton;
    }

    @Override
    public final void bindFooter() {
        super.bindFooter();
        PurchaseState state = PurchaseStateHolder.current();
        // If there is no current state or no offer, the secondary button is left exactly as
        // super.bindFooter set it.
        final ProductOffer tempFirstPrice = state == null ? null : state.offer;
        if (tempFirstPrice != null) {
            ButtonOnBackground cpb = this.secondaryButton;
            // A visibility of 0 is View.VISIBLE.
            cpb.setVisibility(0);
            cpb.setText(this.getOfferButtonText(tempFirstPrice, null));
            cpb.setOnClickListener(new OfferClickListener(tempFirstPrice, 0));
        }
    }
}
