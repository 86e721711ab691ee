package app.launcher;

import android.content.Context;
import android.widget.RemoteViews;

/**
 * Stands in for a widget while its views may not be created yet (the host is not listening): it
 * draws the deferred-widget background and keeps the latest views the host hands it, for the real
 * widget view that replaces it.
 */
public final class PlaceholderItem extends WidgetItem {
    public RemoteViews pendingViews;

    public PlaceholderItem(Context context) {
        super(context);
    }

    @Override
    public void updateAppWidget(RemoteViews remoteViews) {
        this.pendingViews = remoteViews;
    }
}
