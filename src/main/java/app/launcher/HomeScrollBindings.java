/*
 * Immutable bundle of six home-scroll collaborators, stored exactly as passed with no checks;
 * several field names differ from their declared types, so go by the type when using them.
 */
package app.launcher;

public final class HomeScrollBindings {
    public final HomeScrollPresenter presenter;
    public final ScaleSpec listener;
    public final ScrollOptions options;
    public final ThemeProvider transport;
    public final TextSource cache;
    public final ScrollLogger logger;

    public HomeScrollBindings(HomeScrollPresenter homeScrollPresenter, ScaleSpec scaleSpec, ScrollOptions scrollOptions, ThemeProvider themeProvider, TextSource textSource, ScrollLogger scrollLogger) {
        this.presenter = homeScrollPresenter;
        this.listener = scaleSpec;
        this.options = scrollOptions;
        this.transport = themeProvider;
        this.cache = textSource;
        this.logger = scrollLogger;
    }
}
