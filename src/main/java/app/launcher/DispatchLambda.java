package app.launcher;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The keyboard's done key in a text-input dialog: kind 2 hands the dialog, its input layout and
 * edit text to the dialog's input listener, as the main button does; a listener answering false
 * keeps the dialog open, any other answer closes it as confirmed.
 */
public final class DispatchLambda implements Function0<Unit> {
    public final Object listener;
    public final DialogBuilder dialog;
    public final TextInputLayout layout;
    public final EditText editText;
    public final int kind;

    public DispatchLambda(Object listener, DialogBuilder dialog, TextInputLayout layout, EditText editText, int kind) {
        this.listener = listener;
        this.dialog = dialog;
        this.layout = layout;
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        Object answer = this.dialog.invoke(this.listener, this.dialog, this.layout, this.editText);
        if (!Boolean.FALSE.equals(answer)) {
            this.dialog.finish(ConfirmResult.POSITIVE, true);
        }
        return Unit.INSTANCE;
    }
}
