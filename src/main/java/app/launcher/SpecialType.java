package app.launcher;

import android.content.ComponentName;

/**
 * The launcher's own entry among the installed apps: its package, whose slot is left out of the
 * app list, and its settings activity, under which the launcher is listed.
 */
public final class SpecialType {
    public static final String SPECIAL = "dralalio.launcher";
    public static final ComponentName component = new ComponentName(SPECIAL, "dralalio.launcher.settings.SettingsActivity");

    private SpecialType() {
    }
}
