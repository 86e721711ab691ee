/*
 * Two roles, chosen by constructor. With two WidgetItems it tracks a pending long press: view is
 * the handler, timeout is the system long-press timeout and cancel removes the callback kept in
 * lock. With a Context it becomes the shared instance: listener records sit in a copy-on-write
 * list, an InitTask runs on an executor, and notifyListeners sends int value changes to each
 * listener through its own executor.
 */
package app.launcher;

import android.content.Context;
import android.view.ViewConfiguration;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class LongPressTracker {

   public static LongPressTracker instance;
   public final Object listeners;
   public Object lock;
   public final Object view;
   public int timeout;
   public boolean pending;

   public LongPressTracker(WidgetItem widgetItem, WidgetItem widgetItem2) {
      this.view = widgetItem;
      this.listeners = widgetItem2;
      this.timeout = ViewConfiguration.getLongPressTimeout();
   }

   public LongPressTracker(Context context) {
      this.view = PreferenceFactory.executor();
      this.listeners = new CopyOnWriteArrayList();
      this.lock = new Object();
      this.timeout = 0;
      ((Executor) this.view).execute(new InitTask(6, this, context));
   }

   /**
    * Synchronized on the class, so concurrent first calls create one instance; contexts passed
    * later are ignored.
    */
   public static synchronized LongPressTracker getInstance(Context context) {
      if (instance == null) {
         instance = new LongPressTracker(context);
      }
      return instance;
   }

   /**
    * Reading under lock makes a value written in notifyListeners visible across threads.
    */
   public int getTimeout() {
      synchronized(this.lock) {
         return this.timeout;
      }
   }

   /**
    * Here lock holds the posted LongPressCallback; it is removed and cleared, so a second cancel
    * removes nothing.
    */
   public void cancel() {
      this.pending = false;
      if (this.lock != null) {
         WidgetItem longpressTimerHandler = (WidgetItem)this.view;
         longpressTimerHandler.removeCallbacks((LongPressCallback)this.lock);
         this.lock = null;
      }
   }

   public void notifyListeners(int timeout) {
      // Records whose reference was cleared are pruned first; the copy-on-write list iterates over
      // a snapshot, so removal during the loop is allowed.
      for (ListenerRecord listener : (CopyOnWriteArrayList<ListenerRecord>) this.listeners) {
         if (listener.ref.get() == null) {
            ((CopyOnWriteArrayList)this.listeners).remove(listener);
         }
      }
      Iterator<ListenerRecord> iter;
      synchronized (this.lock) {
         // Repeating the value already pending is dropped, so listeners are not notified twice.
         if (this.pending && this.timeout == timeout) {
            return;
         }
         this.pending = true;
         this.timeout = timeout;
         // The iterator is a snapshot taken under lock, and tasks are posted after the lock is
         // released.
         iter = ((CopyOnWriteArrayList) this.listeners).iterator();
      }
      while (iter.hasNext()) {
         ListenerRecord next = iter.next();
         next.executor.execute(new NotifyTask(29, next));
      }
   }
}
