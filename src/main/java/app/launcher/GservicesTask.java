package app.launcher;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads one value from the Google services settings provider for a flag name.
 */
public final class GservicesTask {
    static final Uri GSERVICES_URI = Uri.parse("content://com.google.android.gsf.gservices");

    public final SettingsObserver observer;
    public final String name;

    public GservicesTask(SettingsObserver observer, String name) {
        this.observer = observer;
        this.name = name;
    }

    /** The value stored for the name, or null when there is none. */
    public Object execute() {
        Context context = (Context) observer.context;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(GSERVICES_URI, null, null, new String[]{name}, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(1) : null;
        } finally {
            cursor.close();
        }
    }
}
