/*
 * Holds resume state for a suspended call into either a MeasurementCore or a SuspendingOwner. The
 * constructor used decides which owner field is set, and the other stays null. On resumption it
 * stores the incoming result, sets the sign bit of a flag word and re-enters the owner's method,
 * passing itself as the continuation.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Continuation state for a suspended call to MeasurementCore.measure or to SuspendingOwner.execute.
 */
public final class OwnerContinuation extends ContinuationImpl {
   public int label;
   public final MeasurementCore owner;
   public Object result;
    public CompletionContinuation completion;
    public int resultFlags;

    public final SuspendingOwner suspendingOwner;

   public OwnerContinuation(MeasurementCore owner, Continuation completion) {
      super(completion);
      this.owner = owner;
      this.suspendingOwner = null;
   }

    public OwnerContinuation(SuspendingOwner suspendingOwner, Continuation continuationBase) {
        super(continuationBase);
        this.suspendingOwner = suspendingOwner;
        this.owner = null;
    }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The non-null owner picks the path. The SuspendingOwner path marks resultFlags and returns
      // whatever execute returns. The MeasurementCore path marks label, calls measure and reports
      // COROUTINE_SUSPENDED whatever measure returned.
      if (this.suspendingOwner != null) {
        this.resultFlags |= Integer.MIN_VALUE;
        return this.suspendingOwner.execute(null, this);
      }
      this.label |= Integer.MIN_VALUE;
      this.owner.measure(null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
