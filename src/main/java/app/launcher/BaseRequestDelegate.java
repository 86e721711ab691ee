/*
 * Minimal RequestLifecycle whose only state is the job it wraps; onDestroy, onStop and start do
 * nothing, and getResult ignores its context.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class BaseRequestDelegate implements RequestLifecycle {
   public final ItemCallback2 job;

   public BaseRequestDelegate(ItemCallback2 job) {
      this.job = job;
   }

   @Override
   public final void onDestroy() {
   }

   @Override
   public final void onStop() {
   }

   @Override
   public final boolean equals(Object other) {
      // Two delegates are equal only when both wrap equal jobs, compared with Intrinsics.areEqual
      // so a null job on either side compares without throwing.
      if (other instanceof BaseRequestDelegate) {
         ItemCallback2 otherJob = ((BaseRequestDelegate) other).job;
         if (Intrinsics.areEqual(this.job, otherJob)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Hashes on the job alone, matching equals.
      return this.job.hashCode();
   }

   @Override
   public final Object getResult(RequestContext var1) {
      // Always returns kotlin.Unit.INSTANCE, whatever context is passed in.
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final void start() {
   }

   @Override
   public final String toString() {
      StringBuilder var1 = new StringBuilder("BaseRequestDelegate(job=");
      var1.append(this.job);
      var1.append(")");
      return var1.toString();
   }
}
