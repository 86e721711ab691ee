package app.launcher;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

/**
 * Sends a notification's pending intent, scaling the started screen up from the view it was
 * tapped on and, from Android 14, letting the screen start from the launcher.
 */
public final class PendingIntentSender {
    /**
     * True when the intent was sent; false when its sender cancelled it.
     */
    public static boolean send(Context context, View view, PendingIntent pendingIntent, Intent fillIn) {
        ActivityOptions activityOptions = view != null ? ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()) : null;
        // From Android 14 the screen it opens starts only once its sender (the launcher, in front) grants it its own
        // right to start screens; the app that posted it is in the background, and without the grant the start is dropped.
        if (Build.VERSION.SDK_INT >= 34) {
            activityOptions = (activityOptions != null ? activityOptions : ActivityOptions.makeBasic())
                    .setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        }
        Bundle options = activityOptions != null ? AndroidCompat.copyOptionsBundle(activityOptions) : null;
        try {
            pendingIntent.send(context, 0, fillIn, null, null, null, options);
            return true;
        } catch (PendingIntent.CanceledException e) {
            ErrorLogger.log(e);
            return false;
        }
    }
}
