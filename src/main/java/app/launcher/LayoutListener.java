package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * Binds the calendar agenda tip's preview (DialogStepRunner case 12, kind 1, layout
 * calendar_dialog_content_agenda_preview) with the clock's step state. What it binds there is not
 * in these sources, so it throws naming itself.
 */
public final class LayoutListener implements Function2<Object, Object, Object> {
    public final StepState state;
    public final int kind;

    public LayoutListener(StepState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dialog, Object view) {
        throw new UnsupportedOperationException("LayoutListener " + kind
                + ": the calendar agenda preview's binding is not in these sources");
    }
}
