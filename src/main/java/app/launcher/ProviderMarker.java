package app.launcher;

/**
 * Marks the provider a component comes from.
 */
public interface ProviderMarker {
}
