package app.launcher;

import android.view.View;

/**
 * Saves the suspended state of playHandlePulse so it can resume after suspension.
 */
public final class ViewContinuation extends ContinuationBase
{
  public Object result;

  public int resultState;

  public View firstView;

  public View secondView;

  public int position;

  public final AlphabetOnboardingDialog owner;

  public ViewContinuation(AlphabetOnboardingDialog owner, ContinuationBase completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object res) {
    this.result = res;
    // flag the label so the suspended call resumes from its saved state
    this.resultState |= Integer.MIN_VALUE;
    return AlphabetOnboardingDialog.playHandlePulse(this.owner, null, this);
  }
}
