/*
 * Coroutine dispatcher that can be closed and must expose an Executor through getExecutor.
 */
package app.launcher;

import java.io.Closeable;
import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ExecutorCloseable extends CoroutineDispatcher implements Closeable, AutoCloseable {
    public abstract Executor getExecutor();
}
