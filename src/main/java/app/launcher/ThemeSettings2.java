package app.launcher;

import androidx.lifecycle.ViewModel;

import dralalio.launcher.settings.SettingsActivity;

/**
 * The settings activity's view model: the definition of the root settings page, kept across
 * recreations, and the activity that shows it while one does.
 */
public final class ThemeSettings2 extends ViewModel {
    public final BasePrefScreen prefScreen;
    public SettingsActivity activity;

    public ThemeSettings2(BasePrefScreen prefScreen) {
        this.prefScreen = prefScreen;
    }

    /**
     * Shows the page the given state describes in place of the one shown (the screen shown
     * before, on back); nothing happens while no activity shows the settings.
     */
    public final void setContext(AlertContext state) {
        SettingsActivity activity = this.activity;
        if (activity == null) {
            return;
        }
        SettingsScreen2 shown = activity.settingsScreen;
        if (shown != null) {
            shown.animateOut();
        }
        activity.settingsScreen = ((BasePrefScreen) state.prefScreen).createScreen(activity, state);
    }
}
