package app.launcher;

/**
 * Creates the views of the host's fragments.
 */
public final class HostDelegate {
}
