/*
 * Saved frame for AlphabetOnboardingDialog.playHandlePulse. It keeps two views and a position
 * across a suspension, and invokeSuspend records the result and calls playHandlePulse again with
 * this frame.
 */
package app.launcher;

import android.view.View;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ViewContinuation extends ContinuationImpl
{
  public Object result;

  public int resultState;

  public View firstView;

  public View secondView;

  public int position;

  public final AlphabetOnboardingDialog owner;

  public ViewContinuation(AlphabetOnboardingDialog owner, Continuation completion) {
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
