package app.launcher;

import android.content.Intent;

/**
 * Told of a profile add or remove broadcast, so launcher apps of that profile can be reloaded.
 */
public interface ProfileActionListener {
    void onProfileAction(Intent intent, String action);
}
