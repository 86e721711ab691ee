package app.launcher;

import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

/**
 * A shrinker-merged class: each instance plays the role its kind picks. Kind 19 is
 * {@link RecordHandler#LATEST}, the record handler that keeps nothing: every record it is asked
 * for discards the samples written to it, seek maps are dropped, and reset has nothing to clear.
 * Kind 0 is an edge of a shape's outline ({@link PathSink}): a straight line along its length.
 */
public class AutostartCompat implements RecordHandler, PathSink {
    public final int kind;

    public AutostartCompat(int kind) {
        this.kind = kind;
    }

    /** A fresh output that accepts and drops whatever is written to the record. */
    @Override
    public TrackOutput createRecord(int recordType, int recordId) {
        return new DiscardingTrackOutput();
    }

    /** Nothing is kept, so the seek map is not needed. */
    @Override
    public void register(SeekMap visitor) {
    }

    /** Nothing is kept, so there is nothing to clear. */
    @Override
    public void reset() {
    }

    /** A straight edge: a line from the edge's start to its length. */
    @Override
    public void applyCornerRadius(float startX, float startY, float corner, PathConfig options) {
        options.lineTo(startX, 0f);
    }

    /** Whether the edge leaves the shape's outline, so the shape must intersect it; a straight edge doesn't. */
    public boolean isSpecialized() {
        return false;
    }
}
