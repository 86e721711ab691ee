/*
 * Static helpers that forward straight to the matching ViewGroup methods.
 */
package app.launcher;

import android.view.ViewGroup;

public abstract class ViewGroupUtils {
    public static void setSuppressLayout(ViewGroup viewGroup, boolean z) {
        viewGroup.suppressLayout(z);
    }

    public static int getChildDrawingOrder(ViewGroup viewGroup, int i) {
        return viewGroup.getChildDrawingOrder(i);
    }
}
