package app.launcher;

import kotlin.jvm.functions.Function3;

/**
 * Kind 6: sets up the rename dialog's input (RenameDialog; the dialog, its input layout and edit
 * text) before it shows, with the item's current label. What it checks is not in these sources:
 * it throws naming itself.
 */
public final class InputValidator implements Function3 {
    public final int kind;
    public final String label;

    public InputValidator(int kind, String label) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object dialog, Object layout, Object editText) {
        throw new UnsupportedOperationException("InputValidator " + kind + " (rename dialog input check) is not in these sources");
    }
}
