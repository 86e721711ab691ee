package app.launcher;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.view.View;

/**
 * Reads the pin request another app hands the launcher (a shortcut or widget to add), and sends
 * the pending intents of notification actions and media sessions.
 */
public final class PinRequestReader {
    /** The pin request the intent carries, or null when it carries none. */
    public static LauncherApps.PinItemRequest parseIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        return intent.getParcelableExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST);
    }

    /** Sends the pending intent from the tapped view; see {@link PendingIntentSender#send}. */
    public static boolean sendPendingIntent(Context context, View view, PendingIntent pendingIntent, Intent fillIn) {
        return PendingIntentSender.send(context, view, pendingIntent, fillIn);
    }

    /** True when the pending intent was sent, so the tap is handled. */
    public static boolean tryHandle(Context context, View view, PendingIntent pendingIntent, Intent fillIn) {
        return PendingIntentSender.send(context, view, pendingIntent, fillIn);
    }
}
