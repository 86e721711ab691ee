/*
 * Waits for a fixed number of Play services tasks, then settles one VoidFuture. The future gets an
 * exception if any task failed, is cancelled if any task was canceled and none failed, and
 * otherwise gets a null result. Counters are changed and checked under one lock, so callbacks on
 * different threads don't lose counts.
 */
package app.launcher;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnCanceledListener;

import java.util.concurrent.ExecutionException;

public final class MultiTaskCompletionListener implements OnCanceledListener, OnFailureListener, OnSuccessListener {

  public final Object lock = new Object();
  public final VoidFuture completionCallback;
  public final int taskCount;
  public int successCount;
  public int failureCount;
  public int canceledCount;
  public boolean anyCanceled;
  public Exception firstException;

  public MultiTaskCompletionListener(final int taskCount, final VoidFuture completionCallback) {
    this.taskCount = taskCount;
    this.completionCallback = completionCallback;
  }

  @Override
  public final void onSuccess(final Object result) {
    synchronized (lock) {
      successCount++;
      checkCompletion();
    }
  }

  @Override
  public final void onFailure(final Exception ex) {
    synchronized (lock) {
      failureCount++;
      // Each failure overwrites this field, so the reported cause is the exception from the latest
      // failure.
      firstException = ex;
      checkCompletion();
    }
  }

  @Override
  public final void onCanceled() {
    synchronized (lock) {
      canceledCount++;
      anyCanceled = true;
      checkCompletion();
    }
  }

  /**
   * Callers must hold lock, as all three callbacks do. With taskCount 0 nothing ever settles,
   * because this runs only from a callback.
   */
  public final void checkCompletion() {
    // Settles only when the total equals taskCount exactly. For example, taskCount 3 with 2
    // successes and 1 failure gives the message "1 out of 3 underlying tasks failed".
    if (successCount + failureCount + canceledCount == taskCount) {
      Exception exception = firstException;
      // A failure takes precedence over a cancellation.
      if (exception != null) {
        completionCallback.setException(new ExecutionException(failureCount + " out of " + taskCount + " underlying tasks failed", firstException));
      } else if (anyCanceled) {
        completionCallback.setCancelled();
      } else {
        completionCallback.setResult(null);
      }
    }
  }
}
