package app.launcher;

/**
 * A request's new status and the result it carries.
 */
public final class StatusEvent {
    public final int status;
    public final Object result;

    public StatusEvent(int status, Object result) {
        this.status = status;
        this.result = result;
    }
}
