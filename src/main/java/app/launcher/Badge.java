package app.launcher;

/**
 * A dependency the home screen presenter (HomeScreenPresenter) is built with; it only holds it.
 */
public interface Badge {
}
