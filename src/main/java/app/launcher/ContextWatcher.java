package app.launcher;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Holds the Wi-Fi service of a context, through which a Wi-Fi lock is taken while media streams.
 */
public final class ContextWatcher {
    public final WifiManager wifiManager;

    public ContextWatcher(Context context) {
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }
}
