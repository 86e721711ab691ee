package app.launcher;

/**
 * Where an app option's request goes: the host screen, the scope it runs in, the handler that
 * performs it and the callback told when it is done.
 */
public final class ActionParams {
    public final Object host;
    public final Object scope;
    public final Object handler;
    public final Object callback;

    public ActionParams(Object host, Object scope, Object handler, Object callback) {
        this.host = host;
        this.scope = scope;
        this.handler = handler;
        this.callback = callback;
    }
}
