package app.launcher;

import kotlin.jvm.functions.Function3;

/**
 * Turns an item's action into the listener a dialog item calls with (dialog, view, checked): the
 * action gets as many of those as it takes. Kind 0 runs on every tap; kind 1 only when the tap
 * checks the item.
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
        if (this.kind == 1 && Boolean.FALSE.equals(checked)) {
            return null;
        }
        return ((DialogBuilder) dialog).invoke(this.action, dialog, view, checked);
    }
}
