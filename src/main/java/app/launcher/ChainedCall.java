/*
 * Continuation that stores its resume value, sets the top bit of flags, and then re-enters its
 * owner's process method with itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChainedCall extends ContinuationImpl {
   public final CallOwner owner;

   public int flags;
   public Object value;

   public ChainedCall(CallOwner owner, Continuation parent) {
      super(parent);
      this.owner = owner;
   }

   @Override public final Object invokeSuspend(Object resumeValue) {
      value = resumeValue;
      flags |= 1 << 31;
      return owner.process(null, this);
   }
}
