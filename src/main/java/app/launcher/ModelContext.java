package app.launcher;

/**
 * The launcher model's context as the user profile manager is handed it: the listeners told of
 * profile broadcasts.
 */
public interface ModelContext {
    CallbackList getUserEvents();
}
