/*
 * View holder whose item view is a single TextView, kept in a typed field.
 */
package app.launcher;

import android.widget.TextView;

public final class TextViewHolder extends ItemViewHolder {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
