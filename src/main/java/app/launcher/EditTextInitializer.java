/*
 * Configures an input field inside a dialog when invoked with the dialog builder and its view. It
 * finds the text input layout and its edit text, then runs an optional caller callback. It then
 * resolves an optional drawable and icon handler and hands every stored setting to
 * TextInputSetup.configure. Finally it focuses the field and opens the soft keyboard. All settings
 * are fixed at construction, so one instance applies the same setup each time it runs.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class EditTextInitializer implements Function2 {
    public final int inputType;
    public final Function3 callback;
    public final int drawableRes;
    public final Function4 iconSpec;
    public final Function3 context;
    public final CharSequence hint;
    public final CharSequence helperText;
    public final CharSequence errorText;
    public final CharSequence suffixText;
    public final boolean counterEnabled;

    public EditTextInitializer(int inputType, Function3 callback, int drawableRes, Function4 iconSpec, Function3 context, CharSequence hint, CharSequence helperText, CharSequence errorText, CharSequence suffixText, boolean counterEnabled) {
        this.hint = hint;
        this.helperText = helperText;
        this.errorText = errorText;
        this.suffixText = suffixText;
        this.drawableRes = drawableRes;
        this.inputType = inputType;
        this.context = context;
        this.iconSpec = iconSpec;
        this.callback = callback;
        this.counterEnabled = counterEnabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a DialogBuilder and p2 a View, or these casts throw ClassCastException.
        DialogBuilder itemHolder2 = (DialogBuilder) p1;
        final View drawableView = (View) p2;
        TextInputLayout layout = (TextInputLayout) drawableView.findViewById(R.id.edit_text_input_layout);
        // The edit text is looked up inside the layout rather than the whole view.
        EditText editText = (EditText) layout.findViewById(R.id.edit_text);
        int inputType = this.inputType;
        // multi-line input is limited to 10 visible lines
        if ((inputType & 131072) == 131072) {
            editText.setMaxLines(10);
        }
        Function3 callback = this.callback;
        // The callback sees the layout and edit text before configure is called.
        if (callback != null) {
            callback.invoke(itemHolder2, layout, editText);
        }
        Drawable drawable = null;
        SwitchLambda iconAction = null;
        int drawableRes = this.drawableRes;
        // A resource id of 0 means no drawable, so null is passed on.
        if (drawableRes != 0) {
            drawable = itemHolder2.context.getDrawable(drawableRes);
        }
        Function4 quadFunction = this.iconSpec;
        // Without an icon spec, iconAction stays null for configure.
        if (quadFunction != null) {
            iconAction = new SwitchLambda(quadFunction, itemHolder2, layout, editText, 6);
        }
        // Unlike the icon action, this action is built on every call.
        DispatchLambda action = new DispatchLambda(context, itemHolder2, layout, editText, 2);
        TextInputSetup.configure(layout, editText, hint, helperText, errorText, suffixText, drawable, inputType, counterEnabled, iconAction, action, 2048);
        // Focus is requested first so the keyboard request targets this field.
        editText.requestFocus();
        ((BaseActivity) itemHolder2.host).getInputMethodManager().showSoftInput(editText, 1);
        // This replaces any focus listener already set on the edit text.
        editText.setOnFocusChangeListener(new FocusChangeLambda(1, itemHolder2));
        // Kotlin function types require a Unit result.
        return Unit.INSTANCE;
    }
}
