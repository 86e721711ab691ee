/*
 * Keeps the resume state for a suspended UriLoader.invoke call, including a saved Uri and a
 * boolean. On resumption it stores the result, sets the sign bit of label and re-invokes invoke
 * with null, false and itself, returning that call's result.
 */
package app.launcher;

import android.net.Uri;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UriLoadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public boolean Z$0;
   public Uri L$0;
   public final UriLoader this$0;

   public UriLoadContinuation(UriLoader loader, Continuation completion) {
      super(completion);
      this.this$0 = loader;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.invoke(null, false, this);
   }
}
