package app.launcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The crash reporter's folders under one root: a folder per session (rootDir) holding its event
 * and marker files, and the folders of the reports waiting to be sent (eventDir, backupDir,
 * pendingDir).
 */
public final class FileStorage {
    public final File rootDir;
    public final File eventDir;
    public final File backupDir;
    public final File pendingDir;

    public FileStorage(File root) {
        this.rootDir = new File(root, "sessions");
        this.eventDir = new File(root, "events");
        this.backupDir = new File(root, "backup");
        this.pendingDir = new File(root, "pending");
    }

    /** The file {@code name} in the folder of session {@code session}, the folder made if missing. */
    public final File resolveFile(String session, String name) {
        File dir = new File(this.rootDir, session);
        dir.mkdirs();
        return new File(dir, name);
    }

    /** A listing as a list; a null listing (a missing folder) gives an empty list. */
    public static <T> List<T> toList(T[] items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
