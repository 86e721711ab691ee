package app.launcher;

/**
 * Tells the rest of the launcher whether the private space is hidden.
 */
public interface StateBroadcaster {
    void broadcast(boolean hidden);
}
