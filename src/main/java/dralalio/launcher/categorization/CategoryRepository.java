package dralalio.launcher.categorization;

/**
 * The category repository as the app's Koin definitions resolve it and hand it on (DefinitionFactory, ProviderFactory3).
 */
public interface CategoryRepository {
}
