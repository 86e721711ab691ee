package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The application-wide coroutine scope that the dependency container hands out; work launched in
 * it outlives single screens.
 */
public interface AppScope extends CoroutineScope {
}
