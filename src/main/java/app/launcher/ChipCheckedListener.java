/*
 * Passes a chip's checked-state changes first to the selection controller reached through the
 * chip's delegate holder, and then to the chip's own listener if one is set.
 */
package app.launcher;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.chip.eHPLSjE6hguDtjFeAC != null) {
            // The holder's owner must be a ChipSelectionController, because the cast does not
            // check it; this path is skipped when the chip has no holder.
            final ChipSelectionController selectionController = (ChipSelectionController)((DelegateHolder)this.chip.eHPLSjE6hguDtjFeAC).owner;
            boolean changed;
            if (isChecked) {
                changed = selectionController.select(this.chip);
            } else {
                changed = selectionController.deselect(this.chip, selectionController.group);
            }
            // select and deselect report whether the selection really changed, and notifyChanged
            // runs only in that case.
            if (changed) {
                selectionController.notifyChanged();
            }
        }
        // The chip's own listener runs after the controller, whether or not the selection changed.
        if (this.chip.Qlq7ydWRaqdkwwRc != null) {
            this.chip.Qlq7ydWRaqdkwwRc.onCheckedChanged(buttonView, isChecked);
        }
    }

    public ChipCheckedListener(Chip chip) {
        super();
        this.chip = chip;
    }

    public final Chip chip;
}
