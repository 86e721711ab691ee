package app.launcher;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;

/**
 * A job handle: start, cancellation, completion hooks, awaiting and child attachment.
 */
public interface ItemCallback2 extends JobBase {

  CancellationException getCancellationException();

  Cancelable invokeOnCompletion(Function handler);

  Object await(Continuation completion);

  Cancelable invokeOnCancellation(boolean onCancelling, boolean invokeImmediately, SwitchingHandler handler);

  void cancel(CancellationException cause);

  ChildHandle attachChild(ErrorSnackbarController child);

  boolean isCancelled();

  boolean isActive();

  boolean start();
}
