package app.launcher;

/**
 * Dispatches the host's lifecycle to the fragments it holds.
 */
public final class HostDispatcher {
}
