package app.launcher;

/**
 * Base of the results a unit of work ends with.
 */
public abstract class WorkResult {
}
