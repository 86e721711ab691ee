package app.launcher;

import android.view.View;

/**
 * A tap on a list row; kind picks what it does with target. Kind 1: the notification (target)
 * opens what it was posted for, its content intent, when it has one (NotificationItem.launchContent).
 */
public final class ItemClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ItemClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (this.kind != 1) {
            throw new IllegalStateException("No click action of kind " + this.kind);
        }
        // As a tap on a home preview: the content opens, and an auto-cancel notification is cancelled (a held one leaves its batch).
        ((NotificationItem) this.target).launchContent(null, view, false);
    }
}
