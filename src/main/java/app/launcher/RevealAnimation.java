package app.launcher;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/**
 * Plays a video sheet's video (dialog_sheet_video) in its surface, with the picture shown until the
 * first frame. A MediaItem plays; any other video (a changelog entry's PriceInfo) only links, so
 * its picture stays. With linked the picture stays over the video as a centred badge (badgeRes
 * when given). The sheet keeps the videos' width:height ratio; the player is released when the
 * sheet's scope ends (without one, when the view leaves the window).
 */
public class RevealAnimation {
    // null when the video only links
    public final ExoPlayer player;

    public RevealAnimation(DialogBuilder sheet, View view, CoroutineScope scope, Object video, boolean linked, Integer badgeRes,
                           DashMediaSource.Factory mediaSourceFactory, int videoWidth, int videoHeight, boolean repeat, float volume) {
        SurfaceView surfaceView = view.findViewById(R.id.surface_view);
        ImageView picture = view.findViewById(R.id.video_fallback_image);
        if (badgeRes != null) {
            picture.setImageResource(badgeRes);
        }
        if (linked) {
            picture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            int height = (right - left - v.getPaddingLeft() - v.getPaddingRight()) * videoHeight / videoWidth + v.getPaddingTop() + v.getPaddingBottom();
            if (params != null && params.height != height) {
                params.height = height;
                v.post(v::requestLayout);
            }
        });
        if (!(video instanceof MediaItem)) {
            this.player = null;
            return;
        }
        ExoPlayer exoPlayer = new ExoPlayer.Builder(sheet.context).build();
        this.player = exoPlayer;
        exoPlayer.setVideoSurfaceView(surfaceView);
        exoPlayer.setVolume(volume);
        exoPlayer.setRepeatMode(repeat ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onRenderedFirstFrame() {
                if (!linked) {
                    picture.setVisibility(View.GONE);
                }
            }
        });
        exoPlayer.setMediaSource(mediaSourceFactory.createMediaSource((MediaItem) video));
        exoPlayer.prepare();
        exoPlayer.play();
        if (scope != null) {
            JobKt.getJob(scope.getCoroutineContext()).invokeOnCompletion(cause -> {
                exoPlayer.release();
                return Unit.INSTANCE;
            });
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    exoPlayer.release();
                }
            });
        }
    }
}
