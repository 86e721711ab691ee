package app.launcher;

/**
 * A call run against a connected client, given the client and the task source its result goes to.
 */
public interface Acceptor {
    void accept(Object client, Object source);
}
