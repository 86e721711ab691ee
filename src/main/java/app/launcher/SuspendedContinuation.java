package app.launcher;

/**
 * Holds the locals of SuspendingWorker.resume across suspension points.
 */
public final class SuspendedContinuation extends ContinuationBase
{
  public Object savedResult;

  public int resumeLabel;

  public WorkerState savedState;

  public long savedLongA;

  public long savedLongB;

  public long savedLongC;

  public final SuspendingWorker owner;

  public SuspendedContinuation(SuspendingWorker owner, ContinuationBase completion) {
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
