package app.launcher;

import dralalio.launcher.notification.NotificationCategory;

/**
 * A recorded notification, a row of the Notification table: its key's hash, its channel's internal
 * id, its post, reference ("when") and removal times, and what the ranking said of it. A removal
 * reason below 0 is the batching state the launcher wrote for it.
 */
public final class BatchEntry {
    public final int id;
    public final int keyHash;
    public long channelInternalId;
    public final long postTime;
    public final long referenceTime;
    public final long removedTime;
    public final int timeZoneOffset;
    public final int importance;
    public final int userSentiment;
    public final int removalReason;
    public final NotificationCategory category;
    public final int flags;

    public BatchEntry(int id, int keyHash, long channelInternalId, long postTime, long referenceTime, long removedTime,
            int timeZoneOffset, int importance, int userSentiment, int removalReason, NotificationCategory category, int flags) {
        this.id = id;
        this.keyHash = keyHash;
        this.channelInternalId = channelInternalId;
        this.postTime = postTime;
        this.referenceTime = referenceTime;
        this.removedTime = removedTime;
        this.timeZoneOffset = timeZoneOffset;
        this.importance = importance;
        this.userSentiment = userSentiment;
        this.removalReason = removalReason;
        this.category = category;
        this.flags = flags;
    }
}
