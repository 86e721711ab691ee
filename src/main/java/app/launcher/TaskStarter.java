package app.launcher;

import androidx.work.Logger;

import dralalio.launcher.util.exception.ParseServerResponseException;

import java.io.File;
import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Path;

/**
 * Static helpers the shrinker merged under one name, each handing on to its library: WorkManager's
 * log tags and logger, okio's paths from strings and files, and the text of an OkHttp response body.
 */
public final class TaskStarter {
    private TaskStarter() {
    }

    /** The kind of the kind-tagged instances (kind 0: the start-up marker the app's module builds). */
    public int kind;

    public TaskStarter(int kind) {
        this.kind = kind;
    }

    /** The WorkManager log tag for {@code name}. */
    public static String tag(String name) {
        return Logger.tagWithPrefix(name);
    }

    public static String tagWithPrefix(String name) {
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

    /** The response body as text; a missing or unreadable body fails as a parse error. */
    public static String readBody(Response response) throws ParseServerResponseException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new ParseServerResponseException("response has no body", null);
        }
        try {
            return body.string();
        } catch (IOException e) {
            throw new ParseServerResponseException(e);
        }
    }
}
