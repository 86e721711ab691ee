/*
 * Each instance resumes whichever caller built it: each constructor sets either this$0 or scope
 * and leaves the other null.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Continuation of two suspending calls: SurveyStepThirtyEight.run, and the licence scope's
 * CoroutineScopeHolder2.invokeSuspend (which keeps the licence it works on in owner).
 */
public final class SuspendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SurveyStepThirtyEight this$0;
   public final CoroutineScopeHolder2 scope;
   /**
    * Nothing in this class writes this field; it is left for the scope's invokeSuspend to fill and
    * read across suspensions.
    */
   public ProLicense2          owner;

   public SuspendContinuation(SurveyStepThirtyEight $super, Continuation completion) {
      super(completion);
      this.this$0 = $super;
      this.scope = null;
   }

    public SuspendContinuation(CoroutineScopeHolder2 scope, Continuation completion) {
        super(completion);
        this.scope = scope;
        this.this$0 = null;
    }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;

      this.label |= Integer.MIN_VALUE;
      // The scope check decides the route: when scope is null, the instance came from the
      // SurveyStepThirtyEight constructor.
      if (this.scope != null) {
        return CoroutineScopeHolder2.invokeSuspend(this.scope, this);
      }
      // On resume, run is re-entered with null as its first argument.
      return this.this$0.run(null, this);
   }
}
