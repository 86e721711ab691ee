package app.launcher;

import android.content.Context;

/**
 * Built only by the app's Koin definitions (ProviderFactory3 case 6): keeps the dependencies they
 * resolve for it.
 */
public final class ActivityTracker {
    public final Context context;
    public final ActivityHost activityHost;

    public ActivityTracker(Context context, ActivityHost activityHost) {
        this.context = context;
        this.activityHost = activityHost;
    }
}
