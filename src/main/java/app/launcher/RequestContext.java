package app.launcher;

/**
 * Where an image request runs: its target and lifecycle.
 */
public final class RequestContext {
}
