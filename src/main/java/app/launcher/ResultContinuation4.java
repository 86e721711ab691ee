package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultContinuation4 extends ContinuationImpl {
  public int state;
  public Object result;
  public final dralalio.launcher.text.FontManager flow;

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    this.state |= -2147483648;
    Object fetched = this.flow.fetchFontFile(null, this);
    return fetched == CoroutineSingletons.COROUTINE_SUSPENDED ? fetched : FailureState.box(fetched);
  }

  public ResultContinuation4(dralalio.launcher.text.FontManager flow, Continuation completion) {
    super(completion);
    this.flow = flow;
  }
}
