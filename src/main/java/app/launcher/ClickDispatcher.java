package app.launcher;

import android.view.View;

import java.util.ArrayList;

// One click listener shared by many screens; the type selects which target action runs.
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View v) {
        // Each case casts target to a different type, so a dispatcher must be built with the type
        // number that matches its target or the cast throws ClassCastException.
        switch(this.type) {
            case 9: {
                PopupManager popupManager = (PopupManager)this.target;
                DeviceStateProvider itemRegistry = popupManager.itemRegistry;
                AppTarget key = popupManager.selectedView.itemInfo;
                DeviceStateProvider.Group notificationItem = itemRegistry.lookup(key);
                if(notificationItem != null) {
                    java.util.List items = notificationItem.children;
                    if(items != null) {
                        // Iterates over a copy because dismissing an item may change the original
                        // list during the loop.
                        for(Object item: new ArrayList(items)) {
                            ((NotificationItem)item).dismiss(itemRegistry);
                        }
                    }
                }
                return;
            }
            case 13: {
                BottomSheetDialogBase bottomSheet = (BottomSheetDialogBase)this.target;
                // A tap on the backdrop dismisses the sheet; a second one while it hides is ignored.
                if(!bottomSheet.isDismissing) {
                    bottomSheet.dismiss();
                }
                return;
            }
            default: {
                // Callers build only types 9 and 13; the others stand in ClickDispatcherOrphans.
                throw new IllegalArgumentException("No case " + this.type);
            }
        }
    }
}