package app.launcher;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.locks.LockSupport;

public final class TaskFuture extends AbstractFutureTask implements RunnableFuture {
   public volatile TaskSync task;

   public TaskFuture(Callable callable) {
      this.task = new TaskSync(this, callable);
   }

   @Override
   public final String pendingToString() {
      TaskSync task = this.task;
      return task != null ? CoreUtils.concat3("task=[", task.toString(), "]") : super.pendingToString();
   }

   @Override
   public final void run() {
      TaskSync task = this.task;
      if (task != null) {
         task.run();
      }

      this.task = null;
   }

   // On a cancellation that may interrupt, interrupts the thread running the task.
   @Override
   public final void done() {
      Object currentState = this.state;
      if (currentState instanceof CancellationState && ((CancellationState)currentState).mayInterrupt) {
         TaskSync task = this.task;
         if (task != null) {
            Runnable runner = task.get();
            ProviderColumns runnerMarker = TaskSync.RUNNER;
            ProviderColumns idleMarker = TaskSync.IDLE;
            if (runner instanceof Thread) {
               ThreadOwnedTask blocker = new ThreadOwnedTask(task);
               ThreadOwnedTask.setOwner(blocker, Thread.currentThread());
               if (task.compareAndSet(runner, blocker)) {
                  try {
                     ((Thread)runner).interrupt();
                  } finally {
                     if ((Runnable)task.getAndSet(idleMarker) == runnerMarker) {
                        LockSupport.unpark((Thread)runner);
                     }

                  }
               }
            }
         }
      }

      this.task = null;
   }
}
