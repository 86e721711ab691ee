/*
 * Predicate on ButtonState used as an action: test ignores its argument and starts a side effect
 * on the owning LookPreferences, chosen by mode.
 */
package app.launcher;

import dralalio.launcher.text.TextPresenter;
import dralalio.launcher.text.TextResolver;
import java.util.function.Predicate;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Mode 0 shows the background colour mode dialog, and any other mode reloads the font.
 */
public final class ElementPredicate implements Predicate<ButtonState> {

    public final int mode;
    public final LookPreferences owner;

    @Override
    public final boolean test(final ButtonState state) {
        switch (this.mode) {
            // The dialog is handed to the host of the owner's themeContext rather than shown here,
            // so themeContext must be a ColorModeSource.
            case 0:
                ((ColorModeSource) this.owner.themeContext).host.runOnCodeExecution(new BackgroundModeDialog(this.owner));
                break;
            default:
                final TextPresenter textSettings = this.owner.textSettings;
                // Launches a coroutine in the text settings' fontSource scope with the default
                // start, so test can return before FontReloadTask, built with 0, has finished.
                BuildersKt.launch(textSettings.fontSource, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new FontReloadTask(textSettings, 0).run(continuation));
                break;
        }
        // The result is false for every mode and state.
        return false;
    }

    public ElementPredicate(final LookPreferences owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
