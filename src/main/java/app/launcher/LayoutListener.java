package app.launcher;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function2;

/**
 * Binds the calendar agenda tip's preview (DialogStepRunner case 12, kind 1, layout
 * calendar_dialog_content_agenda_preview) with the clock's step state: its large image shows the
 * home-screen preview picture, as the large-image dialogs bind theirs (ImageSpec).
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
        return new ImageSpec(R.drawable.hsi_preview_background, this.kind).invoke(dialog, view);
    }
}
