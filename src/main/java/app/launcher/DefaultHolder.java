package app.launcher;

/**
 * Built only by the app's Koin definitions (ProviderFactory3 case 15), which resolve nothing for it.
 */
public final class DefaultHolder {
}
