package app.launcher;

/**
 * Told when a fragment attaches to the host.
 */
public interface HostListener {
    void onAttach(Object fragment);
}
