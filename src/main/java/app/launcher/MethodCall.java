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

    /** Calls the method on the target with the argument; a failure of the call is rethrown unchecked. */
    public Object invoke() {
        try {
            return method.invoke(target, argument);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
