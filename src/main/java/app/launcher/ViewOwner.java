package app.launcher;

/**
 * Hands out the delegate that creates the host's views.
 */
public interface ViewOwner {
    HostDelegate getDelegate();
}
