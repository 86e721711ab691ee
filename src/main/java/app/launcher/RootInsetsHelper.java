package app.launcher;

import android.view.View;
import android.view.WindowInsets;

/** The insets of a view's window (androidx's WindowInsetsCompat.Api23Impl). */
public final class RootInsetsHelper {
    private RootInsetsHelper() {
    }

    /** The root window's insets, or null when the view has none (it is not attached). */
    public static WindowInsetsCompat getRootWindowInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        if (insets == null) {
            return null;
        }
        WindowInsetsCompat compat = new WindowInsetsCompat(insets);
        compat.mImpl.setRootWindowInsets(compat);
        compat.mImpl.setRootView(view.getRootView());
        return compat;
    }
}
