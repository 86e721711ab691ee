/*
 * Holds an immutable snapshot of media playback: the source, millisecond position, duration,
 * buffered and total amounts, and five flags. The constructor checks that the flags are
 * consistent. The with-methods derive a copy that changes one field, or return the same instance
 * when the value is unchanged. Equality compares every field.
 */
package app.launcher;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.source.MediaSource;
import java.util.Objects;

public final class PlaybackState {

    public final MediaSource mediaSource;
    public final long positionMs;
    public final long durationMs;
    public final long bufferedMs;
    public final long totalMs;
    public final boolean playWhenReady;
    public final boolean isEnded;
    public final boolean hasNext;
    public final boolean hasPrevious;
    public final boolean isSeeking;

    public PlaybackState(MediaSource mediaSource, long positionMs, long durationMs, long bufferedMs, long totalMs, boolean playWhenReady, boolean isEnded, boolean hasNext, boolean hasPrevious, boolean isSeeking) {
        // The flag arguments must be consistent with each other.
        Assertions.checkArgument(!isSeeking || hasNext);
        // Having a previous item requires having a next one. For example, hasPrevious true with
        // hasNext false fails this check.
        Assertions.checkArgument(!hasPrevious || hasNext);
        // An ended state may not also report a next or previous item or be seeking. When isEnded
        // is false, any flag combination passes this check.
        Assertions.checkArgument((isEnded && (hasNext || hasPrevious || isSeeking)) ? false : true);
        this.mediaSource = mediaSource;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.bufferedMs = bufferedMs;
        this.totalMs = totalMs;
        this.playWhenReady = playWhenReady;
        this.isEnded = isEnded;
        this.hasNext = hasNext;
        this.hasPrevious = hasPrevious;
        this.isSeeking = isSeeking;
    }

    public final PlaybackState withPositionMs(long value) {
        // An unchanged value avoids an allocation. A copy re-runs the constructor checks, which
        // pass because the flags are copied unchanged.
        if(value == this.positionMs)
            return this;
        else
            return new PlaybackState(this.mediaSource, value, this.durationMs, this.bufferedMs, this.totalMs, this.playWhenReady, this.isEnded, this.hasNext, this.hasPrevious, this.isSeeking);
    }

    /**
     * Follows the same pattern as withPositionMs, applied to the duration.
     */
    public final PlaybackState withDurationMs(long value) {
        if(value == this.durationMs) {
            return this;
        } else {
            return new PlaybackState(this.mediaSource, this.positionMs, value, this.bufferedMs, this.totalMs, this.playWhenReady, this.isEnded, this.hasNext, this.hasPrevious, this.isSeeking);
        }
    }


    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(object != null && PlaybackState.class == object.getClass()) {
            PlaybackState to = (PlaybackState)object;
            // The media sources are compared last, with Objects.equals, after the primitive
            // fields.
            return this.positionMs == to.positionMs && this.durationMs == to.durationMs && this.bufferedMs == to.bufferedMs && this.totalMs == to.totalMs && this.playWhenReady == to.playWhenReady && this.isEnded == to.isEnded && this.hasNext == to.hasNext && this.hasPrevious == to.hasPrevious && this.isSeeking == to.isSeeking && Objects.equals(this.mediaSource, to.mediaSource);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The seed 527 equals 17 × 31. Casting each long to int keeps only its low 32 bits, so
        // values that differ only in their high bits hash the same.
        return (((((((((this.mediaSource.hashCode() + 527) * 31 + (int)this.positionMs) * 31 + (int)this.durationMs) * 31 + (int)this.bufferedMs) * 31 + (int)this.totalMs) * 31 + (this.playWhenReady?1:0)) * 31 + (this.isEnded?1:0)) * 31 + (this.hasNext?1:0)) * 31 + (this.hasPrevious?1:0)) * 31 + (this.isSeeking?1:0);
    }

}
