/*
 * Keeps the resume state for ThemePreviewViewHolder.bindPreview: saved locals, the label and the
 * incoming result. Resuming records the result, sets the sign bit of label and calls bindPreview
 * again with this continuation, returning whatever it returns.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StateContinuation extends ContinuationImpl {
   public ShortcutStyle L$0;
   public AnimationScope L$1;
   public PreviewTarget L$2;
   public int I$0;
   public int label;
   public final ThemePreviewViewHolder owner;
   public Object result;

   public StateContinuation(ThemePreviewViewHolder owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ThemePreviewViewHolder.bindPreview(this.owner, null, this);
   }
}
