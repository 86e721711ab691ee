package app.launcher;

import android.content.Context;
import android.content.Intent;

import dralalio.launcher.ataglance.AtAGlanceStylesActivity;

/**
 * The look settings' clock row: opens the clock style picker.
 */
public final class ClockStylesClick implements ClickCallback {
    @Override
    public boolean onLongClick(ButtonState state) {
        Context context = state.view.getContext();
        AndroidCompat.startActivityOrShowError(new Intent(context, AtAGlanceStylesActivity.class), context, state.view);
        return false;
    }
}
