/*
 * Continuation for the suspending resolveValue call on WidgetOptionsPreviewFragment: on resume,
 * invokeSuspend stores the delivered value and re-enters resolveValue.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResolveContinuation extends ContinuationImpl {

  public final WidgetOptionsPreviewFragment owner;
  public int flags;

  public Object result;

  public ResolveContinuation(WidgetOptionsPreviewFragment widgetOptionsPreviewFragment, Continuation continuation) {
    super(continuation);
    this.owner = widgetOptionsPreviewFragment;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // the sign bit marks this call as a resumption
    this.flags |= Integer.MIN_VALUE;
    // Passing this same object back, not a new one, keeps the flags and result that resolveValue
    // sees.
    return owner.resolveValue(this);
  }
}
