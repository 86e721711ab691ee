package app.launcher;

import android.view.View;

/**
 * The title of the details popup, clickable for items that can be renamed: shows the rename
 * dialog (RenameDialog) for the popup's item on the screen host. Not ClickAction, which is a
 * Function1 of another job under the same name.
 */
public final class RenameClick implements View.OnClickListener {
    public final DetailsPopup popup;

    public RenameClick(DetailsPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        AppItem item = popup.itemDetails;
        popup.host.getViewModel().runOnCodeExecution(new RenameDialog(new ConfigHolder3(item), item.label));
    }
}
