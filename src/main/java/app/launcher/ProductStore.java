package app.launcher;

/**
 * Held Koin type: the pro presenter (ProPresenter) is handed it as its product repository and keeps
 * it; no member is called on it.
 */
public interface ProductStore {
}
