/*
 * Contract for dispatching int event codes and registering Action2 callbacks.
 */
package app.launcher;

public interface Dispatcher {

    Object dispatch(int event);

    void register(Action2 action);
}
