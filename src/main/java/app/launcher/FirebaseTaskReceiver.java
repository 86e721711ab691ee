/*
 * One-shot broadcast receiver. On a broadcast it schedules the attached messenger on its
 * scheduler's executor with no delay, but only once the messenger reports ready. It then
 * unregisters itself and drops the messenger, so any later broadcast returns at once.
 */
package app.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public final class FirebaseTaskReceiver extends BroadcastReceiver {

    /**
     * Must be set before the receiver is registered; null means there is nothing to hand off.
     */
    public TaskMessenger messenger;

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        if (messenger == null) return;
        if (messenger.isReady()) {
            if (Log.isLoggable("FirebaseMessaging", 3) ||
                (Build.VERSION.SDK_INT == 23 &&
                 Log.isLoggable("FirebaseMessaging", 3)))
            {
                // log-level check only, nothing is logged
            }
            ((TaskScheduler) messenger.scheduler).executor.schedule(
                    messenger, 0L, TimeUnit.SECONDS
            );
            // Runs only after scheduling succeeds. The synchronized method stops overlapping calls
            // on this instance from scheduling the same messenger twice.
            context.unregisterReceiver(this);
            messenger = null;
        }
    }
}
