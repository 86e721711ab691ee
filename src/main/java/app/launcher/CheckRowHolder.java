package app.launcher;

import android.view.View;
import android.widget.CompoundButton;

import dralalio.launcher.R;

/**
 * A menu row with a switch (dialog_sheet_tile_switch): a tap on the row toggles what the switch
 * shows, so the click handler reads the switch's state before the change.
 */
public final class CheckRowHolder extends ItemViewHolder {
    public final CompoundButton checkBox;

    public CheckRowHolder(View view) {
        super(view);
        this.checkBox = view.findViewById(R.id.compound_button);
    }
}
