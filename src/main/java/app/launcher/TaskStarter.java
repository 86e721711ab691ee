package app.launcher;

import androidx.work.Logger;

import java.io.File;

import okio.Path;

/**
 * Static helpers the shrinker merged under one name, each handing on to its library: WorkManager's
 * log tags and logger, and okio's paths from strings and files.
 */
public final class TaskStarter {
    private TaskStarter() {
    }

    /** The WorkManager log tag for {@code name}. */
    public static String tag(String name) {
        return Logger.tagWithPrefix(name);
    }

    public static String createTag(String name) {
        return Logger.tagWithPrefix(name);
    }

    /** WorkManager's logger. */
    public static Logger getInstance() {
        return Logger.get();
    }

    /** The okio path of {@code path}, normalized when asked. */
    public static Path toPath(String path, boolean normalize) {
        return Path.get(path, normalize);
    }

    public static Path startTask(String path, boolean normalize) {
        return Path.get(path, normalize);
    }

    public static Path fromFile(File file) {
        return Path.get(file, false);
    }
}
