package app.launcher;

import java.lang.reflect.Method;

/**
 * Holds a method together with two associated values.
 */
public final class MethodCall {
    public final Method method;
    public final Object target;
    public final Object argument;

    public MethodCall(Method method, Object target, Object argument) {
        this.method = method;
        this.target = target;
        this.argument = argument;
    }
}
