/*
 * Watches text edits in one of two modes chosen by kind. Mode 0 passes each new text to an
 * optional callback and clears the input layout's error when showError is set. Mode 1 runs
 * EmojiCompat over text inserted into an EditText, or registers a SpanWatcher to wait for
 * EmojiCompat to load. Only onTextChanged acts, while the before and after hooks do nothing; the
 * static restoreSelection reprocesses a whole field with EmojiCompat and keeps its selection.
 */
package app.launcher;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;
import androidx.emoji2.text.EmojiCompat;

import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.functions.Function1;

public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final Object target;
    /**
     * Mode 1 sets this to true and uses it as an enable flag rather than for errors.
     */
    public boolean showError;
    /**
     * A TextInputLayout in mode 0; in mode 1 it starts null and later holds the SpanWatcher
     * created on demand.
     */
    public Object layout;

    public TextChangeWatcher(Function1 action, boolean showError, TextInputLayout layout) {
        this.kind = 0;
        this.target = action;
        this.showError = showError;
        this.layout = layout;
    }

    private final void onAfterEdit(Editable editable) {
    }

    private final void onChangedFallback(int start, int before, int count, CharSequence sequence) {
    }

    /**
     * Acts only for mode 1 and an EditText attached to a window; the selection is read before
     * processing and written back afterwards, keeping the caret where it was.
     */
    public static void restoreSelection(EditText text, int mode) {
        if (mode == 1) {
            if (text == null || !text.isAttachedToWindow()) {
                return;
            }
            Editable editableText = text.getEditableText();
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            EmojiCompat manager = EmojiCompat.get();
            int length = editableText == null ? 0 : editableText.length();
            manager.process(editableText, 0, length);
            // Restores a full range when both ends are valid; otherwise the caret moves to
            // whichever end is non-negative, e.g. start -1 and end 5 put it at 5, and with neither
            // valid nothing is set.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionStart, selectionEnd);
            } else {
                if (selectionStart >= 0) {
                    Selection.setSelection(editableText, selectionStart);
                    return;
                }
                if (selectionEnd >= 0) {
                    Selection.setSelection(editableText, selectionEnd);
                }
            }
        }
    }

    private final void onEdited(Editable editable) {
    }

    private final void onChanged(int start, int before, int count, CharSequence sequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                Function1 action = (Function1) this.target;
                if (action != null) {
                    action.invoke(sequence);
                }
                if (this.showError) {
                    ((TextInputLayout) this.layout).setError(null);
                }
                break;
            default:
                EditText text = (EditText) this.target;
                // Acts only outside layout-editor preview, when enabled, with EmojiCompat
                // configured, and when the edit did not shrink the text (before <= count).
                if (!text.isInEditMode() && this.showError && EmojiCompat.isConfigured() && before <= count && sequence instanceof Spannable) {
                    int mode = EmojiCompat.get().getLoadState();
                    // Load state 1 (succeeded) processes just the inserted range, e.g. start 4 and
                    // count 2 covers 4 to 6. State 0 (loading) and state 3 (default, not started)
                    // fall through to registering a callback, and state 2 (failed) does nothing.
                    if (mode != 0) {
                        if (mode == 1) {
                            Spannable spannable = (Spannable) sequence;
                            EmojiCompat manager = EmojiCompat.get();
                            int i2 = start + count;
                            manager.process(spannable, start, i2);
                            return;
                        }
                        if (mode != 3) {
                            return;
                        }
                    }
                    EmojiCompat manager = EmojiCompat.get();
                    // The SpanWatcher is created once and reused for later edits.
                    if (this.layout == null) {
                        this.layout = new SpanWatcher(text);
                    }
                    manager.registerInitCallback((SpanWatcher) this.layout);
                }
                break;
        }
    }

    public TextChangeWatcher(EditText text) {
        this.kind = 1;
        this.target = text;
        this.showError = true;
    }
}
