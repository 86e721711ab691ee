package app.launcher;

/**
 * The channel side of a batch lookup: what a recorded notification's channel_internal_id resolves to
 * once NotificationDao.execute has filled the channel map (a NotificationChannel row).
 */
public interface BatchState {
    /** The channel's internal id, the key the notification rows refer to. */
    long getInternalId();
}
