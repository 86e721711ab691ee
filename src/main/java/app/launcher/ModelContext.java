package app.launcher;

/**
 * The launcher model's context as the user profile manager is handed it; the holder of the
 * model's event lists implements it.
 */
public interface ModelContext {
}
