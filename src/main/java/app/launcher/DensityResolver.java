package app.launcher;

import android.content.Context;

/**
 * Tells the display density a context draws at.
 */
public interface DensityResolver {
    float getDensity(Context context);
}
