/*
 * Frame listener whose render notification does nothing, so frames pass without side effects.
 */
package app.launcher;

import androidx.media3.common.Format;

import android.media.MediaFormat;

public final class NoOpFrameListener implements FrameListener {

   @Override
   public final void onFrameAboutToRender(long presentationTime, long releaseTime, Format frameInfo, MediaFormat format) {
   }
}
