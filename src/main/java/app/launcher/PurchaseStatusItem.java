package app.launcher;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.ui.ButtonOnBackground;

public final class PurchaseStatusItem extends PurchasePlanSheet {
   // Purchase state shown by this item; 3 is a cancelled subscription.
   public final int mode;

   public PurchaseStatusItem(BaseActivity host, PurchasePresenter presenter, PurchasePlan plan, int mode) {
      super(host, presenter, plan);
      this.mode = mode;
   }

   @Override
   public boolean canRestore() {
      switch(this.mode) {
      case 3:
         return false;
      default:
         return super.canRestore();
      }
   }

   @Override
   public boolean isOnlyShowSubPlan() {
      switch(this.mode) {
      case 3:
         return false;
      default:
         return super.isOnlyShowSubPlan();
      }
   }

   @Override
   public void appendExtra(SpannableStringBuilder builder) {
      switch(this.mode) {
      case 3:
         Context context = this.context;
         builder.append(context.getString(R.string.asterisk_at_the_beginning,
               context.getString(R.string.purchase_sub_resubscribe_explanation)));
         return;
      default:
         return;
      }
   }

   @Override
   public final void bindFooter() {
      int mode = this.mode;
      Context context = this.context;
      ButtonOnBackground tertiaryButton = this.tertiaryButton;
      ButtonStyle buttonStyle = this.buttonStyle;
      TextView infoText = this.infoText;
      ButtonOnBackground secondaryButton = this.secondaryButton;
      PurchasePresenter presenter = this.presenter;
      PlanSummary summary;
      PlanDetails plan;
      switch(mode) {
      case 0:
         super.bindFooter();
         infoText.setVisibility(0);
         infoText.setText(R.string.error_no_play_services);
         secondaryButton.setVisibility(0);
         secondaryButton.setText(context.getString(R.string.button_learn_more));
         secondaryButton.setOnClickListener(new ActionClickListenerOrphans(0, this));
         return;
      case 1:
         super.bindFooter();
         infoText.setVisibility(0);
         infoText.setText(R.string.purchase_error_loading_prices);
         return;
      case 2:
         super.bindFooter();
         summary = presenter.getSummary();
         if(summary != null) {
            plan = summary.primaryPlan;
         } else {
            plan = null;
         }

         if(plan != null) {
            ButtonOnBackground primaryButton = this.primaryButton;
            primaryButton.setVisibility(0);
            LazyFactory.applyButtonStyle(primaryButton, buttonStyle);
            primaryButton.setText(this.buildPlanLabel(plan, null));
            primaryButton.setOnClickListener(new PurchaseClickListener(this, primaryButton, plan, 3));
         }
         return;
      case 3:
         super.bindFooter();
         infoText.setVisibility(0);
         infoText.setText(R.string.purchase_sub_cancelled_explanation);
         secondaryButton.setVisibility(0);
         secondaryButton.setText(context.getString(R.string.asterisk_at_the_end,
               context.getString(R.string.sub_button_resubscribe)));
         secondaryButton.setOnClickListener(new ActionClickListenerOrphans(12, this));
         summary = presenter.getSummary();
         if(summary != null) {
            plan = summary.secondaryPlan;
         } else {
            plan = null;
         }

         if(plan != null) {
            tertiaryButton.setVisibility(0);
            tertiaryButton.setText(this.buildPlanLabel(plan, null));
            tertiaryButton.setOnClickListener(new BoundClickListener(8, plan, this));
         }
         return;
      default:
         super.bindFooter();
         summary = presenter.getSummary();
         if(summary != null) {
            plan = summary.primaryPlan;
         } else {
            plan = null;
         }

         if(plan != null) {
            secondaryButton.setVisibility(0);
            LazyFactory.applyButtonStyle(secondaryButton, buttonStyle);
            secondaryButton.setText(this.buildPlanLabel(plan, null));
            secondaryButton.setOnClickListener(new PlanClickListener(this, secondaryButton, plan, 0));
         }

         PlanDetails secondaryPlan;
         if(summary != null) {
            secondaryPlan = summary.secondaryPlan;
         } else {
            secondaryPlan = null;
         }

         if(secondaryPlan != null) {
            tertiaryButton.setVisibility(0);
            LazyFactory.applyButtonStyle(tertiaryButton, buttonStyle);
            tertiaryButton.setText(this.buildPlanLabel(secondaryPlan, null));
            tertiaryButton.setOnClickListener(new PlanClickListener(this, tertiaryButton, secondaryPlan, 1));
         }
         return;
      }
   }
}
