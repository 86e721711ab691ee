package app.launcher;

import android.media.MediaFormat;

/**
 * Hears about each video frame just before it is rendered.
 */
public interface FrameListener {
    void onFrameAboutToRender(long presentationTime, long releaseTime, FrameInfo frameInfo, MediaFormat format);
}
