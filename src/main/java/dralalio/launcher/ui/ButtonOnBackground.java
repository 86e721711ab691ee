package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * The purchase sheets' plan button (purchase_sheet_purchase_plan): a Material button on the
 * sheet's background whose fill, text and outline colours the sheet sets.
 */
public class ButtonOnBackground extends MaterialButton {
    public ButtonOnBackground(Context context) {
        super(context);
    }

    public ButtonOnBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
