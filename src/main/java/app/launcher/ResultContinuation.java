/*
 * Continuation for the suspending ImageLoader.load call: on resume it stores the result and flags
 * the label, then re-enters load.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public int savedInt;
   public final ImageLoader this$0;


   public ResultContinuation(ImageLoader $super, Continuation completion) {
      super(completion);
      this.this$0 = $super;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit marks this call as a resume rather than a fresh start; load is
      // re-entered with 0 as its first argument.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.load(0, this);
   }
}
