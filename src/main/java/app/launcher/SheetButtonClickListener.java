package app.launcher;

import android.view.View;

/**
 * Runs a sheet button's action on its sheet when the button's view is tapped.
 */
public final class SheetButtonClickListener implements View.OnClickListener {
    public final PurchaseSheet sheet;
    public final SheetButton button;
    public final View view;

    public SheetButtonClickListener(PurchaseSheet sheet, SheetButton button, View view) {
        this.sheet = sheet;
        this.button = button;
        this.view = view;
    }

    public SheetButtonClickListener(SheetButton button, PurchaseSheet sheet, View view) {
        this(sheet, button, view);
    }

    @Override
    public void onClick(View v) {
        button.action.invoke(sheet);
    }
}
