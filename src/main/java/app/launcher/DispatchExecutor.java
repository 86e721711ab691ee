/*
 * Runs each task through one of four back ends picked by the integer mode fixed at construction.
 * Mode 0 wraps the task in a RunnableWrapper and hands it to a plain Executor. Mode 1 posts it to
 * a HandlerHost's Handler. Mode 2 checks a PoolHolder scheduler's WorkQueue with
 * ExecutorPool.checkQueue and then enqueues the task. Any other mode posts the task to a
 * LooperHandler, which the no-argument constructor builds on the main looper with mode 3.
 */
package app.launcher;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor{
   public final Object target;
   // 0: executor, 1: handler host, 2: pool, anything else: handler
   public final int mode;


   public DispatchExecutor(int mode, Object target) {
      this.target = target;
      this.mode=mode;
   }

   public DispatchExecutor() {
      this.target = new LooperHandler(Looper.getMainLooper(), 2, false);
      Looper.getMainLooper();
      mode=3;
   }

   @Override
   public void execute(Runnable task) {
      switch(mode){
         case 0:{
            Executor executor = (Executor)this.target;
            executor.execute(new RunnableWrapper(task,0));
            break;
         }
         // This branch is written before cases 2 and 1 but still catches only modes other than 0,
         // 1 and 2; target must then be a LooperHandler, or the cast throws ClassCastException.
         default:{
            LooperHandler handler = (LooperHandler)this.target;
            handler.post(task);
            break;
         }
         case 2:{
            ExecutorPool scheduler = (ExecutorPool)((PoolHolder)this.target).scheduler;
            WorkQueue queue = scheduler.queue;
            ExecutorPool.checkQueue(queue);
            queue.enqueue(task);
            break;
         }
         case 1:{
           ((Handler)((HandlerHost)this.target).handler).post(task);
            break;
         }
      }
   }
}
