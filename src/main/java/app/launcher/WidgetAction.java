package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * A row of the home-widget settings dialog (run with the dialog and the tapped view), by kind:
 * 0 adds a widget, 1 moves the home widget. The widget adder the settings hold (WidgetAdder) and
 * the move flow stand nowhere in these sources, so both throw naming their kind.
 */
public final class WidgetAction implements Function2<Object, Object, Object> {
    public final SurveyStepTwentyOne settings;
    public final boolean advancedMode;
    public final int kind;

    public WidgetAction(SurveyStepTwentyOne settings, boolean advancedMode, int kind) {
        this.settings = settings;
        this.advancedMode = advancedMode;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog, Object view) {
        throw new UnsupportedOperationException("Home-widget settings action WidgetAction " + this.kind + (this.kind == 0 ? " (add widget)" : " (move home widget)") + " is not in these sources");
    }
}
