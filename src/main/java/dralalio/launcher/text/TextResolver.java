package dralalio.launcher.text;

/**
 * The text resolver as the app's Koin definitions resolve it and hand it on (ComponentFactory2, HomeComponent).
 */
public interface TextResolver {
}
