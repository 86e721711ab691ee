package app.launcher;

import kotlin.jvm.functions.Function4;

/**
 * Kind 6: told of each change of the rename dialog's text (RenameDialog; the dialog, the text, its
 * input layout and edit text), with the item's current label. What it does with the text is not
 * in these sources: it throws naming itself.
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
        throw new UnsupportedOperationException("TextCallback " + kind + " (rename dialog text change) is not in these sources");
    }
}
