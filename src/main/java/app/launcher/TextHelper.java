package app.launcher;

import android.widget.EditText;

/** Reads what the user typed into a dialog's text field (the account's e-mail entry). */
public final class TextHelper {
    private TextHelper() {
    }

    /** The field's text without the blanks around it. */
    public static String readText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
