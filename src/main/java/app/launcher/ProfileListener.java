package app.launcher;

import android.content.Intent;

/**
 * Told of a profile broadcast (profile added or removed) with the broadcast's action.
 */
public interface ProfileListener {
    void onProfileBroadcast(Intent intent, String action);
}
