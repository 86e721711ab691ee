package app.launcher;

/**
 * The coroutine dispatchers as the notification listener's services ask Koin for them
 * (ServiceLocator3 case 1).
 */
public interface DispatcherHolder {
}
