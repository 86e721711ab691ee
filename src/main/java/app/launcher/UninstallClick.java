package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The advanced settings' "uninstall launcher" row: asks the system to uninstall this app.
 */
public final class UninstallClick implements ClickCallback {
    public final SettingsScreen screen;

    public UninstallClick(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onLongClick(ButtonState state) {
        Context context = this.screen.context;
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", context.getPackageName(), null));
        AndroidCompat.startActivityOrShowError(intent, context, state.view);
        return false;
    }
}
