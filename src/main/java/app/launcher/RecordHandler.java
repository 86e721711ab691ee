/*
 * Interface that creates track outputs by record type and id, registers a seek map and resets, and
 * holds one shared AutostartCompat constant.
 */
package app.launcher;

public interface RecordHandler {
    public static final AutostartCompat LATEST = new AutostartCompat(19);

    androidx.media3.extractor.TrackOutput createRecord(int recordType, int recordId);

    void register(androidx.media3.extractor.SeekMap visitor);

    void reset();

}
