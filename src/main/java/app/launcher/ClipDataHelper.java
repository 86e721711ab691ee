package app.launcher;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ClipDataHelper {
    private ClipDataHelper() {
    }

    /** A builder of the content info for clip, dropped or pasted from source. */
    public static ContentInfo.Builder create(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
}
