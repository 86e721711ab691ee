/*
 * Reads the haptic setting again on each call, so a change in settings takes effect at the next
 * section crossing without building a new helper.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Ticks through the view's haptic feedback while the user allows haptic feedback.
 */
public final class SectionLayoutHelperImpl implements SectionLayoutHelper {
    public final SharedPreferences preferences;

    public SectionLayoutHelperImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void resetLayout(View view) {
        // A missing key counts as allowed, so ticks play until the setting is stored as false.
        if (preferences.getBoolean("dralalio.launcher.key.ALLOW_HAPTIC_FEEDBACK", true)) {
            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
        }
    }
}
