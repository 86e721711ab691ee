package app.launcher;

/**
 * Completes the latch with the payload once no work is pending.
 */
public final class CountdownRunnable implements Runnable {

	public CountdownRunnable(CountdownLatch countdownLatch, Object obj, int mode) {
		this.mode = mode;
		this.latch = countdownLatch;
		this.payload = obj;
	}

	public final CountdownLatch latch;

	public final Object payload;

	@Override
	public final void run() {
		switch (this.mode) {
			case 0: {
				// count down and complete once nothing is pending
				final CountdownLatch latch = this.latch;
				// Mode 0 counts one task as finished; only the call that reaches zero completes
				// the latch.
				if (--latch.count == 0) {
					latch.complete(this.payload);
				}
				break;
			}
			default: {
				// complete only if nothing is pending, without counting down
				final CountdownLatch latch = this.latch;
				// Every other mode checks without changing the count.
				if (latch.count == 0) {
					latch.complete(this.payload);
				}
			}
		}
		return;
	}

	public final int mode;
}
