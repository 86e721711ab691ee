package app.launcher;

/**
 * A property of one receiver: get reads it from a receiver, apply does the same as a function,
 * invokeDelegate reaches the delegate behind it.
 */
public interface ReadableMember extends CallableMember {
    void invokeDelegate();

    Object apply(Object receiver);

    Object get(Object receiver);
}
