package app.launcher;

/**
 * Keeps the listeners told when a fragment attaches to the host.
 */
public interface ListenerRegistry {
    void addListener(HostListener listener);

    void removeListener(HostListener listener);
}
