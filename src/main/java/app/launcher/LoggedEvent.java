package app.launcher;

import android.os.Bundle;

/**
 * An analytics event waiting to be sent: its name and parameters.
 */
public final class LoggedEvent {
    public final String name;
    public final Bundle extras;

    public LoggedEvent(String name, Bundle extras) {
        this.name = name;
        this.extras = extras;
    }
}
