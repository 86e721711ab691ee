/*
 * Supplies window bounds and screen density for an activity, either straight from WindowManager's
 * current window metrics or through the default WindowBoundsProviders source wrapped in androidx
 * Bounds.
 */
package app.launcher;

import android.app.Activity;
import android.graphics.Rect;
import android.view.WindowManager;

import androidx.window.core.Bounds;

import dralalio.launcher.ui.HomeActivity;

public final class WindowMetricsHelper implements WindowBoundsProvider, BoundsFactory {
    public static final WindowMetricsHelper INSTANCE = new WindowMetricsHelper();
    public static final WindowMetricsHelper ALT_INSTANCE = new WindowMetricsHelper();

    @Override
    public BoundsResult computeBounds(HomeActivity context, DensityResolver densityDelegate) {
        // getCurrentWindowMetrics exists from API level 30, so computeBounds and getWindowBounds
        // need that level; density comes from the display metrics, not from densityDelegate.
        WindowManager wm = context.getSystemService(WindowManager.class);
        float density = context.getResources().getDisplayMetrics().density;
        return new BoundsResult(wm.getCurrentWindowMetrics().getBounds(), density);
    }

    @Override
    public Rect getWindowBounds(Activity activity) {
        WindowManager wm2 = activity.getSystemService(WindowManager.class);
        return wm2.getCurrentWindowMetrics().getBounds();
    }

    @Override
    public BoundsResult computeBoundsWithDensity(Activity activity, DensityResolver densityResolver) {
        // Here the bounds come from the default provider and the density from the supplied
        // resolver, rather than from WindowManager and resources.
        Rect rawBounds = WindowBoundsProviders.getDefault().getWindowBounds(activity);
        Bounds bounds = new Bounds(rawBounds);
        float density = densityResolver.getDensity(activity);
        return new BoundsResult(bounds, density);
    }
}
