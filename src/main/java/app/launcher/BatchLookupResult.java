package app.launcher;

/**
 * A recorded notification together with the channel it was posted to.
 */
public final class BatchLookupResult {
    public final BatchEntry entry;
    public final NotificationSourceEntity state;

    public BatchLookupResult(BatchEntry entry, NotificationSourceEntity state) {
        this.entry = entry;
        this.state = state;
    }

    /** A row paired with the channel state NotificationDao.execute loaded for it. */
    public BatchLookupResult(BatchEntry entry, BatchState state) {
        this(entry, (NotificationSourceEntity) state);
    }
}
