/*
 * Shares window layout updates from the WindowLayoutComponent among listeners grouped by activity.
 * Each context gets one MulticastConsumer registered with the component through the factory;
 * further listeners for that context join the existing consumer instead of registering again.
 * Three maps track listener to context, context to consumer, and consumer to the call that
 * unregisters it, and every read or write of them happens under one lock, so adding and removing
 * may come from different threads.
 */
package app.launcher;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;
import androidx.core.util.Consumer;

import dralalio.launcher.ui.HomeActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.internal.Reflection;

public class WindowLayoutAdapter implements WindowLayoutContract {
  public final WindowLayoutComponent windowLayoutComponent;
  public final ActivityCallbacks factory;
  public final ReentrantLock lock = new ReentrantLock();
  /**
   * Listener to the context it was added for; removeListener starts here, so a listener never
   * added is ignored.
   */
  public final LinkedHashMap contextByListener = new LinkedHashMap();

  public final LinkedHashMap consumersByContext = new LinkedHashMap();
  /**
   * Consumer to the MethodCall returned on registration, which removeListener invokes when the
   * consumer's last listener leaves.
   */
  public final LinkedHashMap unregisterCallbacks = new LinkedHashMap();

  public WindowLayoutAdapter(WindowLayoutComponent windowLayoutComponent, ActivityCallbacks factory) {
    this.windowLayoutComponent = windowLayoutComponent;
    this.factory = factory;
  }

  @Override
  public void addListener(HomeActivity context, Executor options, Consumer listener) {
    MulticastConsumer consumer;
    kotlin.Unit actionKind;

    lock.lock();

    try {
      consumer = (MulticastConsumer) consumersByContext.get(context);
      Map contextMap = contextByListener;

      // Existing consumer: the listener joins it, and a non-null actionKind skips the registration
      // block below.
      if (consumer != null) {
        consumer.addListener(listener);
        contextMap.put(listener, context);
        actionKind = kotlin.Unit.INSTANCE;
      } else {
        actionKind = null;
      }

      // The first listener for a context registers a new consumer with the extension
      if (actionKind == null) {
        MulticastConsumer newConsumer = new MulticastConsumer(context);
        consumersByContext.put(context, newConsumer);
        contextMap.put(listener, context);
        newConsumer.addListener(listener);
        // Wires the component to newConsumer.accept for this context's WindowLayoutInfo updates
        // and keeps the returned call for unregistration.
        MethodCall call = this.factory.attachListener(this.windowLayoutComponent, Reflection.getOrCreateKotlinClass(WindowLayoutInfo.class), context, new WindowLayoutConsumer(1, newConsumer, MulticastConsumer.class, "accept", "accept(Landroidx/window/extensions/layout/WindowLayoutInfo;)V", 0, 0));
        unregisterCallbacks.put(newConsumer, call);
      }
    } catch (Throwable th) {
      // Unlocks before rethrowing so a failed registration never leaves the lock held; the normal
      // path unlocks below.
      lock.unlock();
      throw th;
    }
    lock.unlock();
  }

  @Override
  public void removeListener(Consumer listener) {
    MulticastConsumer consumer;
    LinkedHashMap contextsByConsumer = consumersByContext;
    LinkedHashMap contextsByListener = contextByListener;

    lock.lock();

    try {
      // An early return here still releases the lock through the finally block.
      Context context = (Context) contextsByListener.get(listener);
      if (context == null) return;

      consumer = (MulticastConsumer) contextsByConsumer.get(context);

      if (consumer == null) return;
      consumer.removeListener(listener);
      contextsByListener.remove(listener);

      // The last listener gone: drop the consumer and unregister it from the extension
      if (consumer.isEmpty()) {
        contextsByConsumer.remove(context);
        MethodCall registration = (MethodCall) unregisterCallbacks.remove(consumer);

        if (registration != null) {
          // Runs while the lock is held, so a concurrent addListener for the same context waits
          // until the old registration is gone.
          registration.invoke();
        }
      }

    } finally {
      lock.unlock();
    }
  }
}
