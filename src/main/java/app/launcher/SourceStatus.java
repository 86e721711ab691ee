package app.launcher;

/**
 * Where a source stands in its work.
 */
public enum SourceStatus {
    PENDING,
    RUNNING,
    COMPLETE
}
