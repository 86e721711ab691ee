package app.launcher;

import android.os.Bundle;

/**
 * Receives one analytics event by name, with its parameters.
 */
public interface EventReceiver {
    void onEvent(String name, Bundle params);
}
