/*
 * Adds no behavior of its own: the constructor passes each argument, unchanged and in order, to
 * RevealAnimation, so this type only names that animation for the sheet.
 */
package app.launcher;

import android.view.View;

import androidx.media3.exoplayer.dash.DashMediaSource;

import kotlinx.coroutines.CoroutineScope;

/** The changelog entry's video sheet binding: a RevealAnimation of the entry's video. */
public final class ImageBinding extends RevealAnimation {
    public ImageBinding(DialogBuilder sheet, View view, CoroutineScope scope, PriceInfo video, boolean linked, Integer badgeRes,
                        DashMediaSource.Factory mediaSourceFactory, int videoWidth, int videoHeight, boolean repeat, float volume) {
        // Arguments keep the parent's order exactly.
        super(sheet, view, scope, video, linked, badgeRes, mediaSourceFactory, videoWidth, videoHeight, repeat, volume);
    }
}
