/*
 * Builds the shared content of a purchase-plan sheet from its inflated layout. The constructor
 * finds the header, three buttons and the info text, copies the plan data out of the arguments,
 * and reads remote config flags. Those flags decide whether only the subscription plan is offered
 * and whether the buttons get the pro colour scheme. buildPlanLabel turns a price offer into a
 * two-line button label: a headline over a smaller price line. bindFooter assembles the header
 * text from an optional message, the signed-in account, subclass extras and the help, plans and
 * restore links. Subclasses shape that text through the overridable hooks getHeaderMessage,
 * appendExtra, isOnlyShowSubPlan and canRestore.
 */
package app.launcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.ui.ButtonOnBackground;

import com.android.billingclient.api.ProductDetails;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.NoWhenBranchMatchedException;

public abstract class PurchasePlanSheet extends ProLicense {
    public static final PurchasePlanSheetCompanion Companion = new PurchasePlanSheetCompanion();
    public final PurchasePresenter presenter;
    public final TextView headerText;
    public final ButtonOnBackground primaryButton;
    public final ButtonOnBackground secondaryButton;
    public final ButtonOnBackground tertiaryButton;
    public final TextView infoText;
    public final PurchaseInfo purchaseInfo;
    public final PriceTextProvider priceFormatter;
    public final ProductDetails productInfo;
    public final ButtonOnBackground actionButton;
    public final boolean onlyShowSubPlan;
    public final boolean restorable;

    public PurchasePlanSheet(BaseActivity host, PurchasePresenter presenter, PlanSheetArgs args) {
        super(host, args.purchaseContext, R.layout.purchase_sheet_purchase_plan);
        PaywallManager purchaseContext = args.purchaseContext;
        RemoteConfigStore configStore = purchaseContext.configStore;
        this.presenter = presenter;
        this.headerText = (TextView) this.contentView.findViewById(R.id.header_text_view);
        this.primaryButton = (ButtonOnBackground) this.contentView.findViewById(R.id.button_primary);
        this.secondaryButton = (ButtonOnBackground) this.contentView.findViewById(R.id.button_secondary);
        this.tertiaryButton = (ButtonOnBackground) this.contentView.findViewById(R.id.button_tertiary);
        this.infoText = (TextView) this.contentView.findViewById(R.id.info_text_view);
        this.purchaseInfo = args.purchaseInfo;
        this.priceFormatter = args.priceFormatter;
        this.productInfo = args.productInfo;
        // actionButton is the same view as secondaryButton, so the styling applied below and
        // getSecondaryButton both act on that one button.
        this.actionButton = this.secondaryButton;
        // Only a stored TRUE turns the flag on; a missing or false config value leaves the result
        // to forceSubPlanOnly alone.
        this.onlyShowSubPlan = purchaseContext.forceSubPlanOnly()
                || Boolean.TRUE.equals(configStore.getBoolean("only_show_sub_plan"));
        this.restorable = true;
        Boolean useNewStyle = configStore.getBoolean("purchase_screen_use_new_purchase_button_style");
        // The null check keeps unboxing from throwing when the key is absent, and treats absence
        // like false.
        if (useNewStyle != null && useNewStyle) {
            // One background, text and stroke colour is applied to the primary, secondary (through
            // actionButton) and tertiary buttons.
            int resolveColor = ColorResolver.resolveColor(this.context, dralalio.launcher.R.color.purchase_pro_button_background);
            int resolveColor2 = ColorResolver.resolveColor(this.context, dralalio.launcher.R.color.purchase_pro_button_text);
            ColorStateList valueOf = ColorStateList.valueOf(resolveColor2);
            this.primaryButton.setBackgroundColor(resolveColor);
            this.primaryButton.setTextColor(resolveColor2);
            this.primaryButton.setStrokeColor(valueOf);
            this.actionButton.setBackgroundColor(resolveColor);
            this.actionButton.setTextColor(resolveColor2);
            this.actionButton.setStrokeColor(valueOf);
            this.tertiaryButton.setBackgroundColor(resolveColor);
            this.tertiaryButton.setTextColor(resolveColor2);
            this.tertiaryButton.setStrokeColor(valueOf);
        }
    }

