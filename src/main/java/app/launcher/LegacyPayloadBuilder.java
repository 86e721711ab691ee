package app.launcher;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

/**
 * The IntentBuilder used below API 31: its fields are filled by hand, and build() hands them to
 * androidx's ContentInfoCompat.Builder.
 */
public final class LegacyPayloadBuilder implements IntentBuilder {
    public ClipData clip;
    public int source;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setData(Uri data) {
        this.linkUri = data;
    }

    @Override
    public void setExtras(Bundle arguments) {
        this.extras = arguments;
    }

    @Override
    public void setFlags2(int flags) {
        this.flags = flags;
    }

    @Override
    public ContentInfoCompat build() {
        return new ContentInfoCompat.Builder(this.clip, this.source).setFlags(this.flags).setLinkUri(this.linkUri).setExtras(this.extras).build();
    }
}
