/*
 * Singleton coroutine dispatcher that forwards every runnable to the Main dispatcher, which the
 * static initializer captures once. isDispatchNeeded always returns true, so a coroutine resumed
 * here is always posted through dispatch and never run in place.
 */
package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class MainDispatcherWrapper extends CoroutineDispatcher {
    public static final MainDispatcherWrapper INSTANCE = new MainDispatcherWrapper();
    public static final CoroutineDispatcher mainDispatcher;

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        this.mainDispatcher.dispatch(coroutineContext, runnable);
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        this.mainDispatcher.getClass();
        return !false;
    }

    static {
        CoroutineDispatcher main = Dispatchers.getMain();
        mainDispatcher = main;
    }
}
