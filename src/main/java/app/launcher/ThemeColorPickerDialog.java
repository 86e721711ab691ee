package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * The theme colour picker's dialog (ActionDispatcher7's opcode 2): the look page's colour row posts
 * it to the host, which hands it the dialog to fill.
 */
public final class ThemeColorPickerDialog implements Function1 {
    public final Object target;

    public ThemeColorPickerDialog(ThemeColorPicker target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        Object captured = target;
                ThemeColorPicker.showColorPicker((ThemeColorPicker) captured, (DialogBuilder) input);
                return result;
    }
}