    /**
     * The comparison offer is priceOffer's discounted entry, or else fallbackOffer's regular
     * entry. It feeds both the reduced-price text and, for yearly plans, the savings percentage.
     */
    public final SpannableStringBuilder buildPlanLabel(PriceOffer priceOffer, PriceOffer fallbackOffer) {
        PlanOffer regular = priceOffer.regular;
        PlanOffer discount = priceOffer.discounted;
        if (discount == null) {
            // A null fallbackOffer leaves discount null, so neither the reduced-price format nor
            // the savings tag can appear.
            discount = fallbackOffer != null ? fallbackOffer.regular : null;
        }
        Plan plan = regular.plan;
        String formattedPrice = regular.formattedPrice;
        BigDecimal bigDecimal = regular.amount;
        // A null result is treated as "no trial" throughout the rest of this method.
        String freeTrialText = ((PriceTextFormatter) this.priceFormatter).getFreeTrialText(plan.trialDays, false);
        BillingPeriod billingPeriod = regular.period;
        int periodTextRes;
        // Period text resource picked by the billing period's ordinal
        switch (billingPeriod.ordinal()) {
            case 0:
                periodTextRes = R.string.sub_button_period_month;
                break;
            case 1:
                periodTextRes = R.string.sub_button_period;
                break;
            case 2:
                periodTextRes = R.string.iap_button_period;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Context context = this.context;
        String periodText = context.getString(periodTextRes);
        // Trial text, when present, is the headline; otherwise one of two fixed strings is chosen
        // by whether the period is LIFETIME.
        String label = freeTrialText == null ? billingPeriod == BillingPeriod.LIFETIME ? context.getString(R.string.iap_button) : context.getString(R.string.sub_button_v2) : freeTrialText;
        String priceText;
        // Needs the same period and a strictly higher comparison amount. For example, a yearly
        // 59.99 against a yearly 79.99 uses the reduced format. An equal or lower amount falls
        // back to the plain price.
        if (discount != null && discount.period == billingPeriod && discount.amount.compareTo(bigDecimal) > 0) {
            priceText = context.getString(R.string.concatenation_reduced_price_with_period, discount.formattedPrice, formattedPrice, periodText);
        } else {
            priceText = context.getString(R.string.concatenation_price_with_period, formattedPrice, periodText);
        }
        if (discount != null && billingPeriod == BillingPeriod.YEARLY) {
            BillingPeriod discountPeriod = discount.period;
            // The savings tag only appears for a yearly plan compared with a monthly offer while
            // annualDiscountEnabled is set. The two checks below restate this condition.
            if (discountPeriod == BillingPeriod.MONTHLY && FeatureFlags.annualDiscountEnabled) {
                if (discountPeriod != BillingPeriod.MONTHLY) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                if (billingPeriod != BillingPeriod.YEARLY) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Example: a monthly 4.99 × 12 = 59.88 against a yearly 39.99. The ratio 0.6678 is
                // rounded UP to 0.67, 1 − 0.67 = 0.33, and scaling gives 33. Rounding the ratio up
                // rounds the percentage down.
                BigDecimal monthlyForYear = discount.amount.multiply(BigDecimal.valueOf(12L));
                int discountPercent;
                // A yearly price above twelve monthly payments yields 0 rather than a negative
                // percentage, so no tag is shown.
                if (monthlyForYear.compareTo(bigDecimal) < 0) {
                    discountPercent = 0;
                } else {
                    discountPercent = BigDecimal.ONE.subtract(bigDecimal.divide(monthlyForYear, 2, RoundingMode.UP)).scaleByPowerOfTen(2)
                            .intValueExact();
                }
                // Without a trial the tag replaces the headline; with a trial it joins the price
                // line after a middle dot, keeping the trial headline.
                if (discountPercent > 0) {
                    String tag = this.resources.getString(R.string.purchase_discount_message, discountPercent + "%");
                    if (freeTrialText == null) {
                        label = tag;
                    } else {
                        priceText = context.getString(R.string.concatenation_middot, priceText, tag);
                    }
                }
            }
        }
        // The trial wrapping runs after the tag is appended, so any tag ends up inside the trial
        // price string. The asterisk wrapping runs last and encloses everything.
        if (freeTrialText != null) {
            priceText = context.getString(R.string.sub_button_price_free_trial, priceText);
        }
        if (billingPeriod != BillingPeriod.LIFETIME) {
            priceText = context.getString(R.string.asterisk_at_the_end, priceText);
        }
        CharSequence spanned;
        // Html.fromHtml(String, int) exists from API 24; older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = Html.fromHtml(priceText, 0);
        } else {
            spanned = Html.fromHtml(priceText);
        }
        // The price line is drawn at about 86% of the label's text size.
        return new SpannableStringBuilder().append(label).append('\n')
                .append(spanned, new RelativeSizeSpan(0.85714287F), 0);
    }

