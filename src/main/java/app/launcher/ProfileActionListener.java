package app.launcher;

import android.content.Intent;

/**
 * Told of a profile add or remove broadcast, so launcher apps of that profile can be reloaded.
 */
public interface ProfileActionListener extends ProfileListener {
    void onProfileAction(Intent intent, String action);

    /** The profile broadcasts' source (ModelContextImpl) tells its listeners through this. */
    @Override
    default void onProfileBroadcast(Intent intent, String action) {
        onProfileAction(intent, action);
    }
}
