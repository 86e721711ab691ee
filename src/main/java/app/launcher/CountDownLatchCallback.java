/*
 * Counts a CountDownLatch down by one when a Play services Task succeeds, fails, is canceled or
 * completes, so a thread waiting on the latch wakes once the task settles.
 */
package app.launcher;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnCanceledListener;

import java.util.concurrent.CountDownLatch;

public final class CountDownLatchCallback implements OnCanceledListener, OnFailureListener, OnSuccessListener, OnCompleteListener {

  public final CountDownLatch latch;

  public CountDownLatchCallback(final CountDownLatch latch) {
    this.latch = latch;
  }

  @Override
  public void onSuccess(final Object result) {
    // Each callback counts down once, so one instance registered as several listener kinds on the
    // same task counts down more than once.
    latch.countDown();
  }

  @Override
  public void onFailure(final Exception ex) {
    latch.countDown();
  }

  @Override
  public void onCanceled() {
    latch.countDown();
  }

  @Override
  public void onComplete(com.google.android.gms.tasks.Task task) {
    latch.countDown();
  }

  /**
   * The no-argument form makes a latch of count 1, which the first callback releases.
   */
  public CountDownLatchCallback() {
    latch = new CountDownLatch(1);
  }
}
