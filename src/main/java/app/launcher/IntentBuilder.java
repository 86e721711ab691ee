package app.launcher;

import android.net.Uri;
import android.os.Bundle;

/**
 * Data, extras and flags are set first, then build() makes the ContentPayload.
 */
public interface IntentBuilder {
    void setData(Uri data);

    void setExtras(Bundle arguments);

    void setFlags2(int flags);

    ContentPayload build();
}
