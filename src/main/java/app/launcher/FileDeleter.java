/*
 * Deletes one named file from the app's private storage through the given Context; delete is
 * synchronized on the instance, so concurrent calls on one deleter run one at a time.
 */
package app.launcher;

import android.content.Context;

import java.util.HashMap;

public final class FileDeleter {
    public static final HashMap CACHE = new HashMap();
    public final Context context;
    public final String fileName;

    public FileDeleter(Context context, String str) {
        this.context = context;
        this.fileName = str;
    }

    public final synchronized void delete() {
        this.context.deleteFile(this.fileName);
    }
}
