/*
 * Purchase sheet that fills the footer with up to two plan buttons from the current ProOffer. It
 * can label the secondary plan against the primary when the yearly-discount setting allows.
 */
package app.launcher;

import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.ButtonOnBackground;

public class PurchaseProOfferView extends PurchasePlanSheet {

  public final boolean showYearlyDiscount;

  public PurchaseProOfferView(PurchaseProActivity context, PurchasePresenter presenter, RemoteConfigProvider remoteConfig) {
    super(context, presenter, remoteConfig);
    RemoteConfig config = this.remoteConfig;
    Boolean flag = config.settings.getFlag("show_yearly_sub_discount");
    // A missing flag counts as on, but the discount also needs config.isEnabled(). A null flag
    // with config enabled gives true; a false flag gives false.
    boolean discountFlag = flag == null || flag.booleanValue();
    this.showYearlyDiscount = discountFlag && config.isEnabled();
  }

  @Override
  public void bindFooter() {
    // The base footer is bound first. After that, only buttons for plans that exist are shown and
    // wired; this method leaves buttons for absent plans as they were.
    super.bindFooter();
    ProOffer pricing = ProOffers.getOffer();
    ProPlan primary = pricing != null ? pricing.primary : null;
    ButtonStyle accentStyle = this.buttonStyle;
    if (primary != null) {
      ButtonOnBackground btn = this.primaryButton;
      // 0 is View.VISIBLE.
      btn.setVisibility(0);
      LazyFactory.applyButtonStyle(btn, accentStyle);
      CharSequence label = buildPlanLabel(primary, null);
      btn.setText(label);
      PlanClickListener listener = new PlanClickListener(this, btn, primary, 0);
      btn.setOnClickListener(listener);
    }
    ProPlan secondary = pricing != null ? pricing.secondary : null;
    if (secondary != null) {
      ButtonOnBackground btn = this.secondaryButton;
      btn.setVisibility(0);
      LazyFactory.applyButtonStyle(btn, accentStyle);
      boolean hasPrimary = primary != null;
      // The primary plan is passed for comparison only when both plans exist and
      // showYearlyDiscount is true. Otherwise buildPlanLabel gets null and labels the secondary
      // plan on its own.
      ProPlan comparedPlan = hasPrimary && this.showYearlyDiscount ? primary : null;
      CharSequence label = buildPlanLabel(secondary, comparedPlan);
      btn.setText(label);
      PlanClickListener listener = new PlanClickListener(this, btn, secondary, 1);
      btn.setOnClickListener(listener);
    }
  }
}
