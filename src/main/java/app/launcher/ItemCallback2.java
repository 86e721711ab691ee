/*
 * Coroutine context element with job operations: start, cancel with a cause, active and cancelled
 * queries, child attachment, suspending await, and completion or cancellation handlers returned as
 * DisposableHandle.
 */
package app.launcher;

import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public interface ItemCallback2 extends kotlin.coroutines.CoroutineContext.Element {

  CancellationException getCancellationException();

  DisposableHandle invokeOnCompletion(Function1 handler);

  Object await(Continuation completion);

  DisposableHandle invokeOnCancellation(boolean onCancelling, boolean invokeImmediately, SwitchingHandler handler);

  void cancel(CancellationException cause);

  kotlinx.coroutines.ChildHandle attachChild(Job child);

  boolean isCancelled();

  boolean isActive();

  boolean start();
}
