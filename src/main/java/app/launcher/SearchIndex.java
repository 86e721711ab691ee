package app.launcher;

/**
 * Built only by the app's Koin definitions (ProviderFactory case 23), which resolve nothing for it.
 */
public final class SearchIndex {
}
