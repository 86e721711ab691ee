package app.launcher;

import android.view.View;

/**
 * The edit button beside the details popup's title, for installed apps: changes the item's icon
 * (its content description is app_options_edit_icon). Not ClickAction, a Function1 of another job
 * under the same name. Which icons it offers is not in these sources (the icon dialog, SwitchLambda2
 * kind 4, needs the icon pack entries and grid cell nothing here makes): it throws naming itself.
 */
public final class EditIconClick implements View.OnClickListener {
    public final DetailsPopup popup;

    public EditIconClick(DetailsPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        throw new UnsupportedOperationException("EditIconClick (change the item's icon) is not in these sources");
    }
}
