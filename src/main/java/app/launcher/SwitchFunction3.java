/*
 * Runs one of several callback bodies picked by an integer id; the only body applies a selected
 * dark-text mode to the captured source's theme.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SwitchFunction3 implements Function3 {
    // Selects which of the bundled lambda bodies invoke runs.
    public final int switchId;
    public final Object captured;

    public SwitchFunction3(int switchId, Object captured) {
        this.switchId = switchId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (switchId) {
            default:
            // Default falls into case 13, so every switchId runs this body.
            case 13: {
                ColorModeSource callback = (ColorModeSource) captured;
                DialogBuilder holder = (DialogBuilder) p1;
                ConfirmResult source = (ConfirmResult) p2;
                // A null third argument fails unboxing with NullPointerException.
                int selected = (Integer) p3;
                ((dralalio.launcher.theming.ThemeManager) callback.theme).setDarkTextMode(selected, false);
                return Unit.INSTANCE;
            }
        }
    }
}
