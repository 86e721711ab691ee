package app.launcher;

/**
 * The contacts provider as the app's Koin definitions resolve it and hand it on (ProviderFactory3).
 */
public interface ContactsProvider {
}
