package app.launcher;

import dralalio.launcher.notification.NotificationListener;

/** Reaches the connected notification listener from outside it. */
public final class ListenerHolder {
    private ListenerHolder() {
    }

    /** The connected listener, or null when none is connected. */
    public static NotificationListener get() {
        return NotificationListener.Companion.getListener();
    }
}
