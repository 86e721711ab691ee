package app.launcher;

import dralalio.launcher.text.TextResolver;
import java.util.function.Predicate;

/**
 * Mode 0 shows the background colour mode dialog, and any other mode reloads the font.
 */
public final class ElementPredicate implements Predicate<ButtonState> {

    public final int mode;
    public final LookPreferences owner;

    @Override
    public final boolean test(final ButtonState state) {
        switch (this.mode) {
            case 0:
                ((ColorModeSource) this.owner.themeContext).host.runOnCodeExecution(new BackgroundModeDialog(this.owner));
                break;
            default:
                final TextResolver textSettings = this.owner.textSettings;
                FontReloader.reload(textSettings.fontSource, null, 0, new FontReloadTask(textSettings, null, 0), 3);
                break;
        }
        // Always returns false, whichever branch ran.
        return false;
    }

    public ElementPredicate(final LookPreferences owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
