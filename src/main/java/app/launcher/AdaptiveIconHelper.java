package app.launcher;

import android.graphics.drawable.AdaptiveIconDrawable;

/** Narrows an icon list element to the adaptive icon it holds. */
public final class AdaptiveIconHelper {
    private AdaptiveIconHelper() {
    }

    /** Returns the element as an AdaptiveIconDrawable; elements of any other type fail the cast. */
    public static AdaptiveIconDrawable asAdaptiveIcon(Object item) {
        return (AdaptiveIconDrawable) item;
    }
}
