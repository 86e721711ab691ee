package app.launcher;

/**
 * The policy a {@link ConnectionConfig} is built with; the config only keeps it, so the type asks
 * nothing of its implementations.
 */
public interface ConnectionPolicy {
}
