package app.launcher;

import androidx.media3.common.Format;

import android.media.MediaFormat;

/**
 * Hears about each video frame just before it is rendered.
 */
public interface FrameListener {
    void onFrameAboutToRender(long presentationTime, long releaseTime, Format frameInfo, MediaFormat format);
}
