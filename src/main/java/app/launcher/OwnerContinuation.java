package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OwnerContinuation extends ContinuationImpl {
   public int label;
   public final MeasurementCore owner;
   public Object result;

   public OwnerContinuation(MeasurementCore owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption. The result of measure is thrown away, and the method
      // always reports suspension.
      this.label |= Integer.MIN_VALUE;
      this.owner.measure(null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
