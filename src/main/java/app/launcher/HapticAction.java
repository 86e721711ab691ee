package app.launcher;

import android.view.HapticFeedbackConstants;

/**
 * The haptic feedback switch of the features page (kind 0 the grouped layout, 1 the plain one):
 * switching it on plays a tap on the row, so the user feels what was enabled. The new value is
 * always taken.
 */
public final class HapticAction implements ItemFilter {
    public final FeaturesPrefScreen screen;
    public final int kind;

    public HapticAction(FeaturesPrefScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final boolean accept(ButtonState state, boolean enabled) {
        if (enabled) {
            state.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        return true;
    }
}
