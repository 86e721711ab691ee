package app.launcher;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Sends a notification's pending intent, scaling the started screen up from the view it was
 * tapped on.
 */
public final class PendingIntentSender {
    /**
     * True when the intent was sent; false when its sender cancelled it.
     */
    public static boolean send(Context context, View view, PendingIntent pendingIntent, Intent fillIn) {
        Bundle options = view != null
                ? AndroidCompat.copyOptionsBundle(ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()))
                : null;
        try {
            pendingIntent.send(context, 0, fillIn, null, null, null, options);
            return true;
        } catch (PendingIntent.CanceledException e) {
            ErrorLogger.log(e);
            return false;
        }
    }
}
