package app.launcher;

/**
 * The provider the app's Koin definitions bind when there is nothing to provide (ProviderFactory3
 * case 27); it has no state and nothing calls into it. It is the MarkerEntry ActionRouter 9 binds it as.
 */
public final class NoOpProvider implements MarkerEntry {
}
