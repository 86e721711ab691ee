package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;

/**
 * Platform fields of newer API levels read and written in one place: widget features (API 28),
 * target cell height (API 31), the 16-bit float bitmap config (API 26) and a configuration's
 * screen layout.
 */
public final class ConfigurationWriter {
    private ConfigurationWriter() {
    }

    public static int getWidgetFeatures(AppWidgetProviderInfo info) {
        return info.widgetFeatures;
    }

    public static int getTargetCellHeight(AppWidgetProviderInfo info) {
        return info.targetCellHeight;
    }

    public static Bitmap.Config rgbaF16() {
        return Bitmap.Config.RGBA_F16;
    }

    public static void setScreenLayout(Configuration configuration, int screenLayout) {
        configuration.screenLayout = screenLayout;
    }
}
