package app.launcher;

/**
 * The monitor that guards the registry of named locks in {@link NamedLockHolder}.
 */
public final class LockRegistryMonitor {
}
