/*
 * Appends one class token to a Koin bean definition's secondary types, with the class chosen by an
 * integer fixed at construction. A caller builds an instance with an id and passes it where a
 * one-argument function over a BeanDefinition is expected. invoke switches on the id, casts the
 * argument, and replaces the secondary type list with a copy that ends in the chosen KClass. It
 * then returns Unit. Ids 0 to 19 each select their own class, and every other id selects
 * LogAction. Instances share no state, and the argument is the only object changed.
 */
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
    * Fixed at construction; an id outside 0 to 19 falls to the default branch rather than failing.
    */
   public final int actionId;

   /**
    * Accepts any int without checking. The value only matters when invoke runs and selects a case,
    * so a wrong id yields the wrong class token rather than an error.
    */
   public ActionRouter(int id) {
      this.actionId = id;
   }

   @Override
   public final Object invoke(Object obj) {
      // Every branch does the same three steps and differs only in the class token, so adding a
      // type means adding a case with its own id. The cast needs a BeanDefinition: any other
      // argument throws ClassCastException. A null argument passes the cast but throws
      // NullPointerException at the getter.
      switch (this.actionId) {
         case 0: {
            // CollectionsKt.plus builds a new list of the old elements followed by the token. It
            // does not check for duplicates, so invoking the same router twice on one definition
            // lists the class twice.
            BeanDefinition $this$update = (BeanDefinition) obj;

            // Cases 0 to 20 add a class token to the definition's secondary types; the list
            // reference is replaced, not mutated.
            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(WidgetResolver.class)));
            // Function1 still needs a return value, and Unit fills that role. The useful effect is
            // only the change made to the definition.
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

            // Example: for ActionRouter(3) and a definition whose secondary types are [A], the
            // list becomes [A, IconLoader], while anything still holding the old list keeps seeing
            // [A].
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

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(NetworkState.class)));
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

            // The list grows by exactly one entry here, as in each numbered case, and MarkerEntry
            // is the only token this id adds.
            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(MarkerEntry.class)));
            // The second key the first commit names here, ShortcutEntry, is not the parcelable
            // ShortcutEntry (a final data class the NoOpProvider built by ProviderFactory3 27 is not);
            // its one resolver, LauncherCoroutine2's popup (still pending), reads seven parts
            // (first..seventh) of it. No class in the build is that type, so it is not bound here.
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

            // SettingsStore at id 14 and SettingsAction at id 13 are distinct tokens, so ids
            // cannot be swapped even where the class names look alike.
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
         // Catches every id outside 0 to 19, negative ones included. For example, ActionRouter(20)
         // and ActionRouter(-1) both add LogAction, so no id ever escapes the switch without a
         // binding.
         default: {
            BeanDefinition $this$update = (BeanDefinition) obj;

            $this$update.setSecondaryTypes(CollectionsKt.plus((Collection) $this$update.getSecondaryTypes(), Reflection.getOrCreateKotlinClass(LogAction.class)));
            return Unit.INSTANCE;
         }
      }
   }
}
