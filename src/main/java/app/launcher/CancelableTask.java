package app.launcher;

public final class CancelableTask implements Cancelable {
  public final ViewHost viewHost;
  public final Runnable task;

  public CancelableTask(ViewHost viewHost, Runnable task) {
    this.viewHost = viewHost;
    this.task = task;
  }

  @Override
  public void cancel() {
    // Removes only pending posts of this exact Runnable. A run that has already started is not
    // stopped.
    viewHost.handler.removeCallbacks(task);
  }
}
