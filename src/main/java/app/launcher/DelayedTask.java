/*
 * Runs a subclass's onRun work on the main thread after a delay, using one Handler that every task
 * shares. postDelayed2 first cancels any pending post, then records the schedule time and posts
 * the runnable. cancel clears that time and removes the runnable. The shared handler is built from
 * the host's context on first use.
 */
package app.launcher;

import android.os.Handler;
import kotlin.jvm.internal.Intrinsics;

public abstract class DelayedTask {
   public static volatile CallbackHandler mainHandler;
   public volatile long scheduledAt;
   public final TaskHost host;
   public final DelayedRunnable runnable;

   public DelayedTask(TaskHost host) {
      Intrinsics.checkNotNull(host);
      this.host = host;
      this.runnable = new DelayedRunnable(this, false, host, 17);
   }

   public final void postDelayed2(long delayMs) {
      cancel();
      // A negative delay only cancels, and nothing new is posted.
      if (delayMs >= 0L) {
         this.host.getScope().getClass();
         this.scheduledAt = System.currentTimeMillis();
         // postDelayed returns false when the message could not be queued, and the requested delay
         // is then logged as a warning.
         if(!getHandler().postDelayed(this.runnable, delayMs))
            this.host.getLogger().logger.warn("Failed to schedule delayed post. time", delayMs);
      }
   }

   public final void cancel() {
      this.scheduledAt = 0L;
      getHandler().removeCallbacks(this.runnable);
   }

   public abstract void onRun();

   // Lazily creates one handler on the main looper, shared by all tasks
   public final Handler getHandler() {
      if (mainHandler != null) return mainHandler;
      else {
         synchronized (DelayedTask.class) {
            if (mainHandler == null) {
               mainHandler = new CallbackHandler(this.host.getContext().getMainLooper(), 3);
            }
            return mainHandler;
         }
      }
   }
}
