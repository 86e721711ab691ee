package app.launcher;

import kotlin.jvm.functions.Function3;

/**
 * Turns an item's action into the listener a dialog item calls with (dialog, view, checked): the
 * action gets as many of those as it takes. Both kinds run on every tap; kind 1 (showPositiveDialog's
 * rows, which show no check mark) hands the action each tap as a pick (checked true), though the
 * sheet flips the row's checked state on each tap.
 */
public final class AnchorListener implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Object action;

    public AnchorListener(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object checked) {
        return ((DialogBuilder) dialog).invoke(this.action, dialog, view, this.kind == 1 ? Boolean.TRUE : checked);
    }
}
