/*
 * Wraps a Runnable posted to the view host's handler, so that disposing the coroutine handle
 * removes any pending post of it.
 */
package app.launcher;

import kotlinx.coroutines.DisposableHandle;

public final class CancelableTask implements DisposableHandle {
  public final ViewHost viewHost;
  public final Runnable task;

  public CancelableTask(ViewHost viewHost, Runnable task) {
    this.viewHost = viewHost;
    this.task = task;
  }

  @Override
  public void dispose() {
    viewHost.handler.removeCallbacks(task);
  }
}
