package app.launcher;

/**
 * Remembers the last answer of the element check run over a serial descriptor: whether the element
 * is required and its descriptor nullable.
 */
public final class ElementCache {
    public boolean cached;
}
