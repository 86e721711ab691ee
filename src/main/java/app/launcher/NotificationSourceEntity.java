/*
 * One NotificationChannel row as NotificationDao reads it, with internalId as its BatchState key.
 */
package app.launcher;

/**
 * A notification channel of one app in one profile, a row of the NotificationChannel table.
 */
public final class NotificationSourceEntity implements BatchState {
    public final long internalId;
    public final long user;
    public final String packageName;
    public final String channelId;
    /**
     * Null when the row's column is NULL, and the same holds for channelName.
     */
    public final String parentChannelId;
    public final String channelName;

    public NotificationSourceEntity(long internalId, long user, String packageName, String channelId, String parentChannelId,
            String channelName) {
        this.internalId = internalId;
        this.user = user;
        this.packageName = packageName;
        this.channelId = channelId;
        this.parentChannelId = parentChannelId;
        this.channelName = channelName;
    }

    /**
     * Returns the row's internal_id, the key NotificationDao files the row under.
     */
    @Override
    public long getInternalId() {
        return internalId;
    }
}
