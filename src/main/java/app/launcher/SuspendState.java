/*
 * Three states: a suspended marker, undecided, and resumed.
 */
package app.launcher;

public enum SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
