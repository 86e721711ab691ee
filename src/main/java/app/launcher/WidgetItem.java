package app.launcher;

import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RemoteViews;

import dralalio.launcher.R;
import org.koin.java.KoinJavaComponent;

/**
 * The view of a bound home widget. A press held for the long-press timeout performs a long click,
 * so the widget opens its options like any other home item.
 */
public class WidgetItem extends AppWidgetHostView implements WidgetView {
    public ClassSourceRecord widgetItemInfo;
    public WidgetViewHolder container;
    public final LongPressTracker longPressTracker;

    public WidgetItem(Context context) {
        super(context);
        this.longPressTracker = new LongPressTracker(this, this);
    }

    public final ClassSourceRecord getWidgetItemInfo() {
        return this.widgetItemInfo;
    }

    public final void setWidgetContainer(WidgetViewHolder container) {
        this.container = container;
    }

    /**
     * Shows the default view until the host hands the widget's views again, as after the host's
     * binder failed.
     */
    public final void rebind() {
        updateAppWidget(null);
        requestLayout();
    }

    public static void applyViews(WidgetItem widgetItem, RemoteViews views) {
        widgetItem.updateAppWidget(views);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Once the hold opened the widget's options, the rest of the press is taken from the widget's
        // content (it gets a cancel), so the release doesn't tap it too.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN && longPressTracker.lock instanceof LongPressCallback
                && ((LongPressCallback) longPressTracker.lock).performed) {
            longPressTracker.cancel();
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                longPressTracker.cancel();
                LongPressCallback callback = new LongPressCallback(this);
                longPressTracker.lock = callback;
                longPressTracker.pending = true;
                postDelayed(callback, longPressTracker.timeout);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                longPressTracker.cancel();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * A press the widget's content does not take goes on to its page, whose own long click holds it: the widget hears
     * no more of it (not its release), so its hold timer stops here, else it opened the options after a tap or a swipe.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean taken = super.dispatchTouchEvent(event);
        if (!taken) {
            longPressTracker.cancel();
        }
        return taken;
    }

    @Override
    public final View asView() {
        return this;
    }

    @Override
    public void bindItem(ClassSourceRecord widgetItem, ErrorLogger errorLogger) {
        this.widgetItemInfo = widgetItem;
    }

    @Override
    public void applyPadding() {
        if (widgetItemInfo == null) {
            return;
        }
        int padding = getResources().getDimensionPixelSize(
                widgetItemInfo.isPopup() ? R.dimen.popup_item_padding : R.dimen.home_widget_padding);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Takes the size of the widget's root view less its padding, within the resize bounds the view holder keeps by
     * widget id (WidgetHostManager.sizes), and tells it to the widget's app in dp (its options' width
     * and height), as a widget host does, so the app lays its views out for it.
     */
    @Override
    public void updateWidgetSize(View appWidgetHostView) {
        Rect bounds = ((WidgetHostManager) KoinJavaComponent.get(WidgetHostManager.class)).sizes.get(getAppWidgetId());
        if (bounds != null) {
            float density = getResources().getDisplayMetrics().density;
            // The widget's content has the root view's size less this view's padding (applyPadding), as
            // the platform's host view takes it when it picks the widget's layout for its size.
            int shownWidth = appWidgetHostView.getWidth() - getPaddingLeft() - getPaddingRight();
            int shownHeight = appWidgetHostView.getHeight() - getPaddingTop() - getPaddingBottom();
            int width = Math.round(Math.max(bounds.left, Math.min(bounds.right, shownWidth)) / density);
            int height = Math.round(Math.max(bounds.top, Math.min(bounds.bottom, shownHeight)) / density);
            AppWidgetManager manager = AppWidgetManager.getInstance(getContext());
            Bundle options = new Bundle(manager.getAppWidgetOptions(getAppWidgetId()));
            // Only a changed size is told: each telling has the app lay its views out again.
            if (options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) != width || options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT) != height) {
                options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, width);
                options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, width);
                options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, height);
                options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, height);
                manager.updateAppWidgetOptions(getAppWidgetId(), options);
            }
        }
        requestLayout();
    }
}
