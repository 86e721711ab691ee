package app.launcher;

/**
 * The companion object of {@link KustomVariableBridge}; it holds no members of its own.
 */
public final class BridgeCompanion {
}
