package app.launcher;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/**
 * Reports the mobile network type from the display info: 5G non-standalone (10) when the system
 * shows 5G over an LTE connection, else 4G (5).
 */
final class TelephonyCallbackAdapter extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    private final LongPressTracker tracker;

    TelephonyCallbackAdapter(LongPressTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int overrideType = displayInfo.getOverrideNetworkType();
        boolean is5gNsa = overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
                || overrideType == 4 /* OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE */
                || overrideType == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        tracker.notifyListeners(is5gNsa ? 10 : 5);
    }
}
