package app.launcher;

import android.net.Uri;
import android.os.Bundle;

/**
 * What an IntentBuilder builds: data, extras and flags.
 */
public final class ContentPayload {
    public final Uri data;
    public final Bundle extras;
    public final int flags;

    public ContentPayload(Uri data, Bundle extras, int flags) {
        this.data = data;
        this.extras = extras;
        this.flags = flags;
    }
}
