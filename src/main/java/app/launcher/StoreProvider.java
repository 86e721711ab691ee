package app.launcher;

/**
 * A dependency the features settings page (FeaturesPrefScreen) is built with; it only holds it.
 */
public interface StoreProvider {
}
