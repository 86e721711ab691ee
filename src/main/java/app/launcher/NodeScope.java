package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine scope the screens of the home list start their own scopes in.
 */
public interface NodeScope extends CoroutineScope {
}
