/*
 * Linked waiting-thread node; NONE is a thread-less sentinel, and the no-argument constructor
 * records the calling thread.
 */
package app.launcher;

public final class Waiter {
	public static final Waiter NONE = new Waiter(0);

	public volatile Waiter next;
	public volatile Thread thread;

	// Sentinel constructor; leaves the thread unset.
	public Waiter(int i) {}

	public Waiter() {
		FutureSupport.atomicHelper.putThread(
			this, Thread.currentThread());
	}
}
