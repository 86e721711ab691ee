package app.launcher;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Follows a bottom sheet's behavior: once the sheet settles open (expanded 3 or collapsed 4) it
 * counts as shown, a sheet hidden (5) by the user is dismissed, and while it slides between hidden
 * and collapsed the backdrop fades with it.
 */
public final class SheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetDialogBase sheet;
    public final CoroutineImpl entry;
    public final BottomSheetBehavior behavior;

    public SheetStateListener(BottomSheetDialogBase sheet, CoroutineImpl entry, BottomSheetBehavior behavior) {
        this.sheet = sheet;
        this.entry = entry;
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if ((newState == 3 || newState == 4) && this.sheet.isInteractive) {
            this.sheet.initSheet();
        } else if (newState == 5 && !this.sheet.isDismissing) {
            this.sheet.dismiss();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // -1 is hidden and 0 collapsed; above collapsed the backdrop stays fully shown.
        this.sheet.backdrop.setAlpha(Math.max(0.0f, Math.min(1.0f, 1.0f + slideOffset)));
    }
}
