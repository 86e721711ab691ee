/*
 * Subclass of PorterDuffColorFilter that passes the given color and mode straight to the platform
 * constructor.
 */
package app.launcher;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(int color, PorterDuff.Mode mode) {
        super(color, mode);
    }
}
