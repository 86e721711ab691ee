package app.launcher;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * View helpers: inflating a row layout for a parent, a view's bounds on screen and its height.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    /** Inflates layoutRes with the parent's layout params, without attaching it. */
    public static View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /** The view's bounds in screen coordinates. */
    public static Rect getViewBounds(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /** Sets the view's layout height, keeping its other layout params. */
    public static void loadPreview(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /** Gives a purchase button the style's colours; a null style keeps its own. */
    public static void applyButtonStyle(TextView button, ButtonStyle style) {
        if (style != null) {
            button.setBackgroundColor(style.backgroundColor);
            button.setTextColor(style.textColor);
        }
    }

    /**
     * The app configuration SettingsStore takes when it loads; a static the shrinker moved here.
     * No file sets it yet, so SettingsStore.store stays unset (nothing reads it).
     */
    public static AppConfig config;
}
