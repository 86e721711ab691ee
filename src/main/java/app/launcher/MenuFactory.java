package app.launcher;

/**
 * Built only by the app's Koin definitions (DefinitionFactory case 28): keeps the dependencies they
 * resolve for it.
 */
public final class MenuFactory {
    public final ApiClient2 apiClient2;
    public final ColorSettings colorSettings;

    public MenuFactory(ApiClient2 apiClient2, ColorSettings colorSettings) {
        this.apiClient2 = apiClient2;
        this.colorSettings = colorSettings;
    }
}
