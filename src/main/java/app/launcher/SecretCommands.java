package app.launcher;

import dralalio.launcher.secretcmd.SecretCommandHelper;
import dralalio.launcher.ui.HomeActivity;

/** The home screen's secret commands (SwitchProvider 22, HomeActivity.secretCommands). */
public final class SecretCommands extends SecretCommandHelper {
    public SecretCommands(HomeActivity homeActivity) {
        super(homeActivity);
    }
}
