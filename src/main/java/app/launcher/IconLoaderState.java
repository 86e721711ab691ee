package app.launcher;

/**
 * State of the launcher's integrations (icon packs, Sesame) the private space settings hold on to.
 */
public interface IconLoaderState {
}
