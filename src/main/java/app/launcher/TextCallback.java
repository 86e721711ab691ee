package app.launcher;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

/**
 * Kind 6: told of each change of the rename dialog's text (RenameDialog; the dialog, the text, its
 * input layout and edit text), with the item's current label. A blank text keeps the label
 * (RenameSubmitAction), so while the field is blank the label stands in it as its placeholder.
 */
public final class TextCallback implements Function4 {
    public final int kind;
    public final String label;

    public TextCallback(int kind, String label) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object dialog, Object text, Object layout, Object editText) {
        ((TextInputLayout) layout).setPlaceholderText(StringsKt.isBlank((CharSequence) text) ? label : null);
        return Unit.INSTANCE;
    }
}
