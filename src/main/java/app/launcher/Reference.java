package app.launcher;

/**
 * A keyed reference as ReferenceResolver holds it: still unresolved, or resolved to its value.
 */
public sealed interface Reference permits ResolvedPair, Unresolved {
    Object getKey();
}
