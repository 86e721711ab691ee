/*
 * Runnable that unpacks a request code and result from argPair and hands them with payload to the
 * sink held by ctx.holder.
 */
package app.launcher;

import android.util.Pair;

public final class ResultDispatch implements Runnable {
  public final int type;
  public final ResultHost ctx;
  public final Pair argPair;
  public final DispatchContext payload;

  public ResultDispatch(ResultHost ctx, Pair argPair, DispatchContext payload, int type) {
    super();
    this.type = type;
    this.ctx = ctx;
    this.argPair = argPair;
    this.payload = payload;
  }

  @Override
  public final void run() {
    // Type 0 calls deliver, and any other value calls deliverPending.
    switch (type) {
      case 0: {
        final ResultHolder h = ctx.holder;
        final ResultSink sink = (ResultSink) h.sink;
        // argPair.first must be a non-null Integer, since unboxing null throws
        // NullPointerException. second must be a DispatchResult and sink a ResultSink, or a
        // ClassCastException follows.
        final int requestCode = (Integer) argPair.first;
        final DispatchResult result = (DispatchResult) argPair.second;
        sink.deliver(requestCode, result, payload);
      } break;
      default: {
        final ResultHolder h = ctx.holder;
        final ResultSink sink = (ResultSink) h.sink;
        final int requestCode = (Integer) argPair.first;
        final DispatchResult result = (DispatchResult) argPair.second;
        sink.deliverPending(requestCode, result, payload);
      }
    }
  }
}
