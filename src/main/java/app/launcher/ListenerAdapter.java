package app.launcher;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function2;

/**
 * The main button of a text-input dialog: hands the dialog, the input layout and the edit text
 * to the dialog's input listener. A listener answering false keeps the dialog open.
 */
public final class ListenerAdapter implements Function2<Object, Object, Object> {
    public final Object listener;
    public final Object extra;
    public final int kind;

    public ListenerAdapter(Object listener, Object extra, int kind) {
        this.listener = listener;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view) {
        DialogBuilder builder = (DialogBuilder) dialog;
        View content = builder.contentView;
        TextInputLayout layout = content == null ? null : (TextInputLayout) content.findViewById(R.id.edit_text_input_layout);
        EditText editText = content == null ? null : (EditText) content.findViewById(R.id.edit_text);
        return builder.invoke(this.listener, builder, layout, editText);
    }
}
