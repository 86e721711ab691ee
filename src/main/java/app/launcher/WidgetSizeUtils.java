package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Rect;

/**
 * Widget size helpers.
 */
public final class WidgetSizeUtils {
    private WidgetSizeUtils() {
    }

    /**
     * The sizes a widget can be resized between, in pixels: left and top hold the smallest width
     * and height, right and bottom the largest. A widget that cannot be resized stays at the
     * provider's default size; a resizable one without a stored size of its own ({@code useDefaultSize})
     * is shown at the home list's size all the same, so it is bounded as the others.
     */
    public static Rect computeResizeBounds(AppWidgetProviderInfo info, Context context, boolean useDefaultSize) {
        if (info.resizeMode == AppWidgetProviderInfo.RESIZE_NONE) {
            return new Rect(info.minWidth, info.minHeight, info.minWidth, info.minHeight);
        }
        int minWidth = info.minResizeWidth > 0 ? info.minResizeWidth : info.minWidth;
        int minHeight = info.minResizeHeight > 0 ? info.minResizeHeight : info.minHeight;
        // Kept by widget id while the launcher runs (WidgetViewHolder), so not bounded by the window of the moment:
        // a home in a narrow window (split screen) widened again shows the widget wider than that window was.
        int maxWidth = FeatureFlags.isAtLeastS && info.maxResizeWidth > 0 ? info.maxResizeWidth : Integer.MAX_VALUE;
        int maxHeight = FeatureFlags.isAtLeastS && info.maxResizeHeight > 0 ? info.maxResizeHeight : Integer.MAX_VALUE;
        return new Rect(minWidth, minHeight, Math.max(minWidth, maxWidth), Math.max(minHeight, maxHeight));
    }
}
