package app.launcher;

import common.DialogUtils;
import android.content.Context;

import dralalio.launcher.R;

import java.util.Collection;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import kotlin.jvm.functions.Function1;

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
            BeanDefinition $this$update = (BeanDefinition) obj;

            // Cases 0 to 20 add a class token to the definition's secondary types; the list
            // reference is replaced, not mutated.
            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(WidgetResolver.class)));
            return Unit.INSTANCE;
         }
         case 1: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(BadgeCounter.class)));
            return Unit.INSTANCE;
         }
         case 2: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(ContactAction.class)));
            return Unit.INSTANCE;
         }
         case 3: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(IconLoader.class)));
            return Unit.INSTANCE;
         }
         case 4: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(DeleteAccountAction.class)));
            return Unit.INSTANCE;
         }
         case 5: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(FolderRepository.class)));
            return Unit.INSTANCE;
         }
         case 6: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(StringResolver.class)));
            return Unit.INSTANCE;
         }
         case 7: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(PrefMarker.class)));
            return Unit.INSTANCE;
         }
         case 8: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(HomeAction.class)));
            return Unit.INSTANCE;
         }
         case 9: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            // Two filters run in sequence, so the second sees only what the first kept.
            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(MarkerEntry.class)));
            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(ShortcutEntry.class)));
            return Unit.INSTANCE;
         }
         case 10: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(GestureAction.class)));
            return Unit.INSTANCE;
         }
         case 11: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(ProductHolder.class)));
            return Unit.INSTANCE;
         }
         case 12: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(DockAction.class)));
            return Unit.INSTANCE;
         }
         case 13: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(SettingsAction.class)));
            return Unit.INSTANCE;
         }
         case 14: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(SettingsStore.class)));
            return Unit.INSTANCE;
         }
         case 15: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(AccountUpdater.class)));
            return Unit.INSTANCE;
         }
         case 16: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(AppAction.class)));
            return Unit.INSTANCE;
         }
         case 17: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(BackupAction.class)));
            return Unit.INSTANCE;
         }
         case 18: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(ImportAction.class)));
            return Unit.INSTANCE;
         }
         case 19: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(IconResolver.class)));
            return Unit.INSTANCE;
         }
         case 20: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(LogAction.class)));
            return Unit.INSTANCE;
         }
         case 21: {
            kotlin.Pair scaleHolder = (kotlin.Pair) obj;

            // Assumes the pair's first value is an AppItem; any other value fails the cast.
            return ((AppItem) scaleHolder.getFirst()).label;
         }
         case 22: {
            AnimationTarget animationTarget = (AnimationTarget) obj;

            animationTarget.animate(0.1F, 3, 0);
            return Unit.INSTANCE;
         }
         case 23: {
            DialogBuilder dialogModel = (DialogBuilder) obj;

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
            DialogBuilder dialogModel = (DialogBuilder) obj;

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
            DialogBuilder dialogModel = (DialogBuilder) obj;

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
            DialogBuilder dialogModel = (DialogBuilder) obj;

            Context context = dialogModel.context;
            DialogUtils.setMessage(dialogModel, MessageBuilder.setTextCheck(context, R.string.are_you_sure, dialogModel, R.string.account_sign_out_description), 6);
            // The third argument is true here and in case 28, unlike the okay and continue
            // dialogs, and the last argument changes to 58 with it.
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
