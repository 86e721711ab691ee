package app.launcher;

/**
 * The single result a ResultProvider hands out; nothing is called on it.
 */
public interface ProviderResult {
}
