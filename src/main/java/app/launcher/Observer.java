package app.launcher;

/**
 * Told that something it watches has changed (the terms manager's listeners, when the remote
 * terms versions or the accepted version change); it reads the new state itself.
 */
public interface Observer {
    void onChanged();
}
