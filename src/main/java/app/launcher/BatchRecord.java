/*
 * Keeps one notification's ranking as plain fields, filled either straight from the twelve
 * arguments or from a posted StatusBarNotification and its Ranking. The second constructor reads
 * each field from the ranking and guards calls newer than the running platform with SDK checks, so
 * older devices still yield a complete record with fixed defaults.
 */
package app.launcher;

import android.app.NotificationChannel;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.Collections;
import java.util.List;

/**
 * How the system ranks one notification: taken from the listener's ranking when it is posted, or
 * rebuilt from the recorded notification row.
 */
public final class BatchRecord {
    /**
     * Filled from the ranking's canShowBadge, not from whether the notification is on screen.
     */
    public final boolean isShown;
    public final boolean isHidden;
    /**
     * Filled from the ranking's isAmbient.
     */
    public final boolean isSilent;
    public final int importance;
    public final String channelId;
    /**
     * Holds the ranking's user sentiment, not a notification priority.
     */
    public final int priority;
    public final boolean hasActions;
    public final CharSequence title;
    /** The smart replies and smart actions the system offers. */
    public final List memberKeys;
    public final List groupKeys;
    public final Object extra;
    /** The conversation shortcut, when the notification belongs to one. */
    public final Object largeIcon;

    /**
     * Stores each argument as given, with no defaults or null checks.
     */
    public BatchRecord(boolean isShown, boolean isHidden, boolean isSilent, int importance, String channelId, int priority,
            boolean hasActions, CharSequence title, List memberKeys, List groupKeys, Object extra, Object largeIcon) {
        this.isShown = isShown;
        this.isHidden = isHidden;
        this.isSilent = isSilent;
        this.importance = importance;
        this.channelId = channelId;
        this.priority = priority;
        this.hasActions = hasActions;
        this.title = title;
        this.memberKeys = memberKeys;
        this.groupKeys = groupKeys;
        this.extra = extra;
        this.largeIcon = largeIcon;
    }

    public BatchRecord(StatusBarNotification statusBarNotification, NotificationListenerService.Ranking ranking) {
        NotificationChannel channel = ranking.getChannel();
        this.isShown = ranking.canShowBadge();
        // isSuspended exists only from API 28, so older devices count the notification as not
        // hidden.
        this.isHidden = Build.VERSION.SDK_INT >= 28 && ranking.isSuspended();
        this.isSilent = ranking.isAmbient();
        this.importance = ranking.getImportance();
        // When the ranking has no channel, the notification's own channel id is used and the title
        // stays null.
        this.channelId = channel != null ? channel.getId() : statusBarNotification.getNotification().getChannelId();
        // Before API 28 there is no user sentiment, so USER_SENTIMENT_NEUTRAL stands in.
        this.priority = Build.VERSION.SDK_INT >= 28 ? ranking.getUserSentiment() : NotificationListenerService.Ranking.USER_SENTIMENT_NEUTRAL;
        this.hasActions = statusBarNotification.getNotification().actions != null;
        this.title = channel != null ? channel.getName() : null;
        // Smart replies and actions need API 29; when they are absent or null, the list is empty
        // rather than null.
        this.memberKeys = Build.VERSION.SDK_INT >= 29 && ranking.getSmartReplies() != null ? ranking.getSmartReplies() : Collections.emptyList();
        this.groupKeys = Build.VERSION.SDK_INT >= 29 && ranking.getSmartActions() != null ? ranking.getSmartActions() : Collections.emptyList();
        // A ranking gives no value for this field.
        this.extra = null;
        this.largeIcon = Build.VERSION.SDK_INT >= 31 ? ranking.getConversationShortcutInfo() : null;
    }
}
