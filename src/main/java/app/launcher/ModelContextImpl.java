package app.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

/**
 * The launcher model's context as the user profile manager takes it: it receives the profile
 * broadcasts (a profile or managed profile added or removed, paused or unpaused) and tells each listener in
 * userEvents, with the broadcast and its action.
 */
public final class ModelContextImpl extends BroadcastReceiver implements ModelContext, PackageEventsSource, SessionHolder {
    public final CallbackList userEvents = new CallbackList();

    public ModelContextImpl(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MANAGED_PROFILE_ADDED);
        filter.addAction(Intent.ACTION_MANAGED_PROFILE_REMOVED);
        filter.addAction(Intent.ACTION_PROFILE_ADDED);
        filter.addAction(Intent.ACTION_PROFILE_REMOVED);
        // A profile paused or unpaused (a work profile's quiet mode, the private space locked or unlocked).
        filter.addAction(Intent.ACTION_MANAGED_PROFILE_AVAILABLE);
        filter.addAction(Intent.ACTION_MANAGED_PROFILE_UNAVAILABLE);
        filter.addAction(Intent.ACTION_PROFILE_AVAILABLE);
        filter.addAction(Intent.ACTION_PROFILE_UNAVAILABLE);
        // Exported, as the first commit registers its receivers of system broadcasts: Android 14 counts the last two
        // (of Android 15) as no system broadcast, and there registering without an export flag throws.
        AndroidCompat.registerReceiverCompat(context, this, filter, null);
    }

    @Override
    public CallbackList getUserEvents() {
        return userEvents;
    }

    /** The same listeners: the profile apps presenter registers here as a package events' observer. */
    @Override
    public CallbackList getObservers() {
        return userEvents;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A copy, so a listener may leave the list while it is told.
        for (Object listener : new ArrayList<Object>(userEvents.items)) {
            ((ProfileListener) listener).onProfileBroadcast(intent, intent.getAction());
        }
    }
}
