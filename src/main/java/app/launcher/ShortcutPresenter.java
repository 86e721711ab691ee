package app.launcher;

/**
 * A presenter of the notification-dots setting (BadgeSetting.fallbackGroup), refreshed once the
 * listener has replayed the pending dots.
 */
public interface ShortcutPresenter {
    void refresh();

    /** Starts turning the notification dots on (the notification tip card's "Enable"). */
    void start();
}
