/*
 * Saved frame for a suspending call on SuspendingWorker. It holds the state and three long values
 * across a suspension, and invokeSuspend stores the result and re-enters owner.resume with this
 * frame.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendedContinuation extends ContinuationImpl
{
  public Object savedResult;

  public int resumeLabel;

  public WorkerState savedState;

  public long savedLongA;

  public long savedLongB;

  public long savedLongC;

  public final SuspendingWorker owner;

  public SuspendedContinuation(SuspendingWorker owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object res) {
    this.savedResult = res;
    // flag the label so the suspended call resumes from its saved state
    this.resumeLabel |= Integer.MIN_VALUE;
    return this.owner.resume(null, this);
  }
}
