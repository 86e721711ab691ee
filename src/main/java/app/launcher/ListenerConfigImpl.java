package app.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.TimeZone;

/**
 * The launcher's ListenerConfig: sourceId is the device's time-zone offset from UTC in
 * milliseconds, which each stored notification record keeps (its time_zone_offset column); it
 * follows the system's time-zone changes.
 */
public final class ListenerConfigImpl extends BroadcastReceiver implements ListenerConfig {
    public volatile int sourceId;

    public ListenerConfigImpl(Context context) {
        this.sourceId = currentOffset();
        context.getApplicationContext().registerReceiver(this, new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.sourceId = currentOffset();
    }

    private static int currentOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }
}
