package app.launcher;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ViewGroup;

/**
 * A launcher screen (BaseActivity) as the sheets, popups and dialogs it hosts see it: they are
 * added to its root view, and drawn differently over a translucent theme.
 */
public interface CoroutineScope2 {
    /** The view group at the root of the screen's layout. */
    ViewGroup getRootView();

    Resources.Theme getTheme();

    /** The view group sheets and their backdrops are added to: the screen's root. */
    default ViewGroup getDialogRoot() {
        return getRootView();
    }

    /** Whether the screen's theme is translucent, so the screen shows over what lies below it. */
    default boolean isTransparentTheme() {
        TypedArray attributes = getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        try {
            return attributes.getBoolean(0, false);
        } finally {
            attributes.recycle();
        }
    }
}
