/*
 * Read-only view of a clip's data, flags and source, convertible to ContentInfo.
 */
package app.launcher;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ClipContent {

    int getFlags();

    ClipData getClip();

    int getSource();

    ContentInfo toContentInfo();
}
