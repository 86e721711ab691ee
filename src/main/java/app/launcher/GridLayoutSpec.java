package app.launcher;

/**
 * The grid layout spec as the app's Koin definitions resolve it and hand it on (ComponentFactory2).
 */
public interface GridLayoutSpec {
}
