package app.launcher;

/**
 * Counts the instances that are active now; read and changed under lock.
 */
public final class ActiveInstances {
    public static final Object lock = new Object();
    public static int count;
}
