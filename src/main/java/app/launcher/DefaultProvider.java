package app.launcher;

/**
 * Built only by the app's Koin definitions (DefinitionFactory case 1), which resolve nothing for it.
 */
public final class DefaultProvider {
}
