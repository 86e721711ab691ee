/*
 * Handles clicks for three unrelated views, picking the behaviour and the casts of its four
 * objects from kind.
 */
package app.launcher;

import android.app.PendingIntent;
import android.view.View;

import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Ref;

/**
 * The four objects mean different things per kind: 0 is a notification action, 1 relaunches a
 * screenshot job, and any other value opens the text as a link and runs the preview binder.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Object first;
    public final Object fourth;
    public final int kind;
    public final Object second;
    public final Object third;

    public ClickHandler(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NotificationItem notificationItem = (NotificationItem) this.first;
                DeviceStateProvider deviceStateProvider = (DeviceStateProvider) this.second;
                ViewData viewData = (ViewData) this.third;
                NotificationAction action = (NotificationAction) this.fourth;
                // Throws NullPointerException at once if the notification item is null.
                notificationItem.getClass();
                ActiveEntry activeEntry = viewData.activeEntry;
                // When the action's key matches the active entry, the entry goes to the registered
                // handlers and no pending intent is sent.
                if (activeEntry != null && Intrinsics.areEqual(action.key, activeEntry.key)) {
                    ArrayList arrayList = ((DefaultDeviceStateProvider) deviceStateProvider).registry.handlers;
                    if (arrayList.isEmpty()) {
                        return;
                    }
                    int size = arrayList.size() - 1;
                    if (size >= 0) {
                        // offer the entry to the handlers from last to first until one takes it
                        boolean handled = false;
                        // Walks the indices down to 0. After one handler returns true,
                        // short-circuit evaluation skips handle() for the rest. For example, with
                        // three handlers, index 2 is offered first, then 1 and then 0.
                        while (true) {
                            int next = size - 1;
                            EntryHandler entryHandler = (EntryHandler) arrayList.get(size);
                            if (!handled && entryHandler.handle(activeEntry, null)) {
                                handled = true;
                            }
                            if (next < 0) {
                                return;
                            }
                            size = next;
                        }
                    } else {
                        return;
                    }
                } else {
                    // If the action has no pending intent, the click does nothing.
                    PendingIntent pendingIntent = action.pendingIntent;
                    if (pendingIntent != null) {
                        PinRequestReader.sendPendingIntent(notificationItem.context, view, pendingIntent, null);
                        return;
                    }
                    return;
                }
            case 1:
                Ref.ObjectRef objectRef = (Ref.ObjectRef) this.first;
                HomeActivity homeActivity = (HomeActivity) this.second;
                Ref.ObjectRef objectRef2 = (Ref.ObjectRef) this.third;
                ScreenshotHelper screenshotHelper = (ScreenshotHelper) this.fourth;
                // Cancels the job from the previous click before launching a new one. The new job
                // is stored in the same ref so the next click can cancel it in turn.
                kotlinx.coroutines.Job itemCallback2 = (kotlinx.coroutines.Job) objectRef.element;
                if (itemCallback2 != null) {
                    itemCallback2.cancel(null);
                }
                // The job runs in the activity's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed.
                objectRef.element = LaunchDefaults.launch$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(homeActivity), null, null, new SharedSuspendLambda(objectRef2, screenshotHelper, homeActivity, null, 18), 3, null);
                return;
            default:
                ItemHolder2 itemHolder2 = (ItemHolder2) this.first;
                String text = (String) this.second;
                PreviewBinder previewBinder = (PreviewBinder) this.third;
                View anchor = (View) this.fourth;
                // Opens the text as a link first, then runs the binder with the holder and anchor,
                // and dismisses the holder last.
                ByteArrayFormatter.openUrl(itemHolder2.context, text);
                previewBinder.invoke(itemHolder2, anchor);
                itemHolder2.dismiss();
                return;
        }
    }
}
