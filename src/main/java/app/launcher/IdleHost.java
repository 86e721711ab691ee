package app.launcher;

/**
 * Owns the work that runs once its thread goes idle.
 */
public class IdleHost {
    public final IdleTask idleTask;

    public IdleHost(IdleTask idleTask) {
        this.idleTask = idleTask;
    }

    /** Work run when the host is idle. */
    public interface IdleTask {
        void runIdle();
    }
}
