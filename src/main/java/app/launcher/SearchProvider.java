package app.launcher;

/**
 * The search provider of the base module; also bound as the ColorSource.
 */
public final class SearchProvider implements ColorSource {
}
