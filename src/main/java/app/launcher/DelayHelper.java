package app.launcher;

/**
 * Base of the states an operation reports while it runs (see ProgressState: in progress or
 * succeeded); each state names itself through toString.
 */
public abstract class DelayHelper {
    protected DelayHelper() {
    }
}
