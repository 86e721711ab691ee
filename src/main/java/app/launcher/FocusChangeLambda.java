package app.launcher;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Focus listener of a dialog's text field: kind 1 hides the keyboard once the field loses focus.
 */
public final class FocusChangeLambda implements View.OnFocusChangeListener {
    public final int kind;
    public final DialogBuilder dialog;

    public FocusChangeLambda(int kind, DialogBuilder dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager manager = (InputMethodManager) this.dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
