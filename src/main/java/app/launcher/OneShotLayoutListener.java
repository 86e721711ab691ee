/*
 * Resumes a suspended coroutine with Unit on a view's next global layout pass, then stays
 * unregistered.
 */
package app.launcher;

import android.view.View;
import android.view.ViewTreeObserver;
import kotlinx.coroutines.CancellableContinuationImpl;

/** One shot layout listener for a view. */
public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final View view;
  public final CancellableContinuationImpl callback;

  public OneShotLayoutListener(View view, CancellableContinuationImpl callback) {
    this.view = view;
    this.callback = callback;
  }

  @Override
  public final void onGlobalLayout() {
    // The listener is removed before resuming, so a second layout pass cannot resume the same
    // continuation again.
    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    callback.resumeWith(kotlin.Unit.INSTANCE);
  }
}
