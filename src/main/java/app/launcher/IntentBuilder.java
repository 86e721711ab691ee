/*
 * Builder contract: callers set a data Uri, an extras Bundle and flags, then call build to get a
 * ContentInfoCompat.
 */
package app.launcher;

import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

public interface IntentBuilder {
    void setData(Uri data);

    void setExtras(Bundle arguments);

    void setFlags2(int flags);

    ContentInfoCompat build();
}
