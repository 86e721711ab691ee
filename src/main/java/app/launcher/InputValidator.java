package app.launcher;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Kind 6: sets up the rename dialog's input (RenameDialog; the dialog, its input layout and edit
 * text) before it shows: the item's current label stands in the edit text, all of it selected
 * once the input takes focus, so typing replaces it.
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
        EditText input = (EditText) editText;
        input.setText(label);
        // The dialog's setup then puts the cursor at the end and asks for focus, which selects it all.
        input.setSelectAllOnFocus(true);
        return Unit.INSTANCE;
    }
}
