/*
 * Lists the file suffixes of SQLite's journal, shared-memory and write-ahead-log companion files.
 */
package app.launcher;

public abstract class SqliteSidecarSuffixes {
    public static final String[] sidecarSuffixes;

    static {
        TaskStarter.tagWithPrefix("WrkDbPathHelper");
        sidecarSuffixes = new String[]{"-journal", "-shm", "-wal"};
    }
}
