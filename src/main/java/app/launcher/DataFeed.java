/*
 * Holds six dependencies. Each is set once in the constructor and never changed, and the class has
 * no behaviour, so users read the fields directly.
 */
package app.launcher;

/**
 * Built only by the app's Koin definitions (DefinitionFactory case 6): keeps the dependencies they
 * resolve for it.
 */
public final class DataFeed {
    public final HomeScrollPresenter homeScrollPresenter;
    public final ScaleSpec scaleSpec;
    public final SettingsRepository settingsRepository;
    public final ThemeProvider themeProvider;
    public final TextSource textSource;
    public final ThemeRepository themeRepository;

    /**
     * Arguments are stored as given, with no null checks. Several share no common type, so passing
     * them in the wrong order fails to compile.
     */
    public DataFeed(HomeScrollPresenter homeScrollPresenter, ScaleSpec scaleSpec, SettingsRepository settingsRepository, ThemeProvider themeProvider, TextSource textSource, ThemeRepository themeRepository) {
        this.homeScrollPresenter = homeScrollPresenter;
        this.scaleSpec = scaleSpec;
        this.settingsRepository = settingsRepository;
        this.themeProvider = themeProvider;
        this.textSource = textSource;
        this.themeRepository = themeRepository;
    }
}
