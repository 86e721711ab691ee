package app.launcher;

public interface RecordHandler {
    /**
     * One shared instance, built with 19, seen by every implementer.
     */
    public static final AutostartCompat LATEST = new AutostartCompat(19);

    RecordNode createRecord(int recordType, int recordId);

    void register(RecordVisitor visitor);

    void reset();

}
