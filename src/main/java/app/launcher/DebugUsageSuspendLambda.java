/*
 * Runs as a coroutine body whose work is picked by an int variant: variant 0 builds a debug report
 * of per-item usage counts from the event store's item list, and variants 1 and 2 each read one
 * boolean setting. The settings object supplies the SharedPreferences for all three. invoke asks
 * create for a fresh instance with the same variant and settings, then runs invokeSuspend on it.
 * No branch suspends, so the result comes straight back.
 */
package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData;
import dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugUsageData;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.java.KoinJavaComponent;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;

public final class DebugUsageSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Picks the body; create passes it to each new instance unchanged.
    */
   public final int variant;
   public final SecretCommands settings;

   public DebugUsageSuspendLambda(SecretCommands settings, Continuation completion, int variant) {
      super(2, completion);
      this.variant = variant;
      this.settings = settings;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.variant) {
         case 0: {
            ResultKt.throwOnFailure(result);
            // Resolves EventDaoProvider from the Koin root scope, casts it to EventDaoProviderImpl
            // and takes a snapshot of its items, which both loops below walk.
            List items = ((EventDaoProviderImpl)(EventDaoProvider)((Scope)KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(EventDaoProvider.class), null, null)).items.snapshot();
            SharedPreferences preferences = this.settings.getPreferences();
            int index = 0;
            // Stored as int but held as double so the share below is a floating-point division; a
            // missing key reads as 0.
            double highUsageCount = preferences.getInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2", 0);
            ItemListBuilder usageData = CollectionsKt.createListBuilder();
            ArrayList filtered = new ArrayList<>();
            ArrayList allItems = (ArrayList)items;
            int size = allItems.size();
            int position = 0;

            // keep only items whose origin type is 0 or 2
            while(position < size) {
               Object item = allItems.get(position);
               position++;
               int type = ((AppItem)item).origin.type;
               if (type != 0 && type != 2) {
                  continue;
               }
               filtered.add(item);
            }

            int filteredSize = filtered.size();

            while(index < filteredSize) {
               Object item = filtered.get(index);
               index++;
               AppItem appItem = (AppItem)item;
               // Only installed apps and CheckItem entries are reported; other kinds that passed
               // the origin filter are dropped here.
               if (!(appItem instanceof InstalledAppItem) && !(appItem instanceof CheckItem)) {
                  continue;
               }
               Integer sortIndex = appItem.sortIndex;
               // Items with no count or a count of zero are left out of the report.
               if (sortIndex != null && sortIndex.intValue() != 0) {
                  String packageName = appItem.itemInfo.packageName;
                  String itemKind = appItem instanceof InstalledAppItem ? "app" : "sh";
                  Integer count = appItem.sortIndex;
                  // Fraction of the stored total; for example, a count of 30 against a total of
                  // 120 gives 0.25.
                  double share = count.intValue() / highUsageCount;
                  usageData.add(
                     new SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData(packageName, itemKind, count, Double.valueOf(share))
                  );
               }
            }

            // The built list is ordered with the NaturalOrder(8) comparator and returned alongside
            // the total.
            List sorted = CollectionsKt.sortedWith(CollectionsKt.build(usageData), new NaturalOrder(8));
            return new SecretCommandHelper$runCommandInternal$DebugUsageData(highUsageCount, sorted);
         }
         // Variants 1 and 2 differ only in the preference key they read.
         case 1:
            ResultKt.throwOnFailure(result);
            return PreferenceHelper.getBoolean(this.settings.getPreferences(), "dralalio.launcher.key.gvSsAw54FS", false, true);
         default:
            ResultKt.throwOnFailure(result);
            return PreferenceHelper.getBoolean(this.settings.getPreferences(), "dralalio.launcher.key.DEBUG_USAGE_BREAKER", false, true);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      switch (this.variant) {
         case 0:
            // Each branch builds a fresh instance and runs its body once, with Unit as the resumed
            // value.
            return ((DebugUsageSuspendLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((DebugUsageSuspendLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((DebugUsageSuspendLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch (this.variant) {
         case 0:
            return new DebugUsageSuspendLambda(this.settings, completion, 0);
         case 1:
            return new DebugUsageSuspendLambda(this.settings, completion, 1);
         default:
            return new DebugUsageSuspendLambda(this.settings, completion, 2);
      }
   }
}
