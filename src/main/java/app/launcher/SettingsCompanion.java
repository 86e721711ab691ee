package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.settings.SettingsActivity;

/**
 * Opens the settings: from the view tapped (the activity scales up from it) or, with no view,
 * plainly; a failure to start shows an error.
 */
public final class SettingsCompanion {
    public final void launch(Context context, View view) {
        AndroidCompat.startActivityOrShowError(new Intent(context, SettingsActivity.class), context, view);
    }

    public final void openSettings(Context context, View view) {
        launch(context, view);
    }
}
