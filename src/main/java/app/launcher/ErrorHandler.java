/*
 * A callback that takes a Throwable and may throw reflection exceptions.
 */
package app.launcher;

import java.lang.reflect.InvocationTargetException;

public interface ErrorHandler extends BaseCallback {
    void handle(Throwable error) throws IllegalAccessException, InvocationTargetException;
}
