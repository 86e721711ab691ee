package app.launcher;

/**
 * How a task is run; NONE is the default.
 */
public enum TaskMode {
    NONE
}
