package app.launcher;

/**
 * What the launcher components hand to their handlers, as the Koin modules bind it.
 */
public interface HandlerDeps {
}
