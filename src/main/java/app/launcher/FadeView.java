package app.launcher;

import android.view.View;
import android.widget.TextView;

/**
 * A text field's end view (an icon or fade overlay) together with the text view it serves; the
 * end view is hidden from accessibility while touch exploration runs over a non-editable field.
 */
public class FadeView {
    /** The end view next to the field. */
    public final View contentView;
    /** The field the end view belongs to; null until one is attached. */
    public TextView textView;

    public FadeView(View contentView) {
        this.contentView = contentView;
    }

    public FadeView(View contentView, TextView textView) {
        this.contentView = contentView;
        this.textView = textView;
    }
}
