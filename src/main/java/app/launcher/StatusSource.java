/*
 * Declares a source that reports its current SourceStatus and whether it has completed.
 */
package app.launcher;

public interface StatusSource {
    SourceStatus getStatus();

    boolean isComplete();
}
