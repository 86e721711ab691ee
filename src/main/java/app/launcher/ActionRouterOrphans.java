/*
 * Runs one of several single-argument callbacks chosen by actionId: it reads a label from a pair,
 * animates a target, returns a purchase record's status, or fills a dialog builder. The dialogs
 * cover the Niagara button setup, purchase restore, support contact, and the sign-out and
 * email-removal confirmations. Every id outside 21 to 28 reaches the default branch, which turns
 * the dialog into a loading step for sign-in and submits it. Dialog cases return Unit; the getter
 * cases return the value they read.
 */
package app.launcher;

import common.DialogUtils;
import android.content.Context;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The bodies of the shrinker-merged ActionRouter that no caller constructs (its only callers, the
 * app's Koin definitions in ModuleRegistry, build ids 0-20), moved word for word (the last was the
 * default branch).
 */
public final class ActionRouterOrphans implements Function1 {
   /**
    * Fixed at construction; each invoke switches on it.
    */
   public final int actionId;

   public ActionRouterOrphans(int id) {
      this.actionId = id;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.actionId) {
         case 21: {
            kotlin.Pair scaleHolder = (kotlin.Pair) obj;

            // Assumes the pair's first value is an AppItem; any other value fails the cast.
            return ((AppItem) scaleHolder.getFirst()).label;
         }
         case 22: {
            AnimationTarget animationTarget = (AnimationTarget) obj;

            // Animates the target once with 0.1, 3 and 0, then returns Unit.
            animationTarget.animate(0.1F, 3, 0);
            return Unit.INSTANCE;
         }
         case 23: {
            DialogBuilder dialogModel = (DialogBuilder) obj;

            Context context = dialogModel.context;
            // The configure title and summary resources pass through MessageBuilder.setTextCheck,
            // and the returned text becomes the message under a single okay button.
            DialogUtils.setMessage(dialogModel, MessageBuilder.setTextCheck(context, R.string.niagara_button_configure_title, dialogModel, R.string.niagara_button_configure_summary), 6);
            DialogUtils.setTitleAndOptions(dialogModel, context.getText(R.string.button_okay), null, false, false, null, 62);
            return Unit.INSTANCE;
         }
         case 24: {
            DialogBuilder dialogModel = (DialogBuilder) obj;

            Context context = dialogModel.context;
            dialogModel.setTitle(context.getText(R.string.restore_membership));
            // The restore description goes to setDescription along with a second string; a
            // continue button is added and clearError is then called with null.
            dialogModel.setDescription(context.getText(R.string.restore_purchase_description), "https://help.app.example/article/138-restore-purchase");
            DialogUtils.setTitleAndOptions(dialogModel, context.getText(R.string.button_continue), null, false, false, null, 62);
            dialogModel.clearError(null);
            return Unit.INSTANCE;
         }
         case 25: {
            DialogBuilder dialogModel = (DialogBuilder) obj;

            Context context = dialogModel.context;
            DialogUtils.setMessage(dialogModel, MessageBuilder.setTextCheck(context, R.string.purchase_failed_button_contact, dialogModel, R.string.restore_purchase_contact_support), 6);
            DialogUtils.setTitleAndOptions(dialogModel, context.getText(R.string.button_okay), null, false, false, null, 62);
            return Unit.INSTANCE;
         }
         case 26: {
            PurchaseRecord record = (PurchaseRecord) obj;

            // Returns the record's status as it is.
            return record.getStatus();
         }
         case 27: {
            DialogBuilder dialogModel = (DialogBuilder) obj;

            Context context = dialogModel.context;
            DialogUtils.setMessage(dialogModel, MessageBuilder.setTextCheck(context, R.string.are_you_sure, dialogModel, R.string.account_sign_out_description), 6);
            // Cases 27 and 28 differ from 23 and 25 by passing true as the fourth argument and 58
            // rather than 62 as the last; each then calls clearError(null).
            DialogUtils.setTitleAndOptions(dialogModel, context.getText(R.string.account_sign_out), null, true, false, null, 58);
            dialogModel.clearError(null);
            return Unit.INSTANCE;
         }
         case 28: {
            DialogBuilder dialogModel = (DialogBuilder) obj;

            Context context = dialogModel.context;
            DialogUtils.setMessage(dialogModel, MessageBuilder.setTextCheck(context, R.string.account_remove_email_confirmation_dialog_title, dialogModel, R.string.account_remove_email_confirmation_dialog_text), 6);
            DialogUtils.setTitleAndOptions(dialogModel, context.getText(R.string.account_remove_email), null, true, false, null, 58);
            dialogModel.clearError(null);
            return Unit.INSTANCE;
         }
         default: {
            DialogBuilder it = (DialogBuilder) obj;

            // The state, the loading title and the ProgressContent are all set before submit() is
            // called, so the submitted dialog carries them.
            it.state = "SIGN_IN";
            it.setTitle(it.context.getText(R.string.loading));
            it.setContent(new ProgressContent(3, 1, null));
            it.submit();
            return Unit.INSTANCE;
         }
      }
   }
}
