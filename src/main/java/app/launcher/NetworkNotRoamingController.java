/*
 * Evaluates network state for requests whose required network type is 4. accept returns true when
 * the network is disconnected or roaming, and below API 24 only when it is disconnected.
 */
package app.launcher;

import androidx.work.impl.constraints.NetworkState;

import android.os.Build;

public final class NetworkNotRoamingController extends AbstractCollector {

   static {
      TaskStarter.tag("NetworkNotRoamingCtrlr");
   }

   public NetworkNotRoamingController(ControllerContext context) {
      super(context);
   }

   @Override
   public final boolean accept(Object value) {
      NetworkState state = (NetworkState)value;
      boolean connected = state.isConnected();
      if(Build.VERSION.SDK_INT < 24) {
         // roaming state is only taken into account from API 24 on
         TaskStarter.getInstance().getClass();
         return !connected;
      }

      // From API 24 on, accept returns false only for a connected, non-roaming network.
      return !connected || !state.isNotRoaming();
   }

   @Override
   public final int getPriority() {
      return 7;
   }

   @Override
   public final boolean isEligible(Request input) {
      boolean met;
      // Only this network type makes the controller apply; every other request is ineligible.
      if(input.constraints.requiredNetworkType == 4) {
         met = true;
      } else {
         met = false;
      }

      return met;
   }
}
