/*
 * Shows the loader's notification entries as batches in a swipeable list and rebuilds that list
 * from the loader's state. buildItems groups the loader's previousItems by groupKey. It emits the
 * section header, then for each group a BatchHeaderItem followed by one PendingGroup row per kept
 * child. While building, it records the expanded row in the loader's loadState. The constructor
 * registers the section as a time listener and as the loader's pendingRequest; onDestroy removes
 * both. perform starts a RemoveJob on the section's coroutine scope.
 */
package app.launcher;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.SortedList;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;

public final class NotificationBatchSection extends LauncherSection implements
        Action {

    public final WidgetStackAdapter adapter;
    public final SectionHeaderItem header;
    /**
     * Every row built in buildItems gets this bundle's parentInfo, adActionParams, icon and
     * providerInfo.
     */
    public final ComponentBundle2 sharedState;
    public final AppConfigProvider notifier;

    public NotificationBatchSection(
            CoroutineScope2 coroutineScope,
            AppListLoader batchingManager,
            ApiClient2 widgetProvider,
            final ComponentBundle2 sharedState,
            AppConfigProvider notifier,
            ResourceLoader imageLoader,
            SurveyStepNine stackController,
            ResourceLoader appWidgetHelper,
            BatchNotificationManager pinnedCollectionHelper) {

        // headerTitle, used just below, is inherited from LauncherSection, so the header can only
        // be built after this call.
        super(coroutineScope, batchingManager, widgetProvider, R.string.notification_summary_arrived, 0x30);
        this.sharedState = sharedState;
        this.notifier = notifier;
        adapter = new WidgetStackAdapter(imageLoader, stackController, appWidgetHelper);

        header = new SectionHeaderItem(
                headerTitle,
                new DialogStepRunner(11, batchingManager, this)
        );
        ((SortedList) adapter.items).replaceAll(buildItems());
        // The swipe callback works on the same adapter the RecyclerView is given below.
        ItemTouchHelper itemTouchHelper =
                new ItemTouchHelper(
                        new ItemSwipeCallback(
                                adapter, pinnedCollectionHelper
                        )
                );
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        AppConfigProvider appConfigProvider = (AppConfigProvider) notifier;
        appConfigProvider.timeListeners.addListener(this);
        // Its screen gone without it finished (made again, closed by the system): its list no longer reloads each minute.
        activity.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (owner, event) -> {
            if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
                appConfigProvider.timeListeners.removeListener(this);
            }
        });

        // Stays set until onDestroy clears it.
        batchingManager.pendingRequest = this;
    }

    /**
     * Groups keep the order in which their key first appears (LinkedHashMap). For example, entries
     * keyed A, B, A give group A with the first and third entries, then group B. Each group holds
     * at least one entry.
     */
    public final ArrayList buildItems() {
        ArrayList<Object> itemList = new ArrayList<>();
        AppListLoader batchingManager = (AppListLoader) entry;
        final Iterable<NotificationEntry> connectedImages = batchingManager.previousItems;
        LinkedHashMap<String, List<NotificationEntry>> imageGroups = new LinkedHashMap<>();
        for (NotificationEntry image : connectedImages) {
            String key = image.groupKey;
            List<NotificationEntry> group = imageGroups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                imageGroups.put(key, group);
            }
            group.add(image);
        }
        // Read once before the loop, so rows marked expanded later in this pass do not change
        // which item counts as expanded.
        final PendingGroup pendingGroup = batchingManager.loadState;

        itemList.add(this.header);
        for (Map.Entry<String, List<NotificationEntry>> entry : imageGroups.entrySet()) {
            List<NotificationEntry> images = entry.getValue();
            SwitchingHandler notificationExpandedListener = new SwitchingHandler(1, this, NotificationBatchSection.class, "onNotificationExpandedStateChanged", "onNotificationExpandedStateChanged(Lbitpit/launcher/notification/batching/BatchedNotificationHsi;)V", 0, 0, 2);

            ComponentBundle2 launcher2 = this.sharedState;
            Context context = this.context;


            // A copy, so that sorting and filtering leave images untouched for the summary search
            // below.
            List<NotificationEntry> children = new ArrayList<>(images);

            if (children.size() > 1) {
                CollectionsKt.sortWith(children, new SortKeyFunction(7));
            }

            // Taken after sorting but before retainAll, so the representative can be an entry the
            // filter then drops.
            NotificationEntry representative = (NotificationEntry) CollectionsKt.first(children);
            CollectionsKt.retainAll(children, new ActionDispatcher3(6));

            // A lone child needs no summary; otherwise the summary is the first original entry marked as one.
            NotificationEntry summary = null;
            if (children.size() != 1) {
                for (NotificationEntry image : images) {
                    if (image.item.isGroupSummary) {
                        summary = image;
                        break;
                    }
                }
            }

            List<Object> currentBatch = new ArrayList<>(children.size() + 1);

            // A group whose children were all filtered out adds nothing, not even a batch header.
            boolean isLevelBatch = !children.isEmpty();
            if (isLevelBatch) {
                int childCount = children.size();
                String content = representative.item.getContent().text;
                // The summary's own summaryText wins. Without it, the child count is used, unless
                // there is exactly one child. For example, with no summary, three children and
                // content "Hi", s is first "3" and is then joined with "Hi" through the
                // concatenation_middot resource.
                CharSequence s = summary != null && summary.viewData != null ? summary.viewData.summaryText : null;
                if (s == null) {
                    s = childCount == 1 ? null : String.valueOf(childCount);
                }
                if (s != null && s.length() != 0) {
                    s = content == null || content.length() == 0 ? s : ErrorLogger.joinStrings(context, R.string.concatenation_middot, 0, 0, content, s, 6);
                } else {
                    // With one child and no summary text, the header shows just the
                    // representative's content.
                    s = content;
                }
                // Content can itself be null, so the header text falls back to empty.
                if (s == null) {
                    s = "";
                }
                // Clicking the batch header acts on the representative's item, not on a particular
                // child.
                ItemClickAction headerAction = new ItemClickAction(1, representative.item);
                currentBatch.add(new BatchHeaderItem(s, headerAction));
                for (NotificationEntry image : children) {
                    // A child is marked (expanded) when its item is the one of the loader's load
                    // state; with no load state, it is compared against null.
                    PendingGroup row = new PendingGroup(image, new PairKeyComparator(representative.item, image.item), notificationExpandedListener, image.item.equals(pendingGroup != null ? pendingGroup.key.item : null), launcher2.parentInfo, launcher2.adActionParams, launcher2.icon, launcher2.providerInfo);
                    // The expanded row the list now holds is the one the next toggle collapses (SwitchingHandler 2), not the one it replaced.
                    if (row.active) {
                        batchingManager.loadState = row;
                    }
                    currentBatch.add(row);
                }
            }
            // May add nothing, when the group was filtered empty.
            CollectionsKt.addAll(itemList, currentBatch);
        }
        return itemList;
    }

    @Override
    public final void perform() {
        // Starts RemoveJob on the section's scope and returns at once without waiting for it.
        LaunchDefaults.launch$default(scope, null, null, new RemoveJob(this), 3, null);
    }

    @Override
    public final void onDestroy() {
        // Undoes both registrations made in the constructor before the superclass teardown runs.
        AppConfigProvider appConfigProvider = (AppConfigProvider) notifier;
        CallbackList listeners = appConfigProvider.timeListeners;
        listeners.removeListener(this);

        AppListLoader batchingActivity = (AppListLoader) entry;
        batchingActivity.pendingRequest = null;
        super.onDestroy();
    }
}
