/*
 * Acts as a fragment host that keeps a CallbackRegistry of HostCallbacks keyed by tag and forwards
 * lifecycle events and activity results to them. Callbacks are added with register and fetched by
 * tag and class with findCallback. The registry is saved into and restored from a Bundle along
 * with the host. Each lifecycle dispatch sets called, records a numeric state in the registry and
 * then notifies every callback.
 */
package app.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleActivity extends HostFragment implements CallbackHost {
   /**
    * Keys are held weakly, so an entry disappears once its key is no longer strongly reachable.
    */
   public static final WeakHashMap instances = new WeakHashMap<>();
   public final CallbackRegistry callbackManager = new CallbackRegistry();

   @Override
   public final Activity getHostActivity() {
      FragmentHost fragmentHost = this.host;
      // A fragment with no host returns null rather than an activity.
      if (fragmentHost == null) {
         return null;
      }
      return fragmentHost.hostContext;
   }

   @Override
   public final HostCallback findCallback(Class callbackClass, String tag) {
      // Class.cast returns null when no callback is registered under the tag. It throws
      // ClassCastException when the stored callback is not of the requested class.
      return (HostCallback)callbackClass.cast(((Map)this.callbackManager.callbacks).get(tag));
   }

   @Override
   public final void register(String tag, HostCallback callback) {
      this.callbackManager.add(tag, callback);
   }

   @Override
   public final void saveState(Bundle bundle) {
      this.callbackManager.save(bundle);
   }

   @Override
   public final void restoreState(Bundle bundle) {
      super.restoreState(bundle);
      // The registry is restored after the superclass has restored its own state from the same
      // bundle.
      this.callbackManager.restore(bundle);
   }

   @Override
   public final void dumpState(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
      super.dumpState(prefix, fd, writer, args);

      for(HostCallback callback : (Collection<HostCallback>)((Map)this.callbackManager.callbacks).values()) {
         callback.getClass();
      }

   }

   @Override
   public final void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
      super.dispatchActivityResult(requestCode, resultCode, data);

      for(HostCallback callback : (Collection<HostCallback>)((Map)this.callbackManager.callbacks).values()) {
         // Each registered callback receives every result, whatever the request code, so each must
         // filter for its own requests.
         callback.onActivityResult(requestCode, resultCode, data);
      }

   }

   @Override
   public final void dispatchStart() {
      this.called = true;
      CallbackRegistry callbackManager = this.callbackManager;
      // The registry state records the last lifecycle step: start 4, pause 3, stop 2, destroy 5.
      callbackManager.state = 4;

      for(HostCallback callback : (Collection<HostCallback>)((Map)callbackManager.callbacks).values()) {
         callback.onStart();
      }

   }

   @Override
   public final void dispatchPause() {
      this.called = true;
      CallbackRegistry callbackManager = this.callbackManager;
      callbackManager.state = 3;

      for(HostCallback callback : (Collection<HostCallback>)((Map)callbackManager.callbacks).values()) {
         callback.onPause();
      }

   }

   @Override
   public final void dispatchStop() {
      this.called = true;
      CallbackRegistry callbackManager = this.callbackManager;
      callbackManager.state = 2;

      for(HostCallback callback : (Collection<HostCallback>)((Map)callbackManager.callbacks).values()) {
         callback.onStop();
      }

   }

   @Override
   public final void dispatchDestroy() {
      this.called = true;
      CallbackRegistry callbackManager = this.callbackManager;
      callbackManager.state = 5;

      for(HostCallback callback : (Collection<HostCallback>)((Map)callbackManager.callbacks).values()) {
         // On destroy no callback method is invoked; the loop only touches each registered value.
         callback.getClass();
      }

   }
}
