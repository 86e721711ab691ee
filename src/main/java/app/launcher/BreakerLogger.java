package app.launcher;

import android.content.Context;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.dash.DashMediaSource;

/**
 * What plays the preview videos of the feature sheets (IconPackLoader.logger, the usage breaker's
 * sheet, Koin-resolved). Its parts (ViewAction kind 3 reads primary..quinary, VideoSheetContent
 * code/width/height/dismissed/badge) are added with the views that take them (ImageBinding,
 * RevealAnimation), whose parameter types they follow.
 */
public final class BreakerLogger {
    // The parts under both names, in the order the players take them: the source of the DASH
    // previews, the videos' frame width and height (the view keeps that ratio), whether a preview
    // repeats, and its volume (0 is muted).
    public final DashMediaSource.Factory code, primary;
    public final int width, secondary;
    public final int height, tertiary;
    public final boolean dismissed, quaternary;
    public final float badge, quinary;

    /** Previews are 16:9, streamed from the network, muted and repeating. */
    public BreakerLogger(Context context) {
        this.code = this.primary = new DashMediaSource.Factory(new DefaultDataSource.Factory(context));
        this.width = this.secondary = 16;
        this.height = this.tertiary = 9;
        this.dismissed = this.quaternary = true;
        this.badge = this.quinary = 0f;
    }
}
