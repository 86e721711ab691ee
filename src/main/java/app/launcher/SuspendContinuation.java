package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SurveyStepThirtyEight this$0;

   public SuspendContinuation(SurveyStepThirtyEight $super, Continuation completion) {
      super(completion);
      this.this$0 = $super;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;

      // The sign bit marks a resumed call so run reuses this continuation's saved state.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.run(null, this);
   }
}
