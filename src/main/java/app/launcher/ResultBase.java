package app.launcher;

/**
 * Base of the results a worker ends with (success, retry, failure), each carrying its output.
 */
public abstract class ResultBase {
}
