package app.launcher;

import android.app.Activity;

import dralalio.launcher.ui.HomeActivity;

/**
 * Measures an activity's window: its bounds and density.
 */
public interface BoundsFactory {
    /** From the platform's current window metrics. */
    BoundsResult computeBounds(HomeActivity context, DensityResolver densityDelegate);

    /** From the default bounds provider, with the density the resolver gives. */
    BoundsResult computeBoundsWithDensity(Activity activity, DensityResolver densityResolver);
}
