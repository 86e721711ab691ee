package app.launcher;

/**
 * Wraps a delegate and hands work on to it when dispatched.
 */
public abstract class BaseWrapper {
    public final Object delegate;

    public BaseWrapper(Object delegate) {
        this.delegate = delegate;
    }

    public abstract void dispatch();
}
