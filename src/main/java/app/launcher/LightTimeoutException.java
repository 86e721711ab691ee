/*
 * TimeoutException whose fillInStackTrace stores an empty trace instead of walking the call stack,
 * which makes it cheap to create.
 */
package app.launcher;

import java.util.concurrent.TimeoutException;

public final class LightTimeoutException extends TimeoutException {
    public LightTimeoutException(String str) {
        super(str);
    }

    @Override // java.lang.Throwable
    public final synchronized Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
