/*
 * Receives rendered-frame timestamps for a player through a Handler and applies them to the
 * player's state. The constructor creates the Handler with this object as its callback and
 * attaches both to the playback source. Message 0 packs a 64-bit timestamp into its two int
 * arguments, which handleMessage rebuilds and passes to applyTimestamp. Updates take effect only
 * while this object is the player's active callback.
 */
package app.launcher;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

import androidx.media3.exoplayer.ExoPlaybackException;

public final class PlaybackMessageCallback implements Handler.Callback {
    public final Handler handler;
    public final PlayerImpl player;

    public PlaybackMessageCallback(PlayerImpl player, PlaybackSource playbackSource) {
        this.player = player;
        Handler createHandler = HandlerUtil.createHandler(this);
        this.handler = createHandler;
        playbackSource.attach(this, createHandler);
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        int high = message.arg1;
        // Masking with 0xFFFFFFFFL stops sign extension: high 1 and low -1 give 4294967296 +
        // 4294967295 = 8589934591.
        int low = message.arg2;
        String tag = HandlerUtil.TAG;
        // arg1 and arg2 carry the high and low halves of the timestamp
        applyTimestamp((low & 4294967295L) | ((4294967295L & high) << 32));
        return true;
    }

    public final void applyTimestamp(long timestampMs) {
        boolean stateChanged;
        PlayerImpl playerImpl = this.player;
        if (this == playerImpl.activeCallback && playerImpl.renderer != null) {
            // Long.MAX_VALUE marks the end of the stream, and the player is flagged as ended
            // without rendering.
            if (timestampMs == Long.MAX_VALUE) {
                playerImpl.ended = true;
                return;
            }
            try {
                PlaybackEventDispatcher dispatcher = playerImpl.eventDispatcher;
                playerImpl.updatePosition(timestampMs);
                PlaybackState playbackState = playerImpl.playbackState;
                // A state change is reported once per new value and never for IDLE.
                if (!playbackState.equals(PlaybackState.IDLE) && !playbackState.equals(playerImpl.reportedState)) {
                    playerImpl.reportedState = playbackState;
                    dispatcher.onPlaybackStateChanged(playbackState);
                }
                playerImpl.counters.renderedFrames++;
                ClockState clockState = playerImpl.clockState;
                // Only a timestamp arriving while the clock is not yet in state 3 triggers the
                // first-frame notification below; later frames just refresh the start time.
                stateChanged = clockState.state != 3;
                clockState.state = 3;
                clockState.monitor.getClass();
                clockState.startTime = HandlerUtil.toMediaTimeUs(SystemClock.elapsedRealtime());
                if (stateChanged) {
                    Surface surface = playerImpl.outputSurface;
                    if (surface != null) {
                        Handler handler = (Handler) dispatcher.handler;
                        if (handler != null) {
                            handler.post(new FrameRenderTask(dispatcher, surface, SystemClock.elapsedRealtime()));
                        }
                        playerImpl.firstFrameRendered = true;
                    }
                }
                playerImpl.renderAt(timestampMs);
            } catch (ExoPlaybackException e) {
                // Render failures are stored on the player instead of propagating out of the
                // Handler callback.
                playerImpl.playbackError = e;
            }
        }
    }
}
