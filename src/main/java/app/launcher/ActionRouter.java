package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

/**
 * One Function1 implementation multiplexes many small lambdas; actionId picks the body, so each
 * id's argument type must match the cast in its case.
 */
public final class ActionRouter implements Function1 {
   
   /**
    * Fixed at construction; an id outside 0 to 28 falls to the default branch rather than failing.
    */
   public final int actionId;

   public ActionRouter(int id) {
      this.actionId = id;
   }

   @Override
   public final Object invoke(Object obj) {
      // Each branch casts obj to its own type, so passing the wrong object for an id throws
      // ClassCastException.
      switch (this.actionId) {
         case 0: {
            ScreenState $this$update = (ScreenState) obj;

            // Cases 0 to 20 rewrite ScreenState.items in place by filtering with a class token;
            // the list reference is replaced, not mutated.
            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(WidgetResolver.class));
            return Unit.INSTANCE;
         }
         case 1: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(BadgeCounter.class));
            return Unit.INSTANCE;
         }
         case 2: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(ContactAction.class));
            return Unit.INSTANCE;
         }
         case 3: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(IconLoader.class));
            return Unit.INSTANCE;
         }
         case 4: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(DeleteAccountAction.class));
            return Unit.INSTANCE;
         }
         case 5: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(FolderRepository.class));
            return Unit.INSTANCE;
         }
         case 6: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(StringResolver.class));
            return Unit.INSTANCE;
         }
         case 7: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(PrefMarker.class));
            return Unit.INSTANCE;
         }
         case 8: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(HomeAction.class));
            return Unit.INSTANCE;
         }
         case 9: {
            ScreenState $this$update = (ScreenState) obj;

            // Two filters run in sequence, so the second sees only what the first kept.
            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(MarkerEntry.class));
            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(ShortcutEntry.class));
            return Unit.INSTANCE;
         }
         case 10: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(GestureAction.class));
            return Unit.INSTANCE;
         }
         case 11: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(ProductHolder.class));
            return Unit.INSTANCE;
         }
         case 12: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(DockAction.class));
            return Unit.INSTANCE;
         }
         case 13: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(SettingsAction.class));
            return Unit.INSTANCE;
         }
         case 14: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(SettingsStore.class));
            return Unit.INSTANCE;
         }
         case 15: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(AccountUpdater.class));
            return Unit.INSTANCE;
         }
         case 16: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(AppAction.class));
            return Unit.INSTANCE;
         }
         case 17: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(BackupAction.class));
            return Unit.INSTANCE;
         }
         case 18: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(ImportAction.class));
            return Unit.INSTANCE;
         }
         case 19: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(IconResolver.class));
            return Unit.INSTANCE;
         }
         case 20: {
            ScreenState $this$update = (ScreenState) obj;

            $this$update.items = CollectionsKt.plus((Collection) $this$update.items, Reflection.getOrCreateKotlinClass(LogAction.class));
            return Unit.INSTANCE;
         }
         case 21: {
            ScaleHolder scaleHolder = (ScaleHolder) obj;

            // Assumes scaleHolder.value holds an AppInfo; any other value fails the cast.
            return ((AppInfo) scaleHolder.value).label;
         }
         case 22: {
            AnimationTarget animationTarget = (AnimationTarget) obj;

            animationTarget.animate(0.1F, 3, 0);
            return Unit.INSTANCE;
         }
         case 23: {
            DialogModel dialogModel = (DialogModel) obj;

            Context context = dialogModel.context;
            // The trailing 6 is passed through unchanged; its meaning lives in
            // DialogUtils.setMessage.
            DialogUtils.setMessage(dialogModel, MessageBuilder.setTextCheck(context, R.string.niagara_button_configure_title, dialogModel, R.string.niagara_button_configure_summary), 6);
            // Passes 62 where cases 27 and 28 pass 58 alongside a true flag; keep the flag and
            // this number paired as shown when copying a case.
            DialogUtils.setTitleAndOptions(dialogModel, context.getText(R.string.button_okay), null, false, false, null, 62);
            return Unit.INSTANCE;
         }
         case 24: {
            DialogModel dialogModel = (DialogModel) obj;

            Context context = dialogModel.context;
            dialogModel.setTitle(context.getText(R.string.restore_membership));
            // The description carries a help link alongside the text, unlike the other dialogs
            // that build a message.
            dialogModel.setDescription(context.getText(R.string.restore_purchase_description), "https://help.app.example/article/138-restore-purchase");
            DialogUtils.setTitleAndOptions(dialogModel, context.getText(R.string.button_continue), null, false, false, null, 62);
            // Resets any earlier error on the reused model before it is shown.
            dialogModel.clearError(null);
            return Unit.INSTANCE;
         }
         case 25: {
            DialogModel dialogModel = (DialogModel) obj;

            Context context = dialogModel.context;
            DialogUtils.setMessage(dialogModel, MessageBuilder.setTextCheck(context, R.string.purchase_failed_button_contact, dialogModel, R.string.restore_purchase_contact_support), 6);
            DialogUtils.setTitleAndOptions(dialogModel, context.getText(R.string.button_okay), null, false, false, null, 62);
            return Unit.INSTANCE;
         }
         case 26: {
            PurchaseRecord record = (PurchaseRecord) obj;

            return record.getStatus();
         }
         case 27: {
            DialogModel dialogModel = (DialogModel) obj;

            Context context = dialogModel.context;
            DialogUtils.setMessage(dialogModel, MessageBuilder.setTextCheck(context, R.string.are_you_sure, dialogModel, R.string.account_sign_out_description), 6);
            // The third argument is true here and in case 28, unlike the okay and continue
            // dialogs, and the last argument changes to 58 with it.
            DialogUtils.setTitleAndOptions(dialogModel, context.getText(R.string.account_sign_out), null, true, false, null, 58);
            dialogModel.clearError(null);
            return Unit.INSTANCE;
         }
         case 28: {
            DialogModel dialogModel = (DialogModel) obj;

            Context context = dialogModel.context;
            DialogUtils.setMessage(dialogModel, MessageBuilder.setTextCheck(context, R.string.account_remove_email_confirmation_dialog_title, dialogModel, R.string.account_remove_email_confirmation_dialog_text), 6);
            DialogUtils.setTitleAndOptions(dialogModel, context.getText(R.string.account_remove_email), null, true, false, null, 58);
            dialogModel.clearError(null);
            return Unit.INSTANCE;
         }
         default: {
            DialogModel it = (DialogModel) obj;

            // Any id not listed, including negative ones, switches the dialog into the sign-in
            // loading state.
            it.state = "SIGN_IN";
            it.setTitle(it.context.getText(R.string.loading));
            // Content is replaced with a progress view before submit, so submit sees the loading
            // layout.
            it.setContent(new ProgressContent(3, 1, null));
            it.submit();
            return Unit.INSTANCE;
         }
      }
   }
}
