/*
 * Runs one of five database reads or writes on the source's dao as a coroutine body, chosen by
 * mode. invoke builds a fresh instance through create and runs invokeSuspend on it at once. No
 * branch suspends, so each returns its result directly. Each branch first rethrows a failed
 * incoming result; modes 2 and 3 wrap any SQLException in PrException.
 */
package app.launcher;

import android.database.SQLException;

import dralalio.launcher.util.exception.PrException;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

public final class QueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   // Selects which query body this coroutine runs.
   public final int mode;
   public final QuerySource source;


   public QueryCoroutine(QuerySource source, Continuation continuation, int mode) {
      super(2, continuation);
      this.mode = mode;
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         switch(this.mode) {
         // Mode 0 keeps, in load order, only the items whose isActive is true; every item must be
         // a PurchaseRecord or the cast throws ClassCastException.
         case 0: {
            ResultKt.throwOnFailure(result);
            Iterable items = this.source.dao.load();
            Collection active = new ArrayList();
            for(Object item : items) {
               if(((PurchaseRecord)item).isActive()) {
                  active.add(item);
               }
            }
            return active;
         }
         case 1:
            ResultKt.throwOnFailure(result);
            return this.source.dao.load();
         // Mode 2 runs the TaskRunnerOrphans block through Room's performBlocking on the dao's
         // database and yields Unit.
         case 2:
            ResultKt.throwOnFailure(result);

            try {
               androidx.room.util.DBUtil.performBlocking(this.source.dao.database, false, true, new TaskRunnerOrphans(17));
            } catch (SQLException e) {
               throw new PrException(1, e);
            }

            return Unit.INSTANCE;
         case 3:
            ResultKt.throwOnFailure(result);

            try {
               return this.source.dao.load();
            } catch (SQLException e) {
               throw new PrException(1, e);
            }
         // Any mode other than 0 to 3 sorts the loaded items with the nested comparators, then
         // joins them into one string separated by blank lines, each item rendered by
         // TaskRunner(4).
         default: {
            ResultKt.throwOnFailure(result);
            SortKeyFunction sortKey = new SortKeyFunction(27);
            ValueComparator comparator = new ValueComparator(2, sortKey);
            ValueComparator outerComparator = new ValueComparator(3, comparator);
            return LaunchDefaults.joinToString$default(CollectionsKt.sortedWith(this.source.dao.load(), outerComparator), "\n\n", (CharSequence)null, (CharSequence)null, 0, null, new TaskRunner(4), 30, null);
         }
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public final Object invoke(Object scopeArg, Object continuationArg) {
      int mode = this.mode;
      CoroutineScope scope = (CoroutineScope)scopeArg;
      Continuation continuation = (Continuation)continuationArg;
      switch(mode) {
      case 0:
         return ((QueryCoroutine)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
      case 1:
         return ((QueryCoroutine)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
      // Mode 2 discards what invokeSuspend returns and hands back Unit itself.
      case 2: {
         QueryCoroutine coroutine = (QueryCoroutine)this.create(scope, continuation);
         Unit unit = Unit.INSTANCE;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      case 3:
         return ((QueryCoroutine)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
      default:
         return ((QueryCoroutine)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   /**
    * Ignores the value argument and copies source and mode, so each invocation starts from a clean
    * instance.
    */
   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new QueryCoroutine(this.source, continuation, this.mode);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
