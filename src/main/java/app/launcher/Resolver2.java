/*
 * Chooses how an item state is presented from notifications. It looks up the item's own
 * notification, loads its feed and gathers other AppItem2 entries there that have a notification.
 * If any exist the unwrapped state becomes a GroupedItemState; if not but the item has a
 * notification, a ViewNodeItem; otherwise the unwrapped state is returned. Span and offset come
 * from a SpannedItemState, else default to 1 and 0.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 根据条目的通知及其关联条目，把状态包装为 GroupedItemState 或 ViewNodeItem；两者都没有时返回原状态。
 */
public final class Resolver2 implements LogAction {

    public final DeviceStateProvider parent;
    public final ResolveDispatcher next;
    public final EventDaoProvider evaluator;

    public Resolver2(DeviceStateProvider parent, EventDaoProvider dao, ResolveDispatcher next) {
        this.parent = parent;
        this.evaluator = dao;
        this.next = next;
    }

    public final ItemState resolve(ItemState stateMachine) {
        AppItem context = stateMachine.item;
        // parent must be a DefaultDeviceStateProvider and evaluator a DefaultEventDaoProvider, or
        // these casts throw ClassCastException.
        NotificationItem currentNotify = ((DefaultDeviceStateProvider) this.parent).itemFor(context);
        // The new wrapper is built around the underlying state, not around an existing wrapper.
        ItemState original = (stateMachine instanceof WrappedItemState) ? 
                ((WrappedItemState) stateMachine).unwrap() : stateMachine;
        FeedList feedItems = ((DefaultEventDaoProvider) this.evaluator).loadFeed(context, true);
        ResolveDispatcher deviceStateProvider = this.next;
        
        // A null feed skips grouping and goes straight to the single-notification case.
        if (feedItems != null) {
            List<kotlin.Pair> actionHolders = new ArrayList<>();
            for (int i = 0; i < feedItems.items.size(); i++) {
                AppItem appItem = (AppItem) feedItems.items.get(i);
                kotlin.Pair potentialActionHolder;
                
                if (appItem instanceof AppItem2) {
                    NotificationItem nextNotify = ((DefaultDeviceStateProvider) this.parent).itemFor(appItem);
                    // Entries with the same itemInfo as the item are skipped so it is not grouped
                    // with itself; areEqual treats two nulls as equal.
                    if (nextNotify != null && !Intrinsics.areEqual(appItem.itemInfo, context.itemInfo)) {
                        potentialActionHolder = new kotlin.Pair(appItem, nextNotify);
                    } else {
                        potentialActionHolder = null;
                    }
                } else {
                    potentialActionHolder = null;
                }
                
                if (potentialActionHolder != null) {
                    actionHolders.add(potentialActionHolder);
                }
            }

            // An empty list also falls through, even when a feed was loaded.
            if (!actionHolders.isEmpty()) {
                int i;
                int i2;
                if (original instanceof SpannedItemState) {
                    SpannedItemState state = (SpannedItemState) original;
                    i = state.span;
                    i2 = state.offset;
                } else {
                    // A state without span data occupies one cell at offset 0.
                    i = 1;
                    i2 = 0;
                }
                return new GroupedItemState(original, currentNotify, actionHolders, i, i2, this.parent, deviceStateProvider);
            }
        }

        if (currentNotify != null) {
            int i3;
            int i4;
            if (original instanceof SpannedItemState) {
                SpannedItemState state = (SpannedItemState) original;
                i3 = state.span;
                i4 = state.offset;
            } else {
                i3 = 1;
                i4 = 0;
            }
            return new ViewNodeItem(original, currentNotify, i3, i4, this.parent, deviceStateProvider);
        }

        return original;
    }
}
