/*
 * Reacts to a wallpaper change by unregistering itself and then passing control on. kind chooses
 * between a themes-activity variant and a theme-manager variant, and first and second hold
 * different types in each.
 */
package app.launcher;

import dralalio.launcher.theming.ThemeManager;
import dralalio.launcher.themes.ThemesActivity;

public final class WallpaperChangeTask implements ThemeChangeListener {

    public final Object first;

    public final Object second;

    /**
     * 0 selects the themes-activity variant; any other value selects the theme-manager one.
     */
    public final int kind;

    public WallpaperChangeTask(final int kind, final Object first, final Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    private final void resetFirst() {

    }

    private final void resetSecond() {

    }

    private final void clearKind() {

    }

    private final void releaseFirst() {

    }

    private final void releaseSecond() {

    }

    private final void releaseAll() {

    }

    // The kind selects which of the two callback variants this instance runs
    @Override
    public final void onWallpaperChanged(int page, boolean explicitChange) {
        // Kind 0 expects a ThemesActivity in first and a ReminderLoader in second, and ignores
        // page and explicitChange.
        if (kind == 0) {
            BaseActivity med = (ThemesActivity) first;
            ThemesActivity.Companion companion = ThemesActivity.Companion;
            ((ThemeManager) med.getSettings()).listeners.remove(this);
            ((ReminderLoader) second).schedule(kotlin.Unit.INSTANCE);
        } else {
            // A non-explicit change is only logged; the listener is still removed and page is
            // still passed to resume.
            if (!explicitChange) {
                ErrorLogger.log(new IllegalStateException("Set wallpaper only triggered non-explicit change"));
            }
            ((ThemeManager) first).listeners.remove(this);
            ((ResumeSink) second).resume(page);
        }
    }

    public final void onFinish() {

    }

    public final void onPause() {

    }

    public final void onResume() {

    }

}
