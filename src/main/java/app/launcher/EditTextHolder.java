package app.launcher;

import android.animation.Animator;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The state of one text input field that its caption animation, clear button and accessibility
 * delegate share: the layout and its edit text, the caption shown (selectedIndex) with the
 * animation still running towards it, and the hint view.
 */
public class EditTextHolder {
    public final TextInputLayout inputLayout;
    public EditText editText;
    public TextView hintView;
    public int selectedIndex;
    public Animator pendingAnimator;

    public EditTextHolder(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
        this.editText = inputLayout.getEditText();
    }

    /** The clear button shows only while the field holds text. */
    public void refresh() {
        EditText field = this.editText;
        this.inputLayout.setEndIconVisible(field != null && field.getText() != null && field.getText().length() > 0);
    }
}
