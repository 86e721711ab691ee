/*
 * A coroutine continuation for ServiceRegistry.lookup. invokeSuspend stores the result, flags the
 * label, and calls lookup again with itself; it passes COROUTINE_SUSPENDED through unchanged and
 * boxes any other outcome with FailureState.box.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WidgetSuspendAction extends ContinuationImpl {

   public Object result;
   public int label;
   public final ServiceRegistry owner;

   public WidgetSuspendAction(ServiceRegistry owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the sign bit of label so the re-entered lookup receives a flagged state rather than a
      // plain label.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.lookup(null, this);
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : FailureState.box(outcome);
   }
}
