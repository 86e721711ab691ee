/*
 * Abstract unit of work: subclasses implement run, and each instance carries a callback and an
 * owner reference.
 */
package app.launcher;

public abstract class BaseHandler {

    public TaskCallback callback;

    public HandlerOwner owner;

    public abstract void run();
}
