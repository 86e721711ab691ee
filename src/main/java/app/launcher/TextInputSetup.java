package app.launcher;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Sets up the text field of a text-input dialog: the text it starts with (cursor at its end),
 * its hint and placeholder, a suffix, a start icon, the input type, the character counter, a
 * listener told of every change and the action of the keyboard's done key.
 */
public final class TextInputSetup {
    private TextInputSetup() {
    }

    public static void configure(TextInputLayout layout, EditText editText, CharSequence text, CharSequence hint,
            CharSequence placeholder, CharSequence suffix, Drawable startIcon, int inputType, boolean counterEnabled,
            Function1 onTextChanged, Function0 onDone, int mask) {
        editText.setInputType(inputType);
        if (text != null) {
            editText.setText(text);
            editText.setSelection(editText.length());
        }
        layout.setHint(hint);
        layout.setPlaceholderText(placeholder);
        layout.setSuffixText(suffix);
        layout.setStartIconDrawable(startIcon);
        layout.setCounterEnabled(counterEnabled);
        if (onTextChanged != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onTextChanged.invoke(s);
                }
            });
        }
        if (onDone != null) {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            editText.setOnEditorActionListener((view, actionId, event) -> {
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                onDone.invoke();
                return true;
            });
        }
    }
}
