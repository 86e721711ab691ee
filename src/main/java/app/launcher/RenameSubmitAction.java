package app.launcher;

import kotlin.jvm.functions.Function3;

/**
 * Kind 2: the rename dialog's okay button and done key (RenameDialog; the dialog, its input layout
 * and edit text) for the menu's item holder and its current label: gives the item the typed
 * label. No writer of app or shortcut labels is in these sources: it throws naming itself.
 */
public final class RenameSubmitAction implements Function3 {
    public final int kind;
    public final ConfigHolder3 module;
    public final String label;

    public RenameSubmitAction(int kind, ConfigHolder3 module, String label) {
        this.kind = kind;
        this.module = module;
        this.label = label;
    }

    @Override
    public final Object invoke(Object dialog, Object layout, Object editText) {
        throw new UnsupportedOperationException("RenameSubmitAction " + kind + " (write the item's new label) is not in these sources");
    }
}
