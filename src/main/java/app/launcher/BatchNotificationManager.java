/*
 * Holds back qualifying notifications from other apps by snoozing them through the notification
 * listener, and keeps one launcher notification in the shade that is either a reminder of when the
 * batch arrives or a summary opening the batched list. The constructor reads the preferences, runs
 * handleNotification over the notifications already showing, and then registers for group and
 * preference changes, which release undoes. Later group or preference changes call rebatchAll,
 * which repeats that pass. handleNotification, cancelBatchedNotification and
 * partitionActiveNotifications share the flags summaryPosted and isReminder, plus the lists
 * pendingNotifications, batchedKeys and cachedNotifications, so the order of these calls decides
 * what the summary shows.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.Build;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public final class BatchNotificationManager implements BatchGroupListener, SharedPreferences.OnSharedPreferenceChangeListener, BatchNotificationProvider {
    public static final BatchManagerCompanion Companion = new BatchManagerCompanion();
    public static final long CHECK_INTERVAL_MILLIS;
    public static final Set<String> excludedPackages;
    public static final Set<NotificationCategory> excludedCategories;
    public final Marker6 userTracker;
    public final NotificationListener notificationListener;
    public final ArrayList<NotificationItem> pendingNotifications;
    public final ArrayList<AppTarget> batchedKeys;
    public final EventDaoProvider notificationSource;
    public final SharedPreferences preferences;
    public final BreakerNotifier eventBus;
    public final CoroutineScope coroutineScope;
    public final NotificationDao batchDao;
    public final NotificationManager notificationManager;
    public final PermissionChecker timeFormatter;
    public final Context context;
    public final BreakerHost notificationFactory;
    public final FeedList batchGroup;
    public final SummaryNotifier summaryNotifier;
    public AppListLoader groupState;
    public boolean isReminder;
    public Object cachedNotifications;
    public Set batchUserIds;
    public boolean batchSilentNotifications;
    public boolean excludeConversations;
    public boolean summaryPosted;

    static {
        // The hold-back period in milliseconds. With daily batching it is 24·60·60·1000 =
        // 86,400,000; otherwise it is 6·60·60·1000 = 21,600,000. handleNotification passes it as
        // the snooze length of each held notification.
        CHECK_INTERVAL_MILLIS = FeatureFlags.DAILY_BATCHING ? 24 * 60 * 60 * (long)1000 : 6 * 60 * 60 * (long)1000;
        excludedPackages = SetsKt.setOf("dralalio.launcher", "android", "com.samsung.android.app.smartcapture", "com.google.android.flipendo");
        excludedCategories = SetsKt.setOf(NotificationCategory.ALARM, NotificationCategory.CALL, NotificationCategory.TRANSPORT, NotificationCategory.SYSTEM, NotificationCategory.STOPWATCH);
    }

    public BatchNotificationManager(NotificationListener notificationListener, boolean isFirstSetup, SharedPreferences preferences, CoroutineScope coroutineScope, EventDaoProvider notificationSource, Marker6 userTracker, PermissionChecker timeFormatter, NotificationDao batchDao, BreakerNotifier eventBus, BreakerHost notificationFactory, Context context, NotificationManager notificationManager, SummaryNotifier summaryNotifier) {
        this.notificationListener = notificationListener;
        this.preferences = preferences;
        this.coroutineScope = coroutineScope;
        this.notificationSource = notificationSource;
        this.userTracker = userTracker;
        this.timeFormatter = timeFormatter;
        this.batchDao = batchDao;
        this.eventBus = eventBus;
        this.notificationFactory = notificationFactory;
        this.context = context;
        this.notificationManager = notificationManager;
        this.summaryNotifier = summaryNotifier;
        this.batchedKeys = new ArrayList<>();
        this.cachedNotifications = CollectionsKt.emptyList();
        // This must come before buildBatchUserIds on the next line, because that method iterates
        // batchGroup.
        this.batchGroup = ((BatchStore) notificationSource).group;
        this.batchUserIds = buildBatchUserIds();
        // These defaults, silent batching off and conversation exclusion on, match the ones
        // onSharedPreferenceChanged uses when it reads the keys again.
        this.batchSilentNotifications = preferences.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false);
        this.excludeConversations = preferences.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true);
        // This is created before the handleNotification loop below, because handleNotification
        // searches this list.
        this.pendingNotifications = new ArrayList<>();
        // On first setup the current time is stored, so nextBatchTime counts the first batch from
        // setup instead of storing the time lazily later.
        if (isFirstSetup) {
            saveLastCheckTime();
        }
        // The listener's items are taken once here and then each is passed through the batching
        // rules.
        ArrayList<NotificationItem> activeNotifications = notificationListener.registry.getItems();
        LaunchDefaults.launch$default(coroutineScope, null, null, new CacheRefreshJob(0, this), 3, null);
        for (NotificationItem notificationItem : activeNotifications) {
            handleNotification(notificationItem);
        }
        ((BatchStore) this.notificationSource).register(this);
        this.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Matches only the launcher's own id-0 notification for the current user profile. clearBatch
     * cancels that same id with no tag, so this test recognises the summary or reminder when it
     * comes back through the listener.
     */
    public static boolean isOwnNotification(StatusBarNotification statusBarNotification) {
        return statusBarNotification.getId() == 0 &&
                Intrinsics.areEqual(statusBarNotification.getPackageName(), "dralalio.launcher") &&
                Intrinsics.areEqual(statusBarNotification.getUser(), android.os.Process.myUserHandle());
    }

    /**
     * A 1 ms snooze takes the notification out of the shade and lets the system repost it almost
     * at once, which returns a held notification immediately.
     */
    public final void snoozeKey(String str) {
        this.notificationListener.snoozeNotification(str,
                1L);
    }

    /**
     * Returns two lists. The first holds new or changed notifications for the batch view, sorted
     * and also kept in cachedNotifications for cancelBatchedNotification. The second holds
     * notifications already dealt with (codes -1 to -3) whose timestamp is unchanged.
     */
    public final NotificationPartition partitionActiveNotifications() {
        StatusBarNotification[] statusBarNotificationArr = this.notificationListener.loadActiveNotifications();
        // cachedNotifications keeps its previous value on this early return.
        if (statusBarNotificationArr.length == 0) {
            return new NotificationPartition(CollectionsKt.emptyList(), CollectionsKt.emptyList());
        }
        ArrayList<NotificationItem> arrayList = new ArrayList<>(statusBarNotificationArr.length);
        ArrayList<NotificationItem> arrayList2 = new ArrayList<>();
        for (StatusBarNotification statusBarNotification : statusBarNotificationArr) {
            if (!isOwnNotification(statusBarNotification)) {
                BatchLookupResult batchLookupResult;
                try {
                    NotificationDao notificationDao = batchDao;
                    String packageName = statusBarNotification.getPackageName();
                    Marker6 marker6 = userTracker;
                    UserHandle user = statusBarNotification.getUser();
                    // The stored row is keyed by package, user serial number, the hash of the
                    // notification key and the post time. The query runs synchronously on the
                    // calling thread.
                    long serialNumber = ((UserProfileManager) marker6).getSerialNumber(user);
                    int hashCode = statusBarNotification.getKey().hashCode();
                    long postTime = statusBarNotification.getPostTime();
                    batchLookupResult = (BatchLookupResult)
                            androidx.room.util.DBUtil.performBlocking(notificationDao.db, true, true, new NotificationQuery(postTime, hashCode, packageName, serialNumber, notificationDao));
                } catch (SQLException e) {
                    // A database failure is logged and treated as having no stored row, so the
                    // notification is handled as new.
                    ErrorLogger.log(e);
                    batchLookupResult = null;
                }
                Integer valueOf = batchLookupResult != null ? batchLookupResult.entry.removalReason : null;
                BatchRecord babStatus;
                if (batchLookupResult != null) {
                    BatchEntry entry = batchLookupResult.entry;
                    NotificationSourceEntity state = batchLookupResult.state;
                    // This rebuilds the record from the stored row instead of the live
                    // notification. The flag test keeps only bit 64: for example, flags 65 gives
                    // 65 & 64 = 64, so it is true, while flags 1 gives 0, so it is false.
                    babStatus = new BatchRecord(true, false, false, entry.importance, state.channelId, entry.userSentiment,
                            (entry.flags &
                             64) == 64, state.channelName, CollectionsKt.emptyList(),
                            CollectionsKt.emptyList(), state.parentChannelId, null);
                } else {
                    babStatus = new BatchRecord(statusBarNotification, new NotificationListenerService.Ranking());
                    // The listener's live ranking, where it holds one for the key, gives the notification's
                    // importance, as when it was posted: a loud one is no silent one to batch.
                    NotificationListenerService.Ranking ranking = new NotificationListenerService.Ranking();
                    NotificationListenerService.RankingMap rankingMap = this.notificationListener.getCurrentRanking();
                    if (rankingMap != null && rankingMap.getRanking(statusBarNotification.getKey(), ranking)) {
                        babStatus = new BatchRecord(statusBarNotification, ranking);
                    }
                }
                NotificationItem item = new NotificationItem(this.context, statusBarNotification, babStatus, 8);
                // Only the notifications the batching rules hold belong to the batch; the others are shown as they are.
                // A group's summary (never held itself) goes with its held children below, as the system snoozes it with its only child.
                if (!shouldBatch(item) && !item.isGroupSummary) {
                    continue;
                }
                // Previously handled notifications (states -1..-3) whose timestamp is unchanged go to the second list.
                if ((valueOf != null && valueOf.intValue() == -3) || (valueOf != null && valueOf.intValue() == -2) ||
                        (valueOf != null && valueOf.intValue() == -1)) {
                    boolean sameTime = batchLookupResult.entry.referenceTime == statusBarNotification.getNotification().when;
                    if (sameTime) {
                        arrayList2.add(item);
                    } else {
                        arrayList.add(item);
                    }
                } else {
                    arrayList.add(item);
                }
            }
        }
        // The summaries of groups with no held child are no part of the batch.
        arrayList.removeIf(item -> item.isGroupSummary && !shouldBatch(item) && arrayList.stream().noneMatch(child ->
                !child.isGroupSummary && child.statusBarNotification.getGroupKey().equals(item.statusBarNotification.getGroupKey())));
        // No child check is done here: a summary in the second list is kept only if it passes
        // shouldBatch.
        arrayList2.removeIf(item -> item.isGroupSummary && !shouldBatch(item));
        // This relies on the natural ordering of NotificationItem.
        CollectionsKt.sort(arrayList);
        this.cachedNotifications = arrayList;
        return new NotificationPartition(arrayList, arrayList2);
    }

    /**
     * Removes the launcher's summary (id 0, no tag) from the shade and resets summaryPosted, so
     * shouldShowTip returns false until a new summary is posted. It also empties batchedKeys so
     * the next summary starts fresh.
     */
    public final void clearBatch() {
        ((ChannelManager) this.summaryNotifier.channelProvider.getValue())
                .manager.cancel(null,
                        0);
        this.summaryPosted = false;
        this.eventBus.register(LauncherEvent.NOTIFICATION_BATCH_ARRIVED, this);
        this.batchedKeys.clear();
    }

    /**
     * Records each item's package/user in batchedKeys, which handleNotification checks to see
     * whether a newly held notification's app already appears in the posted summary. It then posts
     * the full summary with the items' texts as the subtext, and z becomes the only-alert-once
     * request. An empty list only clears batchedKeys and posts nothing.
     */
    public final void updateBatch(List<NotificationItem> list, boolean z) {
        this.batchedKeys.clear();
        if (!list.isEmpty()) {
            for (NotificationItem item : list) {
                this.batchedKeys.add(item.packageUser);
            }
            ArrayList arrayList = new ArrayList();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                final String text = ((NotificationItem) iterator.next()).getContent().text;
                if (text != null) {
                    arrayList.add(text);
                }
            }
            // toSet drops repeated texts, so "A", "A", "B" leaves {"A", "B"}. The number 3 is
            // passed as the join limit.
            postSummaryNotification(SharedCallbacks.joinWithLimit(CollectionsKt.toSet(arrayList), 3, null, new TaskRunner(1)), false, z);
        }
    }

    @Override
    public final void onSetsChanged(Set set, Set set2, Set set3) {
    }

    /**
     * Checks run cheapest-first, and any failed check returns false. The package prefix test is
     * case-sensitive, so "com.android.vending" is rejected while "Com.Android.x" passes that step.
     * An item with importance 3 from an app whose package/user is in batchUserIds passes through
     * the second clause even when silent batching is off.
     */
    public final boolean shouldBatch(NotificationInfo notificationInfo) {
        // Conversations are excluded only while excludeConversations is on. Non-clearable items
        // and group summaries are never batched.
        if ((!notificationInfo.isOngoing() || !this.excludeConversations) && notificationInfo.isClearable() &&
                !notificationInfo.isGroupSummaryItem()) {
            String packageName = notificationInfo.getPackageName();
            if (!StringsKt.startsWith(packageName, "com.android", false)) {
                if (!excludedPackages.contains(packageName) && !excludedCategories.contains(notificationInfo.getCategory())) {
                    // A silent item qualifies only if it has importance 2 or less, is no conversation,
                    // and silent batching is enabled. Otherwise the user id must be in the batch
                    // group.
                    if (this.batchSilentNotifications && notificationInfo.getImportance() <= 2 && !notificationInfo.isOngoing() ||
                            this.batchUserIds.contains(notificationInfo.getPackageUser(this.userTracker))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void onGroupUpdated(FeedList group, List list, List list2, List list3, List list4, boolean z, boolean z2) {
        // The set is rebuilt before rebatchAll so that shouldBatch sees the new membership.
        // Updates for other groups, or updates with z2 set, are ignored.
        if (group.equals(this.batchGroup) && !z2) {
            this.batchUserIds = buildBatchUserIds();
            rebatchAll();
        }
    }

    /**
     * Marks a held notification as released: code -1 when z is true, -2 otherwise. It queues the
     * item in pendingNotifications so that handleNotification can cancel it when it comes back
     * with the same `when`.
     */
    public final void cancelBatchedNotification(NotificationItem notificationItem, boolean z) {
        Notification notification = notificationItem.notification;
        int i = z ? -1 : -2;
        this.notificationListener.setItemState(i, notificationItem);
        this.pendingNotifications.add(notificationItem);
        if (FeatureFlags.DAILY_BATCHING) {
            snoozeKey(notificationItem.statusBarNotification.getKey());
        }
        // Any pending load that points at this item is dropped, and the batch section, if present,
        // is told to remove entries.
        AppListLoader appListLoader = this.groupState;
        if (appListLoader != null) {
            PendingGroup pendingGroup = appListLoader.loadState;
            if (notificationItem.equals(pendingGroup != null ? pendingGroup.key.item : null)) {
                appListLoader.loadState = null;
            }
            NotificationBatchSection notificationBatchSection = appListLoader.pendingRequest;
            if (notificationBatchSection != null) {
                LaunchDefaults.launch$default(notificationBatchSection.scope, null, null, new RemoveJob(notificationBatchSection), 3, null);
            }
        }
        // When a grouped child is released with z false, its group summary is released too. The
        // summary is found in cachedNotifications by matching package/user and group name. Only
        // the first match is checked. The recursive call passes the summary, which fails the
        // isGroupSummary test, so the recursion stops after one level.
        if (!z && notification.getGroup() != null && !notificationItem.isGroupSummary) {
            final AppTarget appTarget = notificationItem.packageUser;
            final String group = notification.getGroup();
            Object senderState = this.cachedNotifications;
            ArrayList groupItems = new ArrayList();
            for (Object obj : (Iterable) senderState) {
                NotificationItem item2 = (NotificationItem) obj;
                boolean is = Intrinsics.areEqual(item2.packageUser, appTarget) && !item2.equals(notificationItem);
                if (is) {
                    boolean has = Intrinsics.areEqual(item2.notification.getGroup(), group);
                    if (has) {
                        groupItems.add(obj);
                    }
                }
            }
            NotificationItem firstOrNull = (NotificationItem) CollectionsKt.firstOrNull(groupItems);
            if (firstOrNull != null && firstOrNull.isGroupSummary) {
                cancelBatchedNotification(firstOrNull, false);
            }
        }
    }

    @Override
    public final AlertDialogHandle buildTip(LauncherEvent event, AlertContext context) {
        // Only the batch-arrived event is supported; any other event throws.
        if (event != LauncherEvent.NOTIFICATION_BATCH_ARRIVED) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return CardBuilder.build$default((CardBuilder) context.builder, context, R.string.notification_summary_arrived, null, R.string.button_show,
                R.drawable.ic_ip_act_inbox, null, new ActionDispatcher8(23, this), 212);
    }

    @Override
    public final boolean shouldShowTip(LauncherEvent event) {
        if (event != LauncherEvent.NOTIFICATION_BATCH_ARRIVED) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The tip appears only while the full summary is posted, not the reminder.
        return this.summaryPosted && !this.isReminder;
    }

    /**
     * apply updates the in-memory preferences at once, so nextBatchTime can read the new time back
     * immediately even though the disk write happens later.
     */
    public final void saveLastCheckTime() {
        long j = System.currentTimeMillis();
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putLong("dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME", j);
        edit.apply();
    }

    /**
     * Runs the batching rules again over every notification the listener currently holds, so
     * changed settings or group membership take effect on notifications already showing.
     */
    public final void rebatchAll() {
        Iterator<NotificationItem> it = this.notificationListener.registry.getItems().iterator();
        while (it.hasNext()) {
            handleNotification((NotificationItem) it.next());
        }
        if (FeatureFlags.DAILY_BATCHING) {
            CacheRefreshJob job = new CacheRefreshJob(1, this);
            LaunchDefaults.launch$default(this.coroutineScope, null, null, job, 3, null);
        }
    }

    /**
     * Collects the itemInfo of each entry in the batch group into a set that shouldBatch checks
     * against the item's package/user; duplicates collapse.
     */
    public final Set buildBatchUserIds() {
        Iterable group = this.batchGroup;
        Collection userIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(group, 10));
        for (Object item
                : group) {
            userIds.add(((AppItem) item).itemInfo);
        }
        return CollectionsKt.toSet(userIds);
    }

    public final long nextBatchTime(long now) {
        // The current time is the default, so a missing stored value is treated as "last check
        // now" and stored by the branch below.
        long lastTime = this.preferences.getLong("dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME", now);
        if (lastTime == now) {
            saveLastCheckTime();
        }
        // Six hours after the last check, rounded to the nearest full hour.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(lastTime);
        // Worked examples: a last check at 09:40 has minute 40 ≥ 30, so 7 hours are added to give
        // 16:40, and zeroing the minutes gives 16:00. A last check at 09:10 gives 15:10, which
        // becomes 15:00. The hour is the local hour of the default time zone.
        cal.add(Calendar.HOUR_OF_DAY, cal.get(Calendar.MINUTE) >= 30 ? 7 : 6);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * Returns true when the notification was cancelled or held back, and false otherwise,
     * including when a snooze throws.
     */
    public final boolean handleNotification(NotificationItem notificationItem) {
        StatusBarNotification statusBarNotification = notificationItem.statusBarNotification;
        boolean is = isOwnNotification(statusBarNotification);
        NotificationListener notificationListener = this.notificationListener;
        CoroutineScope cs = this.coroutineScope;
        if (is) {
            long now = System.currentTimeMillis();
            long next = nextBatchTime(now);
            // When the launcher's own notification reappears early, it is snoozed again until the
            // batch time. For example, with now at 14:00 and the batch at 15:00, it is snoozed for
            // 3,600,000 ms.
            if (next > now) {
                notificationListener.snoozeNotification(statusBarNotification.getKey(),
                        next - now);
                return false;
            }
            // Once the batch time has passed, a reminder is taken down. A full summary returns
            // false and stays.
            if (this.isReminder) {
                clearBatch();
                CacheRefreshJob job = new CacheRefreshJob(3, this);
                LaunchDefaults.launch$default(cs, null, null, job, 3, null);
                return false;
            }
        } else {
            ArrayList<NotificationItem> arrayList = this.pendingNotifications;
            NotificationItem match = null;
            if (!arrayList.isEmpty()) {
                Iterator<NotificationItem> it = arrayList.iterator();
                while (true) {
                    if (!it.hasNext()) break;
                    NotificationItem item = (NotificationItem) it.next();
                    boolean has = Intrinsics.areEqual(item, notificationItem);
                    if (has) {
                        match = item;
                        break;
                    }
                }
            }
            // The match is removed from the queue whether or not the times agree. With an
            // unchanged `when`, the returning notification is cancelled instead of shown. With a
            // changed `when`, it is treated as new and checked for batching again.
            if (match != null) {
                arrayList.remove(match);
                if (match.notification.when == notificationItem.notification.when) {
                    notificationListener.cancelNotification(match.statusBarNotification.getKey());
                    return true;
                }
            }
            if (shouldBatch(notificationItem)) {
                try {
                    notificationListener.snoozeNotification(statusBarNotification.getKey(),
                            CHECK_INTERVAL_MILLIS);
                    notificationListener.setItemState(-4, notificationItem);
                    // A full summary already in the shade is refreshed only when this
                    // notification's app is missing from it. Otherwise a reminder is posted with
                    // no subtext.
                    if (this.summaryPosted && !this.isReminder) {
                        boolean contains = this.batchedKeys.contains(notificationItem.packageUser);
                        if (!contains) {
                            CacheRefreshJob job2 = new CacheRefreshJob(3, this);
                            LaunchDefaults.launch$default(cs, null, null, job2, 3, null);
                        }
                    } else {
                        postSummaryNotification(null, true, false);
                    }
                } catch (Exception e) {
                    // The batch section below is not notified when holding the notification fails.
                    ErrorLogger.log(e);
                    return false;
                }
                AppListLoader appListLoader = this.groupState;
                if (appListLoader != null) {
                    NotificationBatchSection notificationBatchSection = appListLoader.pendingRequest;
                    if (notificationBatchSection != null) {
                        LaunchDefaults.launch$default(notificationBatchSection.scope, null, null, new RemoveJob(notificationBatchSection), 3, null);
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (Intrinsics.areEqual(str, "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS")) {
            this.batchSilentNotifications = sharedPreferences.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false);
            rebatchAll();
        } else if (Intrinsics.areEqual(str, "dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH")) {
            this.excludeConversations = sharedPreferences.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true);
            rebatchAll();
        }
    }

    /**
     * With z set, the summary or reminder is cleared before unregistering. Under daily batching a
     * follow-up job is also started. Unregistering happens in every case.
     */
    public final void release(boolean z) {
        if (z && FeatureFlags.DAILY_BATCHING) {
            clearBatch();
            CacheRefreshJob job = new CacheRefreshJob(2, this);
            LaunchDefaults.launch$default(this.coroutineScope, null, null, job, 3, null);
        }
        // Switched off without daily batching: the summary or its reminder leaves the shade as well.
        if (z && !FeatureFlags.DAILY_BATCHING) {
            clearBatch();
        }
        ((BatchStore) this.notificationSource).unregister(this);
        this.preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    public final void postSummaryNotification(String str, boolean z, boolean z2) {
        Context context = this.context;
        String string = context.getString(R.string.notification_summary);
        // The channel is created again on every post, which keeps its name in step with the
        // current string resource.
        NotificationChannel notificationChannel = new NotificationChannel("batch_reminder", string, 3);
        notificationChannel.setShowBadge(false);
        SummaryNotifier summaryNotifier = this.summaryNotifier;
        ChannelManager channelManager = (ChannelManager) summaryNotifier.channelProvider.getValue();
        if (Build.VERSION.SDK_INT >= 26) {
            AndroidCompat.createNotificationChannel(channelManager.manager, notificationChannel);
        } else {
            channelManager.getClass();
        }
        NotificationCompatBuilder notificationCompatBuilder = new NotificationCompatBuilder(context, "batch_reminder");
        // z true builds the reminder: a clock icon, the arrival time as text, and it stays after a
        // tap. Otherwise the summary gets an inbox icon, the next batch time as its timestamp,
        // auto-cancel, and a tap that opens the batched list.
        if (z) {
            notificationCompatBuilder.notification.icon = R.drawable.ic_clock_niagara_river;
            notificationCompatBuilder.contentText = NotificationCompatBuilder.toSafeText(buildArrivalText());
            notificationCompatBuilder.autoCancel = false;
        } else {
            long now = System.currentTimeMillis();
            long nextTime = nextBatchTime(now);
            notificationCompatBuilder.notification.icon = R.drawable.ic_inbox_niagara_river;
            notificationCompatBuilder.contentText = NotificationCompatBuilder.toSafeText(context.getText(R.string.notification_summary_arrived));
            notificationCompatBuilder.notification.when = nextTime;
            notificationCompatBuilder.autoCancel = true;
            Intent intent = new Intent(context, BatchedNotificationsActivity.class);
            intent.setFlags(268468224);
            notificationCompatBuilder.contentIntent = PendingIntent.getActivity(context, 0, intent,
                    FeatureFlags.IMMUTABLE_INTENTS ? 67108864 : 0);
        }
        // The reminder, or a summary refresh requested through z2, does not sound again when it
        // replaces an existing one.
        if (z || z2) {
            notificationCompatBuilder.onlyAlertOnce = true;
        }
        notificationCompatBuilder.subText = NotificationCompatBuilder.toSafeText(str);
        notificationCompatBuilder.setFlag(8,
                true);
        notificationCompatBuilder.setFlag(2,
                true);
        notificationCompatBuilder.priority = 1;
        notificationCompatBuilder.category = "reminder";
        notificationCompatBuilder.ongoing = false;
        notificationCompatBuilder.channelId = "batch_reminder";
        notificationCompatBuilder.visibility = 0;
        notificationCompatBuilder.color = ColorResolver.resolveColor(context, R.color.niagara_river);
        Notification base = notificationCompatBuilder.build();
        summaryNotifier.post(WidgetNotificationKind.NOTIFICATION_SUMMARY, base);
        // These flags are set only after posting; shouldShowTip and handleNotification read them.
        this.summaryPosted = true;
        this.isReminder = z;
        this.eventBus.register(LauncherEvent.NOTIFICATION_BATCH_ARRIVED, this);
    }

    /**
     * Returns null once the batch time has passed. For example, now at 15:05 and a batch at 15:00
     * leaves the reminder with no text.
     */
    public final String buildArrivalText() {
        long now = System.currentTimeMillis();
        long nextTime = nextBatchTime(now);
        if (now > nextTime) {
            return null;
        }
        String formattedTime = ((ArrivalFormatter) this.timeFormatter).format(nextTime);
        return this.context.getString(R.string.notification_summary_arrives_at, formattedTime);
    }
}
