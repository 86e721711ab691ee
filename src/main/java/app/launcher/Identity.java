package app.launcher;

/**
 * Base of the identities an event can be attributed to.
 */
public abstract class Identity {
}
