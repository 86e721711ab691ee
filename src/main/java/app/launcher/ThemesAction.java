/*
 * On a long click, starts the themes activity from the pressed view's context through
 * AndroidCompat's start-or-error helper.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;

import dralalio.launcher.themes.ThemesActivity;

/**
 * The look settings' themes row: opens the themes screen.
 */
public final class ThemesAction implements ClickCallback {
    @Override
    public boolean onLongClick(ButtonState state) {
        // The context comes from the long-pressed view, so the intent is built and started within
        // that view's context.
        Context context = state.view.getContext();
        AndroidCompat.startActivityOrShowError(new Intent(context, ThemesActivity.class), context, state.view);
        return false;
    }
}
