/*
 * Fails a pending future and completes a pending result completer when the garbage collector
 * finalizes this object, so neither is left waiting forever. The two steps are independent: the
 * future is failed only if it is not yet done, and the completer is completed only while the
 * completed flag is false.
 */
package app.launcher;

import java.io.Serializable;

public final class CompleterCleaner {
   public CompleterRef completer;
   public ResultCompleter resultCompleter;
   public Serializable tag;
   public boolean completed;

   @Override
   public final void finalize() {
      CompleterRef completerRef = this.completer;
      if (completerRef != null) {
         ResultStateBase future = completerRef.future;
         if (!future.isDone()) {
            FutureFailure failure = new FutureFailure(new GcException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 5));
            // The compare-and-set from null succeeds only if no value is stored yet, so a result
            // set concurrently wins and complete runs at most once here.
            if (ResultStateBase.atomicHelper.compareAndSetValue(future, null, failure)) {
               ResultStateBase.complete(future);
            }
         }
      }

      if (!this.completed) {
         ResultCompleter pending = this.resultCompleter;
         if (pending != null) {
            // The completer receives null as its value.
            pending.tryComplete(null);
         }
      }

   }
}
