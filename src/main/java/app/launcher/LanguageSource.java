package app.launcher;

/**
 * The language source of the base module, created when Koin starts; also bound as ThemeSource.
 */
public final class LanguageSource implements ThemeSource {
}