    /**
     * Always true here; subclasses can override it to drop the restore link from the footer.
     */
    public boolean canRestore() {
        return this.restorable;
    }

    /**
     * An empty hook; bindFooter adds spacing after it only if an override actually appended text.
     */
    public void appendExtra(SpannableStringBuilder spannableStringBuilder) {
    }

    @Override
    public void bindFooter() {
        Boolean bool = this.paywallManager.configStore.getBoolean("purchase_screen_show_help_in_sheet");
        // A missing config value shows the help link by default.
        boolean booleanValue = bool != null ? bool.booleanValue() : true;
        PurchasePresenter presenter = this.presenter;
        String str = null;
        PriceOffers priceOffers = presenter.getPriceOffers();
        ProLicense2 account = presenter.getAccount();
        if (account != null) {
            str = account.email;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        CharSequence headerMessage = getHeaderMessage();
        if (headerMessage != null) {
            spannableStringBuilder.append(headerMessage);
            spannableStringBuilder.append('\n');
            spannableStringBuilder.append('\n');
        }
        Context context = this.context;
        if (str != null) {
            String string = context.getString(R.string.account_signed_in_as, str);
            // A read-only account gets plain text; otherwise the line becomes a clickable span
            // bound to this sheet and the account.
            if (account.settings.readOnly) {
                spannableStringBuilder.append(string);
            } else {
                spannableStringBuilder.append(string, new LinkClickSpan(new ActionDispatcher2(17, this, account)), 0);
            }
            SpacingHelper.addSpacing(spannableStringBuilder);
        }
        // Extras are requested only when at least one of the two offers exists. Comparing lengths
        // detects whether appendExtra wrote anything, so no stray spacing is added.
        if (priceOffers != null && (priceOffers.first != null || priceOffers.second != null)) {
            int length = spannableStringBuilder.length();
            appendExtra(spannableStringBuilder);
            if (spannableStringBuilder.length() > length) {
                SpacingHelper.addSpacing(spannableStringBuilder);
            }
        }
        if (booleanValue) {
            spannableStringBuilder.append(context.getText(R.string.button_help), new LinkClickSpan(new LinkAction(this, 0)), 0);
        }
        // Middle-dot separators go only between links actually present: before the plans link when
        // help is shown, and before restore when help or the plans link is shown.
        if (isOnlyShowSubPlan()) {
            if (booleanValue) {
                spannableStringBuilder.append(context.getString(R.string.middot_with_spaces));
            }
            // The LinkAction indices 0, 1 and 2 tell the help, plans and restore links apart; this
            // label depends on PlanDisplay.goBackMode.
            spannableStringBuilder.append(context.getText(PlanDisplay.goBackMode ? R.string.button_go_back : R.string.purchase_view_plans), new LinkClickSpan(new LinkAction(this, 1)), 0);
        }
        if (canRestore()) {
            if (booleanValue || isOnlyShowSubPlan()) {
                spannableStringBuilder.append(context.getString(R.string.middot_with_spaces));
            }
            spannableStringBuilder.append(context.getText(R.string.restore_membership), new LinkClickSpan(new LinkAction(this, 2)), 0);
        }
        // 0 is View.VISIBLE. LinkMovementMethod is what lets the click spans receive taps.
        this.headerText.setVisibility(0);
        this.headerText.setMovementMethod(LinkMovementMethod.getInstance());
        this.headerText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    public CharSequence getHeaderMessage() {
        return null;
    }

    public boolean isOnlyShowSubPlan() {
        return this.onlyShowSubPlan;
    }

    @Override
    public final TextView getSecondaryButton() {
        return this.actionButton;
    }
}
