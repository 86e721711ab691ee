package app.launcher;

import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

/**
 * A shrinker-merged class: each instance plays the role its kind picks. Kind 19 is
 * {@link RecordHandler#LATEST}, the record handler that keeps nothing: every record it is asked
 * for discards the samples written to it, seek maps are dropped, and reset has nothing to clear.
 */
public class AutostartCompat implements RecordHandler {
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
}
