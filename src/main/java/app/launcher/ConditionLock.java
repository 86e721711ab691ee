package app.launcher;

/**
 * The clock a GateSignal waits with; DEFAULT is the system clock.
 */
public final class ConditionLock {
    public static final ConditionLock DEFAULT = new ConditionLock();
}
