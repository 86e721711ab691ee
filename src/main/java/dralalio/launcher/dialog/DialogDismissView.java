package dralalio.launcher.dialog;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The view a tap on which dismisses what it belongs to: the dimmed scrim behind a bottom sheet
 * (dialog_background_dimm) and the space around the notification popup. Its owner sets the
 * click listener.
 */
public class DialogDismissView extends AppCompatTextView {
    public DialogDismissView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
