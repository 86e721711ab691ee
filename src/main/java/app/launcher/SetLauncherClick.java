package app.launcher;

/**
 * The advanced settings' "switch launcher" row: starts the set-as-default flow from the tapped row.
 */
public final class SetLauncherClick implements ClickCallback {
    public final SettingsScreen screen;

    public SetLauncherClick(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onLongClick(ButtonState state) {
        ((ReminderFlow) this.screen.state).launchFromView(state.view);
        return false;
    }
}
