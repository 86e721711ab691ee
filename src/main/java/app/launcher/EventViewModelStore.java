package app.launcher;

/**
 * The role under which the store of the home screen's event view models is bound.
 */
public interface EventViewModelStore {
}
