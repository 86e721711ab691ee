package app.launcher;

/**
 * The apps model as the Sesame integration keeps it (SesameIntegration holds it and calls nothing
 * on it); the class the Koin modules bind implements it.
 */
public interface AppsModel {
}
