package app.launcher;

import android.view.View;

/**
 * Long-clicks on a row of a batched-notifications section (WidgetStackAdapter, kind 0): a
 * notification row opens its notification channel's settings (NotificationItem.openChannelSettings,
 * with the user profiles the row carries); other rows take no long press.
 */
public final class ViewLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final IconSource source;
    public final WidgetStackAdapter adapter;

    public ViewLongClickListener(int kind, IconSource source, WidgetStackAdapter adapter) {
        this.kind = kind;
        this.source = source;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        ListItem3 item = this.adapter.getItemFor(this.source);
        if (!(item instanceof PendingGroup)) {
            return false;
        }
        PendingGroup row = (PendingGroup) item;
        return NotificationItem.openChannelSettings(row.key.item, (Marker6) row.extra, view);
    }
}
