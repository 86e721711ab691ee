package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation5 extends ContinuationImpl {
  public int suspendState;
  public Object result;
  public String text;
  public String[] parts;
  public TextSource source;
  public int position;
  public int startIndex;
  public int endIndex;
  public TextScope owner;
  public final TextScope scope;

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    this.suspendState |= -2147483648;
    Object outcome = TextScope.advance(this.scope, null, 0, this);
    return outcome;
  }

  public SuspendContinuation5(TextScope scope, Continuation completion) {
    super(completion);
    this.scope = scope;
  }
}
