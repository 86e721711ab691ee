package app.launcher;

import org.koin.java.KoinJavaComponent;

/**
 * The advanced settings' "uninstall launcher" row: shows the uninstall dialog of the settings
 * dialogs (SettingsPageBuilder 1, titled as the row), whose buttons write to support
 * (SettingAction 6) or ask the system to uninstall this app (SettingAction 7).
 */
public final class UninstallClick implements ClickCallback {
    public final SettingsScreen screen;

    public UninstallClick(SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onLongClick(ButtonState state) {
        SurveyStepTwentyOne settings = (SurveyStepTwentyOne) KoinJavaComponent.get(SurveyStepTwentyOne.class);
        settings.scope.post(new SettingsPageBuilder(settings, 1));
        return false;
    }
}
