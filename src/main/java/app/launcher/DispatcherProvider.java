package app.launcher;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatchers the data sources are given: kotlinx.coroutines' main, IO and default. */
public final class DispatcherProvider {
    public final CoroutineDispatcher main = Dispatchers.getMain();
    public final CoroutineDispatcher io = Dispatchers.getIO();
    public final CoroutineDispatcher background = Dispatchers.getDefault();
}
